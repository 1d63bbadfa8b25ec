/*
 * Reads useBookAsSeat from the loader's config folder once, when the class is first initialized.
 */
package com.github.zalbevio.ponderingplus;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/** The settings, read once from the config folder's ponderingplus.properties; a missing file or key keeps the default. */
public class Config {
    public static final Config config = new Config(FabricLoader.getInstance().getConfigDir().resolve("ponderingplus.properties"));

    public final boolean useBookAsSeat;

    Config(Path file) {
        Properties properties = new Properties();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                // A read failure escapes the static initializer, so Config fails to load instead
                // of falling back to the defaults.
                throw new UncheckedIOException(e);
            }
        }
        // parseBoolean is true only for "true" in any letter case, so a value such as yes or 1
        // reads as false.
        useBookAsSeat = Boolean.parseBoolean(properties.getProperty("useBookAsSeat", "true"));
    }
}
