// Stand-in for Minecraft b1.7.3's rail block: only its "is there a rail" check.
package net.minecraft;

public class class_16 {
    public static boolean method_1109(class_18 world, int x, int y, int z) {
        int id = world.method_1776(x, y, z);
        return id == 27 || id == 28 || id == 66;
    }
}
