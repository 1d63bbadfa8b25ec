// Stand-in for Minecraft b1.7.3's player inventory.
package net.minecraft;

/**
 * method_676 removes one item from the first slot holding that id.
 */
public class class_136 {
    public class_31[] field_745 = new class_31[36];

    public boolean method_676(int itemId) {
        int slot = method_682(itemId);
        if (slot < 0) {
            return false;
        }
        if (--field_745[slot].field_751 <= 0) {
            field_745[slot] = null;
        }
        return true;
    }

    private int method_682(int itemId) {
        for (int i = 0; i < field_745.length; ++i) {
            if (field_745[i] != null && field_745[i].field_753 == itemId) {
                return i;
            }
        }
        return -1;
    }
}
