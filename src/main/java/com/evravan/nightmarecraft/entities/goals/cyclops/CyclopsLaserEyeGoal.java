/*
 * Sweeps an eye laser from the cyclops at a target in a far distance band. The target's
 * func_213303_ch() is taken once at start and faced on every call. After 10 calls on
 * rotationTimer, the laser-eye flag is set and ANIMATION_TIMER counts up, firing one laser per
 * call from 16 to 22. getLaserPos and getHitPos share one progress fraction, so as it grows the
 * start rises and the end moves further from the stored point.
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

public class CyclopsLaserEyeGoal extends Goal {

    private SkeletonCyclopsEntity cyclops;
    private World world;
    private Random rand;

    private int ANIMATION_KEY1 = 16;
    private int ANIMATION_KEY2 = 22;
    private int ANIMATION_TIME = 34;
    private int ANIMATION_TIMER = 0;

    private Vector3d target;

    private int rotationTimer = 0;

    /**
     * Serves as the upper distance bound in the start check (squared to 900) and as the full
     * length of the end-point shift in getHitPos.
     */
    private int attackRange = 30;

    private LaserParticlesData data = new LaserParticlesData(2F, 15, LaserParticlesData.LASER_SIZE.NORMAL);

    public CyclopsLaserEyeGoal(SkeletonCyclopsEntity cyclops) {
        this.cyclops = cyclops;
        this.world = cyclops.field_70170_p;
        this.rand = world.field_73012_v;
        this.func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {

        LivingEntity target = cyclops.func_70638_az();
        // The band between 100 and 900 overlaps CyclopsLaserClubGoal's band of 64 to 225 from 100
        // to 225, so both goals can be eligible for the same target.
        if(target != null && !cyclops.isDoingThings() && rand.nextInt(cyclops.nbOfAttack * 4) == 0) {
            double dist = cyclops.func_70068_e(target);
            return dist > 100 && dist < attackRange * attackRange;
        }

        return false;
    }

    @Override
    public void func_75249_e() {
        this.rotationTimer = 0;
        this.ANIMATION_TIMER = 0;
        cyclops.func_70661_as().func_75499_g();
        // Taken once. Unlike CyclopsLaserClubGoal, nothing refreshes it after the turn, so the
        // sweep aims at where the target stood at start.
        target = cyclops.func_70638_az().func_213303_ch();
        EntityHelper.faceVec(cyclops, target, 36000F, 36000F);
        cyclops.func_184185_a(SoundInit.soundMap.get("cyclops_lasereye"), 1.5F, Helpers.getRandomPitch());
    }

    @Override
    public void func_75251_c() {
        cyclops.setLaserEye(false);
    }

    @Override
    public void func_75246_d() {
        cyclops.func_70661_as().func_75499_g();

        EntityHelper.faceVec(cyclops, target, 36000, 36000);

        if(rotationTimer < 10) {
            rotationTimer++;
            if(rotationTimer == 10) {
                cyclops.setLaserEye(true);
            }
        } else {
            ANIMATION_TIMER++;

            // The window is inclusive, giving 7 firing calls; the fraction used below is 0 on the
            // first call and 1 on the last.
            if(ANIMATION_TIMER >= ANIMATION_KEY1 && ANIMATION_TIMER <= ANIMATION_KEY2) {

                Vector3d start = getLaserPos();
                Vector3d end = getHitPos();
                Vector3d color = cyclops.getTypeSkin() == 0 ? new Vector3d(0.0D, 0.5D, 1.0D) : new Vector3d(1.0D, 0.0D, 0.0D);

                RayTraceHelper.fireLaser(cyclops, start, end, 15D, false, 20D, true, 1,
                        data, color, hitEntity -> true);
            }
        }
    }

    /**
     * The base point is 4.2 above the cyclops plus the x and z parts of func_70040_Z() scaled by
     * 2.7, and it then rises by up to 1.5. Example: at ANIMATION_TIMER 19 the fraction is 3 / 6 =
     * 0.5, so the start sits 0.75 above the base.
     */
    private Vector3d getLaserPos() {
        Vector3d look = cyclops.func_70040_Z().func_186678_a(2.7);
        Vector3d startingPos = cyclops.func_213303_ch().func_72441_c(0, 4.2, 0)
                .func_72441_c(look.field_72450_a, 0, look.field_72449_c);
        double distToTravel = 1.5;
        double time = ANIMATION_TIMER - ANIMATION_KEY1;
        double maxTime = ANIMATION_KEY2 - ANIMATION_KEY1;
        double percent = time/maxTime;
        return startingPos.func_72441_c(0, distToTravel * percent, 0);
    }

    /**
     * Example: at ANIMATION_TIMER 16 the end is the stored point itself. At 22 the fraction is 1,
     * so the end is shifted by func_70040_Z() scaled by the full 30 of attackRange.
     */
    private Vector3d getHitPos() {
        double time = ANIMATION_TIMER - ANIMATION_KEY1;
        double maxTime = ANIMATION_KEY2 - ANIMATION_KEY1;
        double percent = time/maxTime;

        Vector3d look = cyclops.func_70040_Z().func_186678_a(attackRange * percent);
        return target.func_178787_e(look);
    }

    @Override
    public boolean func_75253_b() {
        // The timer stays 0 during the 10-call turn, so the goal continues then; it ends once
        // ANIMATION_TIMER reaches 34.
        return ANIMATION_TIMER < ANIMATION_TIME;
    }

}
