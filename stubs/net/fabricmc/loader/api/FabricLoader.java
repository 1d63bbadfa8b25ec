// Stand-in for the Fabric loader's FabricLoader: the side and folders of the launch.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launcher;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return Launcher.side;
    }

    public Path getConfigDir() {
        return Launcher.gameDir.resolve("config");
    }
}
