/*
 * Builds the notes bookshelf block, with the wood material, when the block registry event is
 * posted, and keeps it in a static field that stays null until then.
 */
package com.github.zalbevio.ponderingplus.events.init;

import com.github.zalbevio.ponderingplus.ModHelper;
import com.github.zalbevio.ponderingplus.block.NotesBookshelf;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_15;
import net.minecraft.class_17;
import net.modificationstation.stationapi.api.event.registry.BlockRegistryEvent;

public class BlockListener {
    public static class_17 NOTES_BOOKSHELF;

    @EventListener
    public void registerBlocks(BlockRegistryEvent event) {
        NOTES_BOOKSHELF = new NotesBookshelf(ModHelper.NAMESPACE.id("notes_bookshelf"), class_15.field_983);
    }
}
