// Stand-in for Minecraft b1.7.3's Item: the feather, the book and the dye, by their ids.
package net.minecraft;

public class class_124 {
    public static class_124 field_385 = new class_124(288);
    public static class_124 field_412 = new class_124(340);
    public static class_124 field_423 = new class_124(351);

    public final int field_461;

    public class_124(int id) {
        field_461 = id;
    }

    public boolean method_444(class_31 stack, class_54 player, class_18 world, int x, int y, int z, int side) {
        return false;
    }
}
