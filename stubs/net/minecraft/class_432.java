// Stand-in for Minecraft b1.7.3's sign update packet.
package net.minecraft;

public class class_432 {
    public final int x, y, z;
    public final String[] texts;

    public class_432(int x, int y, int z, String... texts) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.texts = texts;
    }
}
