/*
 * Registers, for the client side, one constructor for each of two entity ids in the mod's
 * namespace, book and seat, so that an id read from the server yields a new entity of the matching
 * class.
 */
package com.github.zalbevio.ponderingplus.events.init;

import com.github.zalbevio.ponderingplus.ModHelper;
import com.github.zalbevio.ponderingplus.entity.BookEntity;
import com.github.zalbevio.ponderingplus.entity.SeatEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mine_diver.unsafeevents.listener.EventListener;
import net.modificationstation.stationapi.api.event.registry.EntityHandlerRegistryEvent;

/** Lets the client build the entities a server announces by their getHandlerIdentifier(). */
@Environment(EnvType.CLIENT)
public class EntityListener {

    @EventListener
    public void registerEntityHandlers(EntityHandlerRegistryEvent event) {
        event.register(ModHelper.NAMESPACE.id("book"), BookEntity::new);
        event.register(ModHelper.NAMESPACE.id("seat"), SeatEntity::new);
    }
}
