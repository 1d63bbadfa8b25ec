// Stand-in for StationAPI's HasTrackingParameters: how a server tracks the entity.
package net.modificationstation.stationapi.api.server.entity;

import net.modificationstation.stationapi.api.util.TriState;

public @interface HasTrackingParameters {
    int updatePeriod();

    TriState sendVelocity();

    int trackingDistance();
}
