// Stand-in for Minecraft b1.7.3's math helper.
package net.minecraft;

public class class_189 {
    public static int method_645(double value) {
        return (int) Math.floor(value);
    }
}
