/*
 * Narrows the slot lookup that method_676 of class_136 performs. For the id of
 * class_124.field_423, the lookup comes from a scan for the first matching stack, or -1 if there
 * is none. Every other id still goes to the original method_682. ItemMixin relies on this through
 * method_676 when it makes a notes bookshelf.
 */
package com.github.zalbevio.ponderingplus.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_124;
import net.minecraft.class_136;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_136.class)
public class PlayerInventoryMixin {
    @Shadow public class_31[] field_745;

    // Only matches stacks with damage value 0, so other dye colours are not consumed
    @Unique
    private int ponderingPlus_indexOfBlackDye(int itemId) {
        // Slots are scanned in ascending order, so the lowest matching index wins, and null slots
        // are skipped.
        for (int i = 0; i < field_745.length; ++i) {
            if (field_745[i] != null && field_745[i].field_753 == itemId && 0 == field_745[i].method_722()) {
                return i;
            }
        }

        return -1;
    }

    @WrapOperation(
            method = "method_676",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_136;method_682(I)I"
            )
    )
    public int remove(class_136 instance, int itemId, Operation<Integer> original) {
        // Example: if slots 2 and 5 hold this id with method_722 values of 4 and 0, the result is
        // 5.
        if (class_124.field_423.field_461 == itemId) {
            return ponderingPlus_indexOfBlackDye(itemId);
        } else {
            return original.call(instance, itemId);
        }
    }
}
