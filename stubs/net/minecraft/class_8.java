// Stand-in for Minecraft b1.7.3's NBT compound: a type only, nothing here reads or writes NBT.
package net.minecraft;

public class class_8 {
}
