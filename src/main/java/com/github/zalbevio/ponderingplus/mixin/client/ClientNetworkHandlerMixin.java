/*
 * Client-only Mixin that runs a check at the start of method_1435 in class_219 and cancels that
 * method whenever field_2804 on the shadowed field_1972 is null, so the original body never runs
 * then.
 */
package com.github.zalbevio.ponderingplus.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_219;
import net.minecraft.class_432;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Ignores sign update packets while the client has no world loaded
 */
@Environment(value= EnvType.CLIENT)
@Mixin(class_219.class)
public class ClientNetworkHandlerMixin {

    @Shadow private Minecraft field_1972;

    /**
     * HEAD with cancellable true lets the check run before any target code and skip it entirely.
     */
    @Inject(
            method = { "method_1435" },
            at = {@At("HEAD") },
            cancellable = true)
    public void handleUpdateSign(class_432 packet, CallbackInfo ci) {
        if (null == this.field_1972.field_2804) {
            // Cancelling returns from method_1435 at once; when field_2804 is non-null the method
            // continues unchanged.
            ci.cancel();
        }
    }
}
