// Stand-in for StationAPI's Namespace: a mod id that makes identifiers.
package net.modificationstation.stationapi.api.util;

public record Namespace(String name) {
    public static Namespace of(String name) {
        return new Namespace(name);
    }

    public Identifier id(String path) {
        return new Identifier(this, path);
    }

    @Override
    public String toString() {
        return name;
    }
}
