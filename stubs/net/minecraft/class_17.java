// Stand-in for Minecraft b1.7.3's Block: an id in the block table, bounds and a collision box.
package net.minecraft;

public class class_17 {
    public static final class_17[] BY_ID = new class_17[256];
    public static final class_17 field_1888 = new class_17(47, class_15.field_983);

    public final int field_1915;
    public double field_1920, field_1921, field_1922, field_1923, field_1924, field_1925;

    public class_17(int id, class_15 material) {
        // A taken id is silently replaced here; Minecraft's Block constructor throws when its id
        // is already occupied.
        BY_ID[id] = this;
        field_1915 = id;
        method_1578(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public void method_1578(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_1920 = minX;
        field_1921 = minY;
        field_1922 = minZ;
        field_1923 = maxX;
        field_1924 = maxY;
        field_1925 = maxZ;
    }

    public class_25 method_1624(class_18 world, int x, int y, int z) {
        return class_25.method_94(x + field_1920, y + field_1921, z + field_1922, x + field_1923, y + field_1924, z + field_1925);
    }
}
