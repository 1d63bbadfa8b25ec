/*
 * Exercises, on the client side, the book seat, the feather that makes a notes bookshelf, sign
 * text packets and announced entities. InHost runs each test on a new instance built in the launch
 * loader, so every test gets a fresh world and a player standing on the block at (0, 63, 0). slots
 * is the player's inventory array itself, while books is a separate stack whose count the tests
 * read directly.
 */
package com.github.zalbevio.ponderingplus;

import static org.junit.jupiter.api.Assertions.*;

import com.github.zalbevio.ponderingplus.block.NotesBookshelf;
import com.github.zalbevio.ponderingplus.entity.BookEntity;
import com.github.zalbevio.ponderingplus.entity.SeatEntity;
import com.github.zalbevio.ponderingplus.events.init.BlockListener;

import java.util.List;
import java.util.Random;
import java.util.Set;

import example.Example;

import net.fabricmc.api.EnvType;
import net.minecraft.class_124;
import net.minecraft.class_140;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_219;
import net.minecraft.class_25;
import net.minecraft.class_31;
import net.minecraft.class_432;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.client.Minecraft;
import net.modificationstation.stationapi.api.event.registry.BlockRegistryEvent;
import net.modificationstation.stationapi.api.event.registry.EntityHandlerRegistryEvent;
import net.modificationstation.stationapi.api.server.entity.EntitySpawnDataProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** On the client, with no settings file: useBookAsSeat is true. */
@ExtendWith(InHost.class)
@InHost.Side(EnvType.CLIENT)
public class ClientTest {
    private final class_18 world = new class_18();
    private final class_54 player = Example.playerOnFloor(world);
    private final class_31[] slots = player.field_519.field_745;
    private final class_31 books = new class_31(class_124.field_412.field_461, 3, 0);

    private boolean useBook() {
        // Uses books on side 1 of the block under the player, as Example.main does.
        return class_124.field_412.method_444(books, player, world, 0, 63, 0, 1);
    }

    private boolean useFeatherOnBookshelf() {
        // Resets the target before each call, so an earlier conversion in the same test does not
        // carry over.
        world.method_229(1, 64, 0, class_17.field_1888.field_1915);
        return class_124.field_385.method_444(new class_31(class_124.field_385.field_461, 1, 0), player, world, 1, 64, 0, 1);
    }

    @Test
    public void loadsTheMod() {
        assertEquals("ponderingplus", ModHelper.NAMESPACE.toString());
        assertNotEquals(class_17.field_1888.field_1915, BlockListener.NOTES_BOOKSHELF.field_1915);
        assertSame(BlockListener.NOTES_BOOKSHELF, class_17.BY_ID[BlockListener.NOTES_BOOKSHELF.field_1915]);
        assertSame(BlockListener.NOTES_BOOKSHELF, BlockRegistryEvent.REGISTRY.get(ModHelper.NAMESPACE.id("notes_bookshelf")));
        assertEquals(Set.of(ModHelper.NAMESPACE.id("book"), ModHelper.NAMESPACE.id("seat")), EntityHandlerRegistryEvent.REGISTRY.keySet());
        // class_124.method_444 itself returns false, so true shows that the launch's transformed
        // code handled the book.
        assertTrue(useBook());
    }

    @Test
    public void sitsOnABookOneBlockLower() {
        assertTrue(useBook());
        BookEntity book = assertInstanceOf(BookEntity.class, player.field_1595);
        // For the yaw 10 from playerOnFloor the book faces 280, centred at x and z 0.5, one block
        // below the player.
        assertArrayEquals(new double[] {0.5, player.field_1601 - 1.0, 0.5, 280.0}, new double[] {book.field_1600, book.field_1601, book.field_1602, book.field_1606});
        // Using the book again while riding fails and spawns nothing: only the player and one book
        // exist, and one book was taken.
        assertFalse(useBook());
        assertEquals(2, world.entities.size());
        assertEquals(2, books.field_751);
    }

    @Test
    public void keepsTheBookWhenNothingSpawnsOffTheGround() {
        // Off the ground the call still returns true, but nobody rides and all three books remain.
        player.field_1623 = false;
        assertTrue(useBook());
        assertNull(player.field_1595);
        assertEquals(3, books.field_751);
    }

    @Test
    public void ridesABookDownToTheFloorAndStandsUp() {
        useBook();
        class_57 book = player.field_1595;
        for (int i = 0; i < 20; ++i) {
            world.tick();
        }
        // After twenty ticks the book rests at y 64, the top of the block at y 63, with the
        // rider's box 0.1 higher.
        assertEquals(64.0, book.field_1601, 1e-9);
        assertEquals(64.0 + 0.1, player.field_1610.min[1], 1e-9);
        player.sneaking = true;
        world.tick();
        assertNull(player.field_1595);
        assertTrue(book.field_1630);
        assertEquals(class_124.field_412.field_461, world.drops.get(0).field_753);
    }

