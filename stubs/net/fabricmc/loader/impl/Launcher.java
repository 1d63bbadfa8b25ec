// Stand-in for the Babric (Fabric) loader's launcher: reads fabric.mod.json, applies its mixins with
// the real Mixin and MixinExtras, runs the entrypoints, and runs a main class in its transforming loader.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class Launcher implements IGlobalPropertyService {
    /** What the launch's loader defines and transforms: the game, its API and the mods. */
    private static final List<String> GAME = List.of("net.minecraft.", "net.modificationstation.", "net.mine_diver.", "com.github.zalbevio.", "example.");
    private static final String STATIONAPI = "net.modificationstation.stationapi.api.";

    public static EnvType side;
    public static Path gameDir;
    private static ClassLoader loader;

    /** Arguments: client|server MainClass [its arguments]; the game folder is the current one. */
    public static void main(String[] args) throws Exception {
        ClassLoader game = launch(EnvType.valueOf(args[0].toUpperCase()), Path.of(""));
        Class.forName(args[1], true, game).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 2, args.length));
    }

    /** Loads the mod on one side; a JVM holds one launch, so a second call returns the same loader. */
    public static synchronized ClassLoader launch(EnvType side, Path gameDir) throws Exception {
        if (loader != null) {
            return loader;
        }
        Launcher.side = side;
        Launcher.gameDir = gameDir;
        // Only the first fabric.mod.json on the class path is read, so one mod loads; the Fabric
        // loader reads every mod it finds on the class path and in the mods folder.
        JsonObject mod = new JsonParser().parse(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(side == EnvType.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        // Each mixins entry is read as a plain string here; in fabric.mod.json an entry may also
        // be an object naming config and environment, which getAsString rejects.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        IMixinTransformer transformer = ((Service) MixinService.getService()).transformer();
        MixinExtrasBootstrap.init();
        loader = new ClassLoader(Launcher.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (GAME.stream().noneMatch(name::startsWith)) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    if (c == null) {
                        byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                        c = defineClass(name, bytes, 0, bytes.length);
                    }
                    return c;
                }
            }
        };
        runEntrypoints(mod);
        return loader;
    }

    /** Sets the namespace fields of the side's event bus entrypoints, then posts each of their listeners its event. */
    @SuppressWarnings("unchecked")
    private static void runEntrypoints(JsonObject mod) throws Exception {
        Class<? extends Annotation> namespaceField = (Class<? extends Annotation>) loader.loadClass(STATIONAPI + "mod.entrypoint.Entrypoint$Namespace");
        Class<? extends Annotation> listener = (Class<? extends Annotation>) loader.loadClass("net.mine_diver.unsafeevents.listener.EventListener");
        Object namespace = loader.loadClass(STATIONAPI + "util.Namespace").getMethod("of", String.class).invoke(null, mod.get("id").getAsString());
        List<Object> instances = new ArrayList<>();
        // Only StationAPI event bus entrypoints run, the _client ones on the client alone; a mod's
        // main, client and server entrypoints, which the Fabric loader calls, are ignored.
        for (String bus : side == EnvType.CLIENT ? List.of("", "_client") : List.of("")) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("stationapi:event_bus" + bus)) {
                Object instance = loader.loadClass(name.getAsString()).getConstructor().newInstance();
                for (Field field : instance.getClass().getFields()) {
                    if (field.isAnnotationPresent(namespaceField)) {
                        field.set(instance, namespace);
                    }
                }
                instances.add(instance);
            }
        }
        for (Object instance : instances) {
            for (Method method : instance.getClass().getMethods()) {
                if (method.isAnnotationPresent(listener)) {
                    method.invoke(instance, method.getParameterTypes()[0].getConstructor().newInstance());
                }
            }
        }
    }

    private static byte[] bytes(String className) throws ClassNotFoundException {
        try (InputStream in = Launcher.class.getResourceAsStream("/" + className.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(className, e);
        }
    }

    // Mixin's global properties: keys equal by name, as MixinExtras resolves a key again on each use.
    private record Key(String name) implements IPropertyKey {
    }

    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    public <T> T getProperty(IPropertyKey key) {
        return getProperty(key, null);
    }

    public void setProperty(IPropertyKey key, Object value) {
        properties.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) properties.getOrDefault(key, defaultValue);
    }

    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = properties.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** This host's Mixin service: class bytes come from the class path. */
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider {
        IMixinTransformer transformer() {
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        public String getName() {
            return "stand-in launcher";
        }

        public boolean isValid() {
            return true;
        }

        public MixinEnvironment.Phase getInitialPhase() {
            return MixinEnvironment.Phase.DEFAULT;
        }

        public IClassProvider getClassProvider() {
            return null;
        }

        public IClassBytecodeProvider getBytecodeProvider() {
            return this;
        }

        public ITransformerProvider getTransformerProvider() {
            return null;
        }

        public IClassTracker getClassTracker() {
            return null;
        }

        public IMixinAuditTrail getAuditTrail() {
            return null;
        }

        public Collection<String> getPlatformAgents() {
            return List.of();
        }

        public IContainerHandle getPrimaryContainer() {
            return new ContainerHandleVirtual(getName());
        }

        public InputStream getResourceAsStream(String name) {
            return Launcher.class.getResourceAsStream("/" + name);
        }

        public ClassNode getClassNode(String name) throws ClassNotFoundException {
            return getClassNode(name, true);
        }

        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
            return getClassNode(name, runTransformers, 0);
        }

        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name.replace('/', '.'))).accept(node, readerFlags);
            return node;
        }
    }
}
