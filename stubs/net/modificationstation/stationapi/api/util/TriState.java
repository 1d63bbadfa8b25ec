// Stand-in for StationAPI's TriState.
package net.modificationstation.stationapi.api.util;

public enum TriState {
    TRUE, FALSE, UNSET
}
