/*
 * Replaces JUnit's own call of each test method. It skips that call and runs the same-named method
 * on a new instance of the test class loaded through the launch loader. Before launching, it
 * writes any given settings into the class's game folder.
 */
package com.github.zalbevio.ponderingplus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launcher;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/** Runs a test class's methods in a launch of the stand-in host, on the side and with the settings its @Side names. */
public class InHost implements InvocationInterceptor {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Side {
        EnvType value();

        String settings() default "";
    }

    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> call, ExtensionContext context) throws Throwable {
        // Marks JUnit's invocation as handled; JUnit rejects an interceptor that neither proceeds
        // nor skips.
        invocation.skip();
        Side side = call.getTargetClass().getAnnotation(Side.class);
        Path gameDir = Path.of("target", call.getTargetClass().getSimpleName());
        if (!side.settings().isEmpty()) {
            // Only the JVM's first launch reads this file, since Launcher.launch returns its first
            // loader again.
            Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("ponderingplus.properties"), side.settings());
        }
        Class<?> test = Class.forName(call.getTargetClass().getName(), true, Launcher.launch(side.value(), gameDir));
        try {
            test.getMethod(call.getExecutable().getName()).invoke(test.getConstructor().newInstance());
        } catch (InvocationTargetException e) {
            // Unwraps the reflection error so that an assertion failure reports as the test's own.
            throw e.getCause();
        }
    }
}
