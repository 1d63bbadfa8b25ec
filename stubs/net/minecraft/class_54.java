// Stand-in for Minecraft b1.7.3's player: an entity with an inventory and a sign editor.
package net.minecraft;

public class class_54 extends class_57 {
    public class_136 field_519 = new class_136();
    public class_140 signEditor;

    public class_54(class_18 world) {
        super(world);
        field_1631 = 1.62F;
    }

    public void method_489(class_140 sign) {
        signEditor = sign;
    }
}
