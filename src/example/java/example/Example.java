/*
 * Plays one short scene in the host world and prints the state after each step. main stocks three
 * inventory slots of the player that playerOnFloor builds, then uses a book on the block under
 * that player. It ticks the world twenty times, sneaks for one more tick, and ends by using a
 * feather on a second block at (1, 64, 0). Each println reads what the step before it left, so the
 * order of the steps matters.
 */
package example;

import com.github.zalbevio.ponderingplus.Config;
import com.github.zalbevio.ponderingplus.events.init.BlockListener;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;

/** The host's part of a short game, started by the launcher (see README). */
public class Example {
    public static void main(String[] args) {
        System.out.println(FabricLoader.getInstance().getEnvironmentType() + ", useBookAsSeat=" + Config.config.useBookAsSeat);
        class_18 world = new class_18();
        // The feather step at the end targets this block.
        world.method_229(1, 64, 0, class_17.field_1888.field_1915);
        class_54 player = playerOnFloor(world);
        class_31[] slots = player.field_519.field_745;
        slots[0] = new class_31(class_124.field_412.field_461, 3, 0);
        // These two dye stacks differ only in damage, 1 here and 0 below, and the last line prints
        // both counts.
        slots[1] = new class_31(class_124.field_423.field_461, 2, 1);
        slots[2] = new class_31(class_124.field_423.field_461, 2, 0);

        boolean used = class_124.field_412.method_444(slots[0], player, world, 0, 63, 0, 1);
        // Kept in a local because sneaking clears the player's riding field, while later lines
        // still read the seat.
        class_57 seat = player.field_1595;
        System.out.println("book used: " + used + ", on a " + seat.getClass().getSimpleName() + " at y " + seat.field_1601 + ", books left " + slots[0].field_751);
        for (int i = 0; i < 20; ++i) {
            world.tick();
        }
        System.out.println("20 ticks: at y " + seat.field_1601 + ", yaw " + seat.field_1606 + ", player's feet at y " + player.field_1610.min[1]);
        player.sneaking = true;
        world.tick();
        System.out.println("sneaking: riding " + player.field_1595 + ", removed " + seat.field_1630 + ", items dropped " + world.drops.size());

        used = class_124.field_385.method_444(new class_31(class_124.field_385.field_461, 1, 0), player, world, 1, 64, 0, 1);
        System.out.println("feather used: " + used + ", notes bookshelf " + (world.method_1776(1, 64, 0) == BlockListener.NOTES_BOOKSHELF.field_1915)
                + ", sounds " + world.sounds + ", sign editor open " + (player.signEditor != null) + ", dye left " + slots[1].field_751 + ", black " + slots[2].field_751);
    }

    /** A player on the ground, yaw 10, on a bookshelf at (0, 63, 0). */
    public static class_54 playerOnFloor(class_18 world) {
        world.method_229(0, 63, 0, class_17.field_1888.field_1915);
        class_54 player = new class_54(world);
        player.method_1338(0.5, 64.0 + player.field_1631, 0.5, 10.0F, 0.0F);
        // Without this flag, using a book seats nobody, as
        // keepsTheBookWhenNothingSpawnsOffTheGround checks.
        player.field_1623 = true;
        world.method_210(player);
        return player;
    }
}
