// Stand-in for the Fabric loader's Environment annotation; this host strips nothing by it.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
