// Stand-in for StationAPI's EntitySpawnDataProvider: the handler a server names when it spawns the entity.
package net.modificationstation.stationapi.api.server.entity;

import net.modificationstation.stationapi.api.util.Identifier;

public interface EntitySpawnDataProvider {
    Identifier getHandlerIdentifier();
}
