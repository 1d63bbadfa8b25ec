// Stand-in for Minecraft b1.7.3's Entity: position, speed, a box that collides with blocks,
// riding, sneaking and dropping items.
package net.minecraft;

public class class_57 {
    public class_18 field_1596;
    public class_57 field_1594, field_1595;
    public double field_1597, field_1598, field_1599, field_1600, field_1601, field_1602, field_1603, field_1604, field_1605;
    public float field_1606, field_1607, field_1631, field_1633, width;
    public class_25 field_1610;
    public boolean field_1623, field_1630, sneaking;

    public class_57(class_18 world) {
        field_1596 = world;
        method_1321(0.6F, 1.8F);
    }

    public void method_1321(float width, float height) {
        this.width = width;
        field_1633 = height;
        method_1340(field_1600, field_1601, field_1602);
    }

    public void method_1340(double x, double y, double z) {
        field_1600 = x;
        field_1601 = y;
        field_1602 = z;
        double bottom = y - field_1631;
        field_1610 = class_25.method_94(x - width / 2, bottom, z - width / 2, x + width / 2, bottom + field_1633, z + width / 2);
    }

    public void method_1342(float yaw, float pitch) {
        field_1606 = yaw % 360.0F;
        field_1607 = pitch % 360.0F;
    }

    public void method_1338(double x, double y, double z, float yaw, float pitch) {
        field_1597 = x;
        field_1598 = y;
        field_1599 = z;
        field_1606 = yaw;
        field_1607 = pitch;
        method_1340(x, y, z);
    }

    /** A rider's own offset: its eye height, so its feet rest where it is placed. */
    public double method_1385() {
        return field_1631;
    }

    public void method_1370() {
    }

    /** Moves, stopped by blocks. */
    public void method_1371(double x, double y, double z) {
        // Unlike Minecraft's Entity, this move has no step-up and no sneaking edge check, and it
        // zeroes only the vertical speed on a hit.
        double[] move = {x, y, z};
        class_25 box = field_1610;
        for (int axis : new int[] {1, 0, 2}) {
            for (class_25 block : field_1596.collisionBoxes(field_1610.method_93(Math.abs(x), Math.abs(y), Math.abs(z)))) {
                move[axis] = block.clip(box, axis, move[axis]);
            }
            box = box.offset(axis == 0 ? move[0] : 0, axis == 1 ? move[1] : 0, axis == 2 ? move[2] : 0);
        }
        field_1623 = y < 0 && move[1] != y;
        if (move[1] != y) {
            field_1604 = 0;
        }
        method_1340((box.min[0] + box.max[0]) / 2, box.min[1] + field_1631, (box.min[2] + box.max[2]) / 2);
    }

    public boolean method_1380() {
        return false;
    }

    public void method_1353(class_57 other) {
        double x = other.field_1600 - field_1600, z = other.field_1602 - field_1602, d = Math.max(Math.hypot(x, z), 0.01);
        other.field_1603 += x / d * 0.05;
        other.field_1605 += z / d * 0.05;
    }

    /**
     * yOffset is ignored here and only a stack is added to the world's drops, unlike Minecraft,
     * which spawns an item entity raised by yOffset.
     */
    public void method_1325(int itemId, int count, float yOffset) {
        field_1596.drops.add(new class_31(itemId, count, 0));
    }

    public boolean method_1373() {
        return sneaking;
    }

    /** null, or the vehicle it rides, gets it off. */
    public void method_1376(class_57 vehicle) {
        if (field_1595 != null) {
            field_1595.field_1594 = null;
        }
        if (vehicle == null || vehicle == field_1595) {
            field_1595 = null;
            return;
        }
        if (vehicle.field_1594 != null) {
            vehicle.field_1594.field_1595 = null;
        }
        field_1595 = vehicle;
        vehicle.field_1594 = this;
    }

    public void method_1382() {
        field_1594.method_1340(field_1600, field_1601 + field_1633 * 0.75 + field_1594.method_1385(), field_1602);
    }
}
