/*
 * Holds the mod namespace that StationAPI fills through the entrypoint annotation, and both
 * entities build their handler identifiers from it.
 */
package com.github.zalbevio.ponderingplus;

import net.modificationstation.stationapi.api.mod.entrypoint.Entrypoint;
import net.modificationstation.stationapi.api.util.Namespace;
import net.modificationstation.stationapi.api.util.Null;

public class ModHelper {
    @Entrypoint.Namespace
    public static Namespace NAMESPACE = Null.get();

    public static class ModHelperFields {
    }
}
