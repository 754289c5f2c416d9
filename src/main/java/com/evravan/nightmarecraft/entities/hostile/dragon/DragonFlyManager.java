/*
 * Drives a dragon's flight each tick: update picks one movement mode (rising during calamity,
 * diving at a stored block, or wandering), plays the wing sound while flying, and ends flight in
 * water. Wandering picks short random flight targets near a home position that follows the attack
 * target, and flyToTarget steers velocity and yaw toward whichever target is set. Untamed dragons
 * without daylight protection instead head for a far random point by day and despawn when no
 * player is near. The target, home and dive positions live on the dragon, so other code that sets
 * them redirects this manager.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.sounds.AmbientSound;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class DragonFlyManager {
    protected DragonBaseEntity dragon;
    private World world;
    private Random random;
    /**
     * Pitch bounds and per-tick step come from the constructor, so each dragon type can tilt
     * within its own range.
     */
    private int maxAngle;
    private int minAngle;
    /**
     * Accumulated tilt that persists across ticks; only the value written to the dragon is
     * clamped, so after a long climb this must fall back into range before the visible pitch
     * moves.
     */
    private int currentAngle;
    private int angleIncreass;
    protected AmbientSound soundWing;

    public DragonFlyManager(DragonBaseEntity dragon, int minAngle, int maxAngle, int angleIncreass) {
        this.dragon = dragon;
        world = dragon.field_70170_p;
        random = world.field_73012_v;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        this.angleIncreass = angleIncreass;
        this.currentAngle = 0;
        soundWing = new AmbientSound(dragon, 180, SoundInit.soundMap.get("dragon_wing_flap"), 1);
        soundWing.setVolume(4.0f);
    }

    /**
     * The branches are exclusive and ordered: calamity beats diving, and wandering runs only while
     * flying with no cake to approach. The water check comes after, so a dragon already moved this
     * tick still lands.
     */
    public void update() {
        if (this.dragon.isFlying()) {
            soundWing.update();
        }
        if (this.dragon.isCalamity()) {
            this.goUp();
        } else if (this.dragon.isDiving()) {
            this.diveAttack();
        } else if (this.dragon.isFlying() && this.dragon.cake == null) {
            this.goFlyMyDragon();
        }
        if (dragon.func_70090_H()) {
            this.dragon.setFlying(false);
        }
    }

    private void flyToTarget() {
        if (this.dragon.currentFlightTarget != null) {
            // Offsets to the block's horizontal centre and one block above it; only their signs
            // are used below.
            double targetX = (double) this.dragon.currentFlightTarget.func_177958_n() + 0.5D
                    - this.dragon.func_226277_ct_();
            double targetY = (double) this.dragon.currentFlightTarget.func_177956_o() + 1.0D
                    - this.dragon.func_226278_cu_();
            double targetZ = (double) this.dragon.currentFlightTarget.func_177952_p() + 0.5D
                    - this.dragon.func_226281_cx_();

            // Each axis eases 8% per tick toward a fixed cruise speed of 0.6 in the target's
            // direction, so from rest toward positive X it moves 0.048 the first tick and
            // approaches 0.6. Vertical uses 0.7 at 5%.
            double motionX = this.dragon.func_213322_ci().field_72450_a
                    + (Math.signum(targetX) * 0.6D - this.dragon.func_213322_ci().field_72450_a) * 0.08;
            double motionY = this.dragon.func_213322_ci().field_72448_b
                    + (Math.signum(targetY) * 0.7 - this.dragon.func_213322_ci().field_72448_b) * 0.05;
            double motionZ = this.dragon.func_213322_ci().field_72449_c
                    + (Math.signum(targetZ) * 0.6 - this.dragon.func_213322_ci().field_72449_c) * 0.08;
            this.dragon.func_213293_j(motionX, motionY, motionZ);

            // Converts the new heading to a yaw and turns a tenth of the wrapped difference per
            // tick, so a 90 degree gap turns 9 degrees now.
            float angle = (float) (Math.atan2(motionZ, motionX) * 180.0D / 3.141592653589793D) - 90.0F;
            float rotation = MathHelper.func_76142_g(angle - this.dragon.field_70177_z);
            this.dragon.field_191988_bg = 0.5F;
            this.dragon.field_70177_z += rotation / 10.0F;

            this.rotatePitch(motionY);
        }
    }

    /**
     *
     * Wanders at night or when protected from daylight burn,
     * staying near the attack target if there is one.
     *
     */
    private void goFlyMyDragon() {
        // Wanders only when not landing and either it is night or the dragon is shielded from
        // daylight burn.
        if (!this.dragon.shouldLand() && (!world.func_72935_r() ||
                Helpers.getDuck(dragon).isProtectedFromNMCDaylightBurn())) {
            // Move the home position near the attack target.
            if (this.dragon.func_70638_az() != null && this.world.func_82737_E() % 100L == 0L) {
                Vector3d targetPos = this.dragon.func_70638_az().func_213303_ch();
                BlockPos surface = EntityHelper.getSurfaceLevel(this.world, this.dragon.func_70638_az()
                        .func_233580_cy_());
                this.dragon.spawnPos = new BlockPos(targetPos.func_82615_a(), Math.min(this.dragon.func_226278_cu_(),
                        surface.func_177956_o() + 30), targetPos.func_82616_c());
            }
            // Reset targetPos.
            if (this.dragon.currentFlightTarget != null && (!this.world.func_175623_d(this.dragon.currentFlightTarget) ||
                    this.dragon.currentFlightTarget.func_177956_o() < 1 ||
                    this.world.func_180495_p(this.dragon.currentFlightTarget.func_177984_a()).func_177230_c() ==
                            Blocks.field_150355_j)) {
                this.dragon.currentFlightTarget = null;
            }
            // Push up when blocked horizontally
            if (this.dragon.field_70123_F && !this.dragon.field_70124_G) {
                this.dragon.func_213293_j(this.dragon.func_213322_ci().field_72450_a, 0.1D, this.dragon
                        .func_213322_ci().field_72449_c);
            }
            // A new target is picked when none exists, on a random 1 in 30 tick, within 8 blocks
            // of the old one, or while blocked.
            if (this.dragon.currentFlightTarget == null || this.random.nextInt(30) == 0 || this.dragon
                    .func_70092_e(this.dragon.currentFlightTarget.func_177958_n(), this.dragon
                            .currentFlightTarget.func_177956_o(), this.dragon.currentFlightTarget.func_177952_p())
                    < 64.0D || this.dragon.field_70123_F) {
                // Offsets run from -6 to 6 horizontally and -1 to 1 vertically around the dragon.
                double x = random.nextInt(7) - random.nextInt(7);
                double y = random.nextInt(3) - 1;
                double z = random.nextInt(7) - random.nextInt(7);

                if (this.dragon.field_70123_F) {
                    // When blocked, the offsets are multiplied by the negated components of a
                    // ten-block look vector, giving much larger jumps.
                    Vector3d dir = Vector3d.func_189986_a(this.dragon.field_70125_A,
                            this.dragon.field_70177_z).func_186678_a(10);
                    x = x * -dir.field_72450_a;
                    z = z * -dir.field_72449_c;
                }

                BlockPos newTarget = new BlockPos((int) this.dragon.func_226277_ct_() + x,
                        (int) this.dragon.func_226278_cu_() + y, (int) this.dragon.func_226281_cx_() + z);
                // Beyond 24 blocks from home (576 is 24 squared) the target is redrawn within
                // about 15 blocks of home and raised 5 if it sits under 5 blocks above the
                // surface.
                if (this.dragon.spawnPos != null && this.dragon.spawnPos.func_177951_i(newTarget) > 576D) {
                    newTarget = this.dragon.spawnPos.func_177982_a(random.nextInt(16) - random.nextInt(16),
                            random.nextInt(7) - 3, random.nextInt(16) - random.nextInt(16));
                    if (newTarget.func_177956_o() - EntityHelper.getSurfaceLevel(world,newTarget).func_177956_o() < 5) {
                        newTarget = newTarget.func_177981_b(5);
                    }
                }
                this.dragon.currentFlightTarget = newTarget;

                // A target inside a non-air block is discarded and retried on a later tick.
                if (this.world.func_180495_p(this.dragon.currentFlightTarget) != Blocks.field_150350_a
                        .func_176223_P()) {
                    this.dragon.currentFlightTarget = null;
                }
            }
        }
        // Fly away during the day unless protected from burning.
        if (!Helpers.getDuck(dragon).isProtectedFromNMCDaylightBurn()
                && world.func_72935_r() && !this.dragon.isTamed()) {
            this.flyFromAway();
            this.dragon.func_70624_b(null);
        }
        this.flyToTarget();
    }

    /**
     * Sets home to the current position if absent, then picks a far random point from it with
     * radius 60 and a height up to 200 above the dragon, re-rolled on arrival within 8 blocks.
     */
    private void flyFromAway() {
        if (this.dragon.spawnPos == null) {
            this.dragon.spawnPos = new BlockPos(this.dragon.func_233580_cy_());
        }

        if (this.dragon.currentFlightTarget == null || this.dragon.func_70092_e(this.dragon
                .currentFlightTarget.func_177958_n(), this.dragon.currentFlightTarget.func_177956_o(),
                this.dragon.currentFlightTarget.func_177952_p()) < 64.0D) {
            this.dragon.currentFlightTarget = EntityHelper.getRandomPos(this.world, this.random, this
                            .dragon.spawnPos, 60, (int) (this.dragon.func_226278_cu_() + 200D));
        }

        // Removes the dragon from the world once no player is within 150 blocks.
        if (this.world.func_217362_a(this.dragon, 150D) == null) {
            this.dragon.func_70106_y();
        }
    }

    protected void rotatePitch(double motionY) {
        // Zero vertical motion leaves the tilt unchanged.
        if (motionY > 0) {
            currentAngle += this.angleIncreass;
        } else if (motionY < 0) {
            currentAngle -= this.angleIncreass;
        }
        this.dragon.field_70125_A = MathHelper.func_76125_a(currentAngle, minAngle, maxAngle);
    }

    protected void goUp() {
        // Climbs 0.4 per tick until 50 blocks above the surface under the dragon, then hovers with
        // all motion zeroed.
        if (this.dragon.func_226278_cu_() < EntityHelper.getSurfaceLevel(world, this.dragon.func_233580_cy_())
                .func_177981_b(50).func_177956_o()) {
            this.dragon.func_213293_j(0, 0.4f, 0);
        } else {
            this.dragon.func_213293_j(0, 0.0f, 0);
        }
    }

    protected void diveAttack() {
        // Any collision, a lost attack target, a cake to approach or an unset dive block cancels
        // the dive and clears the flag.
        if (this.dragon.dive == null || (this.dragon.field_70123_F || this.dragon.field_70124_G) || this
                .dragon.func_70638_az() == null || this.dragon.cake != null) {
            this.dragon.dive = null;
            this.dragon.setDive(false);
            return;
        }
        EntityHelper.faceBlock(this.dragon, this.dragon.dive, 80, 80);
        double motionX = this.dragon.dive.func_177958_n() - this.dragon.func_226277_ct_();
        double motionY = this.dragon.dive.func_177956_o() - this.dragon.func_226278_cu_();
        double motionZ = this.dragon.dive.func_177952_p() - this.dragon.func_226281_cx_();
        // Velocity is the unit direction to the dive block times 1.5, so a block 3 ahead and 4
        // below gives 0.9 forward and 1.2 down per tick.
        Vector3d motion = new Vector3d(motionX, motionY, motionZ).func_72432_b().func_216372_d(1.5D, 1.5D, 1.5D);
        this.dragon.func_213317_d(motion);
    }

}
