/*
 * Fires lasers from an offset point on the cyclops at a target in a middle distance band. On start
 * it fixes target through EntityHelper.normalizeDist, aimed at a quarter of the target's
 * func_213302_cg() above its func_213303_ch(), and toFace at half that height. Each func_75246_d
 * call first spends 10 calls on rotationTimer, raising the laser-club flag and recomputing target
 * on the last one. It then counts ANIMATION_TIMER, fires on calls 24 through 40 and ends at 50.
 */
package com.evravan.nightmarecraft.entities.goals.cyclops;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.LaserParticlesData;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class CyclopsLaserClubGoal extends Goal {

    private SkeletonCyclopsEntity cyclops;
    private World world;
    private Random rand;

    private int ANIMATION_KEY1 = 24;
    private int ANIMATION_KEY2 = 40;
    private int ANIMATION_TIME = 50;
    private int ANIMATION_TIMER = 0;

    private Vector3d target;
    private Vector3d toFace;

    private int rotationTimer = 0;

    /**
     * Static, so every instance shares this offset for getOffsetPosFromRot. It is never
     * reassigned.
     */
    private static Vector3d offset = new Vector3d(-0.6, 2.4, 5.3F);

    private LaserParticlesData data = new LaserParticlesData(2F, 5, LaserParticlesData.LASER_SIZE.NORMAL);

    public CyclopsLaserClubGoal(SkeletonCyclopsEntity cyclops) {
        this.cyclops = cyclops;
        this.world = cyclops.field_70170_p;
        this.rand = world.field_73012_v;
        this.func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {

        LivingEntity target = cyclops.func_70638_az();
        // Uses nbOfAttack * 4, half the odds of the club and grab rolls; for example, nbOfAttack 3
        // gives nextInt(12), one check in twelve.
        if(target != null && !cyclops.isDoingThings() && rand.nextInt(cyclops.nbOfAttack * 4) == 0) {
            double dist = cyclops.func_70068_e(target);
            // 225 is 15 × 15 and 64 is 8 × 8, so this band lies beyond the 20.25 bound used by
            // CyclopsClubGoal.
            return dist < 225 && dist > 64;
        }
        return false;

    }

    @Override
    public void func_75249_e() {
        LivingEntity entityTarget = cyclops.func_70638_az();
        this.rotationTimer = 0;
        this.ANIMATION_TIMER = 0;
        cyclops.func_70661_as().func_75499_g();
        // target is not used as an end point directly. In func_75246_d it goes through
        // func_186678_a with RayTraceHelper.LASER_MAX_DIST before being combined with the start
        // point.
        target = EntityHelper.normalizeDist(EntityHelper.getOffsetPosFromRot(cyclops, offset),
                entityTarget.func_213303_ch().func_72441_c(0, entityTarget.func_213302_cg() / 4.0F, 0));
        toFace = entityTarget.func_213303_ch().func_72441_c(0, entityTarget.func_213302_cg() / 2.0F, 0);
        EntityHelper.faceVec(cyclops, target, 36000F, 36000F);
        cyclops.func_184185_a(SoundInit.soundMap.get("cyclops_laserclub"), 1.5F, Helpers.getRandomPitch());
    }

    @Override
    public void func_75251_c() {
        cyclops.setLaserClub(false);
    }

    @Override
    public void func_75246_d() {
        cyclops.func_70661_as().func_75499_g();

        EntityHelper.faceVec(cyclops, toFace, 36000, 36000);

        // The first 10 calls go to rotationTimer. ANIMATION_TIMER stays 0 throughout them, which
        // keeps func_75253_b true.
        if(rotationTimer < 10) {
            rotationTimer++;
            // target is recomputed now that faceVec has run for 10 calls. If the target is gone,
            // the value from start is kept.
            if(rotationTimer == 10) {
                cyclops.setLaserClub(true);
                LivingEntity entityTarget = cyclops.func_70638_az();
                if(entityTarget != null) {
                    target = EntityHelper.normalizeDist(EntityHelper.getOffsetPosFromRot(cyclops, offset),
                            entityTarget.func_213303_ch().func_72441_c(0, entityTarget.func_213302_cg() / 4.0F, 0));
                }
            }
        } else {
            ANIMATION_TIMER++;

            // The bounds are inclusive, so lasers fire on 17 calls (24 to 40). newPos is read
            // again on each call, so the start point follows the cyclops.
            if(ANIMATION_TIMER >= ANIMATION_KEY1 && ANIMATION_TIMER <= ANIMATION_KEY2) {
                Vector3d newPos = EntityHelper.getOffsetPosFromRot(cyclops, offset);

                Vector3d motion = target.func_186678_a(RayTraceHelper.LASER_MAX_DIST);
                Vector3d color = cyclops.getTypeSkin() == 0 ? new Vector3d(0, 0.5, 1) : new Vector3d(1, 0.1F, 0);
                Vector3d targetPos = newPos.func_178787_e(motion);
                // Start and end get the same x and z shifts, stepping up from -0.2 by 0.2, so
                // every beam keeps the same direction.
                for(float i = -0.2F; i <= 0.2; i += 0.2) {
                    for(float j = -0.2F; j <= 0.2; j += 0.2) {
                        // Apart from the positions, every call passes the same arguments, and the
                        // filter hitEntity -> true accepts every entity that is hit.
                        RayTraceHelper.fireLaser(cyclops, newPos.func_72441_c(i, 0, j),
                                targetPos.func_72441_c(i, 0, j),
                                15F, false, 17F, true, 1, data, color,
                                hitEntity -> true);
                    }
                }
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        // Strict <, so the goal stops once ANIMATION_TIMER reaches 50.
        return ANIMATION_TIMER < ANIMATION_TIME;
    }

}
