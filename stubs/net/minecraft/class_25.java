// Stand-in for Minecraft b1.7.3's axis-aligned box.
package net.minecraft;

/**
 * method_94, method_93 and offset each return a new box; intersects and clip treat boxes that only
 * touch as apart.
 */
public class class_25 {
    public final double[] min, max;

    private class_25(double[] min, double[] max) {
        this.min = min;
        this.max = max;
    }

    public static class_25 method_94(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_25(new double[] {minX, minY, minZ}, new double[] {maxX, maxY, maxZ});
    }

    public class_25 method_93(double x, double y, double z) {
        return method_94(min[0] - x, min[1] - y, min[2] - z, max[0] + x, max[1] + y, max[2] + z);
    }

    public class_25 offset(double x, double y, double z) {
        return method_94(min[0] + x, min[1] + y, min[2] + z, max[0] + x, max[1] + y, max[2] + z);
    }

    public boolean intersects(class_25 other) {
        for (int axis = 0; axis < 3; ++axis) {
            if (other.max[axis] <= min[axis] || other.min[axis] >= max[axis]) {
                return false;
            }
        }
        return true;
    }

    /** How far the moving box may go along the axis (0 x, 1 y, 2 z) before it meets this one. */
    public double clip(class_25 moving, int axis, double distance) {
        for (int other = 0; other < 3; ++other) {
            if (other != axis && (moving.max[other] <= min[other] || moving.min[other] >= max[other])) {
                return distance;
            }
        }
        if (distance > 0 && moving.max[axis] <= min[axis]) {
            return Math.min(distance, min[axis] - moving.max[axis]);
        }
        if (distance < 0 && moving.min[axis] >= max[axis]) {
            return Math.max(distance, max[axis] - moving.min[axis]);
        }
        return distance;
    }
}
