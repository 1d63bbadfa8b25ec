// Stand-in for Minecraft b1.7.3's sign block entity: its four lines of text.
package net.minecraft;

public class class_140 {
    public String[] texts = {"", "", "", ""};
}
