/*
 * Steers the worm's head. With the worm idle, update wanders: it picks a random point deep below
 * the surface near spawnPos and heads there until close, then picks another. While jumping or
 * rushing, it heads for whatever setDestination supplied and then stops once that point is
 * reached. Movement turns the head toward the point and sets its motion along its facing; rushing
 * and gravity settings decide how the vertical part is applied.
 */
package com.evravan.nightmarecraft.entities.hostile.worm;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class WormHeadMovementController {
    protected WormEntity worm;
    private World world;
    private Random random;

    /**
     * Half-width of the wandering square around spawnPos.
     */
    private int radius = 48;

    /**
     * The current target block, shared by wandering and goal-driven movement; null means no
     * target.
     */
    private BlockPos toGo;
    private float acceleration = 1;

    public WormHeadMovementController(WormEntity worm, int minAngle, int maxAngle, int angleIncreass) {
        this.worm = worm;
        this.world = worm.field_70170_p;
        this.random = this.world.field_73012_v;
    }

    /**
     * setDestination and setAcceleration are meant for goals, while WormEntity calls update every
     * tick.
     */
    public void update() {
        if (!this.worm.doingThings()) {
            this.moveUnderGround();
        } else {
            this.moveTowardTarget();
        }
    }

    private void moveUnderGround() {
        if (this.worm.getSpawnPos() == null) {
            this.worm.setSpawnPos(this.worm.func_233580_cy_());
        }

        if (this.toGo == null) {
            // nextInt(96) - 48 gives an offset of -48 to 47 on each axis.
            double dx = this.worm.getSpawnPos().func_177958_n() + this.random.nextInt(this.radius * 2) - this.radius;
            double dz = this.worm.getSpawnPos().func_177952_p() + this.random.nextInt(this.radius * 2) - this.radius;

            // Starts the surface search 20 above the head at the chosen column, then sinks the
            // target 5 to 24 blocks below what getSurfaceLevel returns.
            this.toGo = EntityHelper.getSurfaceLevel(this.world, new BlockPos(dx, this.worm.func_226278_cu_() + 20, dz)).func_177979_c(this.random.nextInt(20) + 5);
        } else {
            // A freshly picked target is not moved toward until the following call.
            this.moveTowardTarget();
        }
    }

    private void moveTowardTarget() {
        // When jumping or rushing without a destination, the head gets no new motion from here.
        if (this.toGo == null) return;

        // Arrival happens within 4 blocks during an attack and 14 while wandering, scaled by
        // acceleration. For example, acceleration 2 while wandering gives 28, compared squared
        // against 784.
        double radius = this.worm.doingThings() ? 4F : 14F;

        if (this.worm.func_70092_e(this.toGo.func_177958_n() + 0.5F, this.toGo.func_177956_o() + 0.5F, this.toGo.func_177952_p() + 0.5F) < (radius * radius * this.acceleration * this.acceleration)) {
            this.toGo = null;
        } else {
            EntityHelper.faceBlock(this.worm, this.toGo, 5F, 30F);
            // Speed is acceleration - 0.03, so 0.97 at the default of 1.
            Vector3d vec = Vector3d.func_189986_a(this.worm.field_70125_A, this.worm.field_70177_z).func_186678_a((1 * this.acceleration) - 0.03F);

            if (this.worm.getRushing()) {
                // While rushing, func_189654_d(false) is applied, and vertical steering is used
                // only while isInGround holds. In open air the current vertical motion is kept.
                if (this.worm.func_189652_ae()) this.worm.func_189654_d(false);

                if (this.worm.isInGround()) {
                    this.worm.func_213293_j(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
                } else {
                    this.worm.func_213293_j(vec.field_72450_a, this.worm.func_213322_ci().field_72448_b, vec.field_72449_c);
                }
            } else {
                // Outside a rush, func_189654_d(true) is set and the full facing vector is
                // applied, so the head goes wherever it points.
                if (!this.worm.func_189652_ae()) this.worm.func_189654_d(true);

                this.worm.func_213293_j(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
            }
        }
    }

    public void setDestination(BlockPos pos) {
        this.toGo = pos;
    }

    public boolean hasDestination() {
        return this.toGo != null;
    }

    /**
     * Pushes the value into every segment controller. This dereferences each bodyParts slot, so it
     * needs summonBody to have run first.
     */
    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;

        for (WormBodyEntity wormBody : this.worm.getBodyParts()) {
            wormBody.getMovementController().setAcceleration(acceleration);
        }
    }
}
