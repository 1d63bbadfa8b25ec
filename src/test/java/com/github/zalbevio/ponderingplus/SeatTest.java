/*
 * Runs on the server with useBookAsSeat=false. A book use seats the player on a seat entity at the
 * player's own height without taking a book, and sneaking removes the seat with no drop. The sign
 * packet that the client ignores when it has no world throws here.
 */
package com.github.zalbevio.ponderingplus;

import static org.junit.jupiter.api.Assertions.*;

import com.github.zalbevio.ponderingplus.entity.SeatEntity;

import example.Example;

import net.fabricmc.api.EnvType;
import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_219;
import net.minecraft.class_31;
import net.minecraft.class_432;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InHost.class)
@InHost.Side(value = EnvType.SERVER, settings = "useBookAsSeat=false")
public class SeatTest {

    @Test
    public void sitsOnASeatWithoutUsingABook() {
        class_18 world = new class_18();
        class_54 player = Example.playerOnFloor(world);
        class_31 books = new class_31(class_124.field_412.field_461, 3, 0);
        assertTrue(class_124.field_412.method_444(books, player, world, 0, 63, 0, 1));
        class_57 seat = assertInstanceOf(SeatEntity.class, player.field_1595);
        assertEquals(player.field_1601, seat.field_1601);
        assertEquals(3, books.field_751);

        for (int i = 0; i < 30; ++i) {
            world.tick();
        }
        // After thirty ticks the player's box bottom sits 0.05 below 64, the top of the block at y
        // 63.
        assertEquals(64.0 - 0.05, player.field_1610.min[1], 1e-9);
        player.sneaking = true;
        world.tick();
        assertNull(player.field_1595);
        assertTrue(seat.field_1630);
        assertTrue(world.drops.isEmpty());
    }

    @Test
    public void leavesSignPacketsAloneOnTheServer() {
        assertThrows(NullPointerException.class, () -> new class_219(new Minecraft()).method_1435(new class_432(0, 64, 0, "a", "b", "c", "d")));
    }
}
