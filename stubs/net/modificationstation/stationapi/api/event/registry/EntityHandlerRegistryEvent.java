// Stand-in for StationAPI's EntityHandlerRegistryEvent: posted at load on the client; maps the
// handler identifier a server sends to the factory of the entity it spawns.
package net.modificationstation.stationapi.api.event.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_18;
import net.minecraft.class_57;
import net.modificationstation.stationapi.api.util.Identifier;

public class EntityHandlerRegistryEvent {
    public interface Factory {
        class_57 create(class_18 world, double x, double y, double z);
    }

    public static final Map<Identifier, Factory> REGISTRY = new HashMap<>();

    public void register(Identifier identifier, Factory factory) {
        REGISTRY.put(identifier, factory);
    }
}
