// Stand-in for Minecraft b1.7.3's block material: only the wood material is named.
package net.minecraft;

public class class_15 {
    public static final class_15 field_983 = new class_15();
}
