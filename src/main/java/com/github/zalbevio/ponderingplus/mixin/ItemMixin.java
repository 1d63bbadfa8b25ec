/*
 * Intercepts item use on a block before the original code runs. Using a field_412 item while
 * field_1623 is set spawns a BookEntity or a SeatEntity at the player, chosen by
 * Config.config.useBookAsSeat, and mounts the player on it; only the book variant uses up one
 * item. Using a field_385 item on a class_17.field_1888 block turns it into NOTES_BOOKSHELF and
 * opens its class_140, provided method_676 succeeds for a field_423 item.
 */
package com.github.zalbevio.ponderingplus.mixin;

import com.github.zalbevio.ponderingplus.Config;
import com.github.zalbevio.ponderingplus.entity.BookEntity;
import com.github.zalbevio.ponderingplus.entity.SeatEntity;
import com.github.zalbevio.ponderingplus.events.init.BlockListener;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_140;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_124.class)
public class ItemMixin {

    @Shadow
    public static class_124 field_412;

    @Inject(
            method = "method_444",
            at = @At("HEAD"),
            cancellable = true
    )
    public void ponderingPlus_useOnTile(class_31 itemStack, class_54 player, class_18 world, int x, int y, int z, int meta, CallbackInfoReturnable<Boolean> cir) {

        if (field_412.field_461 == itemStack.field_753) {
            if (Config.config.useBookAsSeat) {
                // A player already riding a BookEntity skips this branch, so the original item use
                // runs.
                if (null == player.field_1595 || !(player.field_1595 instanceof BookEntity)) {

                    // Spawning needs field_180 unset and field_1623 set on the player, but the
                    // original use is cancelled below either way.
                    if(!world.field_180 && player.field_1623) {
                        BookEntity entity = new BookEntity(world);
                        // Yaw is field_1606 minus 90, wrapped once: 45 gives 315, and 200 gives
                        // 110.
                        float bookYaw = player.field_1606 - 90.0F;
                        bookYaw = 0.0F > bookYaw ? bookYaw + 360.0F : bookYaw;

                        // In a CLIENT environment the entity goes 1.0 below the player's y;
                        // otherwise it goes at the player's y.
                        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                            entity.method_1338(player.field_1600, player.field_1601 - 1.0, player.field_1602, bookYaw, 0.0F);
                        }
                        else  {
                            entity.method_1338(player.field_1600, player.field_1601, player.field_1602, bookYaw, 0.0F);
                        }
                        // Spawning and mounting happen together because an unridden BookEntity
                        // removes itself on its next tick.
                        world.method_210(entity);
                        player.method_1376(entity);
                        // This spent item comes back when the BookEntity drops one on removal.
                        --itemStack.field_751;
                    }

                    cir.setReturnValue(true);
                }
            }
            else {
                if (null == player.field_1595 || !(player.field_1595 instanceof SeatEntity)) {
                    if(!world.field_180 && player.field_1623) {
                        SeatEntity entity = new SeatEntity(world);
                        float seatYaw = player.field_1606 - 90.0F;
                        seatYaw = 0.0F > seatYaw ? seatYaw + 360.0F : seatYaw;

                        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                            entity.method_1338(player.field_1600, player.field_1601 - 1.0, player.field_1602, seatYaw, 0.0F);
                        }
                        else  {
                            entity.method_1338(player.field_1600, player.field_1601, player.field_1602, seatYaw, 0.0F);
                        }
                        world.method_210(entity);
                        player.method_1376(entity);
                    }

                    cir.setReturnValue(true);
                }
            }
        }
        else if (class_124.field_385.field_461 == itemStack.field_753 && class_17.field_1888.field_1915 == world.method_1776(x, y, z) && player.field_519.method_676(class_124.field_423.field_461)) {
            world.method_191(player, "step.wood", 1.0F, 1.0F / (world.field_214.nextFloat() * 0.4F + 0.8F));
            world.method_229(x, y, z, BlockListener.NOTES_BOOKSHELF.field_1915);
            // An existing block entity is reused; otherwise a new class_140 is placed with
            // method_157.
            class_140 signBlockEntity = (class_140)world.method_1777(x, y, z);
            if (signBlockEntity != null) {
                player.method_489(signBlockEntity);
            } else {
                signBlockEntity = new class_140();
                world.method_157(x, y, z, signBlockEntity);
                player.method_489(signBlockEntity);
            }

            // Setting a return value cancels the original item use.
            cir.setReturnValue(true);
        }
    }
}
