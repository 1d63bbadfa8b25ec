// Stand-in for Minecraft b1.7.3's client: the world it has loaded, if any.
package net.minecraft.client;

import net.minecraft.class_18;

public class Minecraft {
    public class_18 field_2804;
}
