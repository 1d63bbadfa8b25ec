/*
 * Implements a rideable entity that gives back one field_412 item when it goes away. Each tick,
 * when the world's field_180 is set, it only reapplies position and angles. Otherwise it runs its
 * own motion, pushes against overlapping BookEntity instances, and removes itself once field_1594
 * is empty, flagged field_1630, or reports method_1373. method_1382 places field_1594 using
 * method_1357 as the height offset.
 */
package com.github.zalbevio.ponderingplus.entity;

import com.github.zalbevio.ponderingplus.ModHelper;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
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
public class BookEntity extends class_57 implements EntitySpawnDataProvider {

    public BookEntity(class_18 world) {
        super(world);
        this.method_1321(0.6F, 0.6F);
        this.field_1631 = 0.0F;
    }

    public BookEntity(class_18 world, Double x, Double y, Double z) {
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
        // The product with 0.0 cancels out, so the offset is 0.1 for any finite field_1633.
        return this.field_1633 * 0.0 + 0.1;
    }

    public void method_1382() {
        if (null != this.field_1594) {
            // Example: a y of 64.0, an offset of 0.1 and a method_1385 of 0.5 put field_1594 at y
            // 64.6, with the same x and z.
            this.field_1594.method_1340(this.field_1600, this.field_1601 + this.method_1357() + this.field_1594.method_1385(), this.field_1602);
        }
    }

    @Environment(EnvType.CLIENT)
    public void method_1311(double x, double y, double z, float pitch, float yaw, int interpolationSteps) {
        this.method_1340(x, y, z);
        this.method_1342(pitch, yaw);
    }

    @Override
    public void method_1370() {
        super.method_1370();

        // When field_180 is set, none of the motion, neighbour or removal steps below run.
        if(this.field_1596.field_180) {
            this.method_1340(this.field_1600, this.field_1601, this.field_1602);
            this.method_1342(this.field_1606, this.field_1607);
        }
        else {
            this.field_1597 = this.field_1600;
            this.field_1598 = this.field_1601;
            this.field_1599 = this.field_1602;

            // From rest, field_1604 becomes -0.04 here, then -0.038 after the 0.95 damping below.
            this.field_1604 -= 0.03999999910593033D;
            int posX = class_189.method_645(this.field_1600);
            int posY = class_189.method_645(this.field_1601);
            int posZ = class_189.method_645(this.field_1602);
            if(class_16.method_1109(this.field_1596, posX, posY - 1, posZ)) {
                --posY;
            }

            // Only the horizontal components are clamped, so 0.7 becomes 0.4; field_1604 is not
            // clamped.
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

            // When field_1623 is set, speed is halved before the move and the 0.95 damping after
            // it is skipped.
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

            // The box is widened by 0.2 on x and z. Only other BookEntity instances that are not
            // field_1594 and pass method_1380 get method_1353.
            List nearbyEntities = this.field_1596.method_211(this, this.field_1610.method_93(0.2F, 0.0D, 0.2F));
            if(nearbyEntities != null && nearbyEntities.size() > 0) {
                for(int i = 0; i < nearbyEntities.size(); ++i) {
                    class_57 nearbyEntity = (class_57)nearbyEntities.get(i);
                    if(nearbyEntity != this.field_1594 && nearbyEntity.method_1380() && nearbyEntity instanceof BookEntity) {
                        nearbyEntity.method_1353(this);
                    }
                }
            }

            if(this.field_1594 != null && this.field_1594.field_1630) {
                this.field_1594 = null;
            }

            // Removal happens in the same tick that field_1594 is found empty, so ItemMixin mounts
            // the player straight after adding the entity.
            if(null == this.field_1594) {
                // Drop the book item once nobody is riding it
                this.method_1325(class_124.field_412.field_461, 1, 0.0F);
                this.field_1596.method_231(this);
            } else {
                // method_1376(null) undoes the call ItemMixin uses for mounting, and it runs
                // before this entity is removed.
                if (this.field_1594.method_1373()) {
                    // Drop the book item and unmount the rider
                    this.method_1325(class_124.field_412.field_461, 1, 0.0F);
                    this.field_1594.method_1376(null);
                    this.field_1596.method_231(this);
                }
            }
        }
    }

    public boolean method_1323(class_54 player) {
        // Another class_54 in field_1594 blocks this player. True is returned in every case, and
        // mounting is skipped when field_180 is set.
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
     * This method and the two class_8 methods below are empty, so the entity stores and restores
     * nothing of its own.
     */
    protected void method_1310() {
    }

    protected void method_1363(class_8 nbt) {
    }

    protected void method_1368(class_8 nbt) {
    }

    @Override
    public Identifier getHandlerIdentifier()  {
        return ModHelper.NAMESPACE.id("book");
    }
}
