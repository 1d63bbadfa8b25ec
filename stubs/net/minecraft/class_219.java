// Stand-in for Minecraft b1.7.3's client network handler: only the sign update packet.
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_219 {
    private Minecraft field_1972;

    public class_219(Minecraft minecraft) {
        field_1972 = minecraft;
    }

    public void method_1435(class_432 packet) {
        class_140 sign = field_1972.field_2804.method_1777(packet.x, packet.y, packet.z);
        if (sign != null) {
            System.arraycopy(packet.texts, 0, sign.texts, 0, 4);
        }
    }
}
