// Stand-in for StationAPI's BlockRegistryEvent: posted at load; template blocks made then register themselves.
package net.modificationstation.stationapi.api.event.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_17;
import net.modificationstation.stationapi.api.util.Identifier;

public class BlockRegistryEvent {
    public static final Map<Identifier, class_17> REGISTRY = new HashMap<>();
}
