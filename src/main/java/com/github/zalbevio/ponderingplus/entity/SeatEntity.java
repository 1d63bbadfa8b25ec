/*
 * Implements a rideable seat with the same tick motion and dismount rules as BookEntity, but it
 * drops no item. This matches ItemMixin, which spawns it without using up the held stack. Its
 * method_1357 offset of -0.05 places the entity in field_1594 0.15 lower than on a book. Neighbour
 * pushing happens only between SeatEntity instances, and the seat is removed once field_1594 is
 * empty, flagged field_1630, or reports method_1373.
 */
package com.github.zalbevio.ponderingplus.entity;

import com.github.zalbevio.ponderingplus.ModHelper;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_16;
import net.minecraft.class_18;
import net.minecraft.class_189;
import net.minecraft.class_25;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.class_8;
import net.modificationstation.stationapi.api.server.entity.EntitySpawnDataProvider;
import net.modificationstation.stationapi.api.server.entity.HasTrackingParameters;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.util.TriState;

@HasTrackingParameters(
        updatePeriod = 4,
        sendVelocity = TriState.TRUE,
        trackingDistance = 30
)
public class SeatEntity extends class_57 implements EntitySpawnDataProvider {

    public SeatEntity(class_18 world) {
        super(world);
        this.method_1321(0.6F, 0.6F);
        this.field_1631 = 0.0F;
    }

    public SeatEntity(class_18 world, Double x, Double y, Double z) {
        this(world);
        this.method_1340(x, y, z);
        this.field_1603 = 0.0D;
        this.field_1604 = 0.0D;
        this.field_1605 = 0.0D;
        this.field_1597 = x;
        this.field_1598 = y;
        this.field_1599 = z;
    }

    @Environment(EnvType.CLIENT)
    public float method_1366() {
        return 0.45F;
    }

    public class_25 method_1381() {
        return this.field_1610;
    }

    protected boolean method_1358() {
        return false;
    }

    public double method_1357() {
        // The product with 0.0 cancels out, so a field_1633 of 0.6 still yields -0.05.
        return this.field_1633 * 0.0 - 0.05;
    }

    public void method_1382() {
        if (null != this.field_1594) {
            // Example: a y of 64.0, an offset of -0.05 and a method_1385 of 0.5 place field_1594
            // at y 64.45.
            this.field_1594.method_1340(this.field_1600, this.field_1601 + this.method_1357() + this.field_1594.method_1385(), this.field_1602);
        }
    }

    @Environment(EnvType.CLIENT)
    public void method_1311(double x, double y, double z, float pitch, float yaw, int interpolationSteps) {
        // The received position and angles are applied immediately rather than spread over the
        // given steps.
        this.method_1340(x, y, z);
        this.method_1342(pitch, yaw);
    }

    @Override
    public void method_1370() {
        super.method_1370();

        // Only the branch without field_180 moves the seat, checks its neighbours or removes it.
        if(this.field_1596.field_180) {
            this.method_1340(this.field_1600, this.field_1601, this.field_1602);
            this.method_1342(this.field_1606, this.field_1607);
        }
        else {
            this.field_1597 = this.field_1600;
            this.field_1598 = this.field_1601;
            this.field_1599 = this.field_1602;

            // A steady downward change of 0.04 per tick: with damping, a resting seat's field_1604
            // goes from 0 to -0.038 after one tick.
            this.field_1604 -= 0.03999999910593033D;
            int posX = class_189.method_645(this.field_1600);
            int posY = class_189.method_645(this.field_1601);
            int posZ = class_189.method_645(this.field_1602);
            if(class_16.method_1109(this.field_1596, posX, posY - 1, posZ)) {
                --posY;
            }

            // Horizontal speed is kept within -0.4 to 0.4, so -0.9 becomes -0.4.
            double maxSpeed = 0.4D;
            if(this.field_1603 < -maxSpeed) {
                this.field_1603 = -maxSpeed;
            }

            if(this.field_1603 > maxSpeed) {
                this.field_1603 = maxSpeed;
            }

            if(this.field_1605 < -maxSpeed) {
                this.field_1605 = -maxSpeed;
            }

            if(this.field_1605 > maxSpeed) {
                this.field_1605 = maxSpeed;
            }

            // When field_1623 is set, motion is halved before method_1371 and not damped after it.
            // Otherwise it keeps 95% of its value per tick.
            if(this.field_1623) {
                this.field_1603 *= 0.5D;
                this.field_1604 *= 0.5D;
                this.field_1605 *= 0.5D;
            }

            this.method_1371(this.field_1603, this.field_1604, this.field_1605);
            if(!this.field_1623) {
                this.field_1603 *= 0.949999988079071D;
                this.field_1604 *= 0.949999988079071D;
                this.field_1605 *= 0.949999988079071D;
            }

            // Neighbours within 0.2 on x and z are checked. Only other SeatEntity instances,
            // excluding field_1594, that pass method_1380 receive method_1353.
            List nearbyEntities = this.field_1596.method_211(this, this.field_1610.method_93(0.2F, 0.0D, 0.2F));
            if(nearbyEntities != null && nearbyEntities.size() > 0) {
                for(int i = 0; i < nearbyEntities.size(); ++i) {
                    class_57 nearbyEntity = (class_57)nearbyEntities.get(i);
                    if(nearbyEntity != this.field_1594 && nearbyEntity.method_1380() && nearbyEntity instanceof SeatEntity) {
                        nearbyEntity.method_1353(this);
                    }
                }
            }

            // Clearing an entry flagged field_1630 here lets the next check remove the seat in
            // this same tick.
            if(this.field_1594 != null && this.field_1594.field_1630) {
                this.field_1594 = null;
            }

            // No item is dropped. ItemMixin must mount the player right after spawning, or the
            // seat disappears on its first tick.
            if(null == this.field_1594) {
                this.field_1596.method_231(this);
            } else {
                // The entity in field_1594 is unmounted with method_1376(null) before the seat is
                // removed.
                if (this.field_1594.method_1373()) {
                    this.field_1594.method_1376(null);
                    this.field_1596.method_231(this);
                }
            }
        }
    }

    public boolean method_1323(class_54 player) {
        // Always returns true, and a different class_54 in field_1594 keeps the seat taken.
        if(this.field_1594 != null && this.field_1594 instanceof class_54 && this.field_1594 != player) {
            return true;
        } else {
            if(!this.field_1596.field_180) {
                player.method_1376(this);
            }

            return true;
        }
    }

    /**
     * This method and the two below are empty, so there is no spawn-time setup and no class_8 data
     * of the seat's own.
     */
    protected void method_1310() {
    }

    protected void method_1363(class_8 nbt) {
    }

    protected void method_1368(class_8 nbt) {
    }

    @Override
    public Identifier getHandlerIdentifier()  {
        return ModHelper.NAMESPACE.id("seat");
    }
}
