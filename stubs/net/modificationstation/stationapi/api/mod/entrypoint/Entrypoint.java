// Stand-in for StationAPI's Entrypoint annotations: the loader sets @Entrypoint.Namespace fields.
package net.modificationstation.stationapi.api.mod.entrypoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public @interface Entrypoint {
    @Retention(RetentionPolicy.RUNTIME)
    @interface Namespace {
    }
}