    @Test
    public void removesABookWithoutALivingRider() {
        // This book has no rider; once the player is removed, one tick removes it and the player's
        // book, each dropping one item.
        world.method_210(new BookEntity(world, 0.5, 64.0, 0.5));
        useBook();
        world.method_231(player);
        world.tick();
        assertTrue(world.entities.isEmpty());
        assertEquals(2, world.drops.size());
    }

    @Test
    public void mountsAnExistingBookUnlessAnotherPlayerRidesIt() {
        BookEntity book = new BookEntity(world, 0.5, 64.0, 0.5);
        assertTrue(book.method_1323(player));
        class_54 other = new class_54(world);
        // A book that already carries a player answers true to another player but keeps its first
        // rider.
        assertTrue(book.method_1323(other));
        assertSame(player, book.field_1594);
        assertNull(other.field_1595);

        // With field_180 set, even a free book answers true and seats nobody.
        world.field_180 = true;
        assertTrue(new BookEntity(world, 0.5, 64.0, 0.5).method_1323(other));
        assertNull(other.field_1595);
    }

    @Test
    public void makesANotesBookshelfWithUndamagedBlackDyeOnly() {
        // Fails with no dye, then with only dye of damage 4.
        assertFalse(useFeatherOnBookshelf());
        slots[0] = new class_31(class_124.field_423.field_461, 1, 4);
        assertFalse(useFeatherOnBookshelf());

        slots[1] = new class_31(class_124.field_423.field_461, 2, 0);
        // Damage-0 dye works: the block changes, one sound plays, the editor opens on the block
        // entity there, and only that dye stack loses one.
        assertTrue(useFeatherOnBookshelf());
        assertEquals(BlockListener.NOTES_BOOKSHELF.field_1915, world.method_1776(1, 64, 0));
        assertEquals(List.of("step.wood"), world.sounds);
        assertSame(world.method_1777(1, 64, 0), assertInstanceOf(class_140.class, player.signEditor));
        assertEquals(1, slots[0].field_751);
        assertEquals(1, slots[1].field_751);

        slots[0] = new class_31(class_124.field_385.field_461, 1, 7);
        assertTrue(player.field_519.method_676(class_124.field_385.field_461));
    }

    @Test
    public void usesANotesBookshelfAsABookshelf() {
        NotesBookshelf bookshelf = (NotesBookshelf) BlockListener.NOTES_BOOKSHELF;
        // With no block entity at the spot, the call succeeds but opens nothing; with one, the
        // editor gets it.
        assertTrue(bookshelf.method_1608(world, 0, 70, 0, player));
        assertNull(player.signEditor);
        world.method_157(0, 70, 0, new class_140());
        bookshelf.method_1608(world, 0, 70, 0, player);
        assertSame(world.method_1777(0, 70, 0), player.signEditor);

        assertEquals(class_17.field_1888.field_1915, bookshelf.method_1601(0, new Random()));
        class_25 box = bookshelf.method_1624(world, 0, 70, 0);
        assertArrayEquals(new double[] {0, 70, 0}, box.min);
        assertArrayEquals(new double[] {1, 71, 1}, box.max);
    }

    @Test
    public void setsSignTextOnlyWithAWorld() {
        Minecraft minecraft = new Minecraft();
        class_432 packet = new class_432(0, 70, 0, "a", "b", "c", "d");
        // Without a world the handler must not throw; once a world holds a block entity there, the
        // four lines land in it.
        new class_219(minecraft).method_1435(packet);
        minecraft.field_2804 = world;
        world.method_157(0, 70, 0, new class_140());
        new class_219(minecraft).method_1435(packet);
        assertArrayEquals(new String[] {"a", "b", "c", "d"}, world.method_1777(0, 70, 0).texts);
    }

    @Test
    public void spawnsWhatTheServerAnnounces() {
        for (EntitySpawnDataProvider sent : new EntitySpawnDataProvider[] {new BookEntity(world), new SeatEntity(world)}) {
            // Each handler id yields a constructor that builds the same class at the given
            // coordinates.
            class_57 spawned = EntityHandlerRegistryEvent.REGISTRY.get(sent.getHandlerIdentifier()).create(world, 1.5, 70.0, -2.5);
            assertSame(sent.getClass(), spawned.getClass());
            assertArrayEquals(new double[] {1.5, 70.0, -2.5}, new double[] {spawned.field_1600, spawned.field_1601, spawned.field_1602});
        }
    }
}
