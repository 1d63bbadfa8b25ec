// Stand-in for Minecraft b1.7.3's item stack.
package net.minecraft;

/**
 * Damage never changes here, unlike Minecraft's.
 */
public class class_31 {
    public int field_753;
    public int field_751;
    private final int damage;

    public class_31(int itemId, int count, int damage) {
        field_753 = itemId;
        field_751 = count;
        this.damage = damage;
    }

    public int method_722() {
        return damage;
    }
}
