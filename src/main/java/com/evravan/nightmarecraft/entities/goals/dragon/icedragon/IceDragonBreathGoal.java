/*
 * Frost-breath attack that runs a fixed 50-tick sequence. When checked, it starts with a 1-in-20
 * chance if the target is alive and between 7 and 12 blocks away. It locks onto the target's
 * position when it begins. From tick 19 through 37 it sweeps damaging ray traces and particles in
 * front of the dragon. Each hit deals 60 damage and sets a 200-tick frozen state through
 * LivingEntityDuck.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.icedragon;

import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nightmarecraft.particles.ParticlesType;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class IceDragonBreathGoal extends Goal {

    protected IceDragonEntity dragon;
    protected World          world;
    protected Random         rand;

    protected int ANIMATION_TIMER = 0;
    protected int ANIMATION_TIME = 50;
    protected int ANIMATION_KEY1 = 18;
    protected int ANIMATION_KEY2 = 38;

    protected int nbAttack = 0;
    /**
     * Captured once in func_75249_e, raised by target.func_70047_e(); the dragon keeps facing this
     * fixed point even if the target moves afterwards.
     */
    protected Vector3d targetPos;

    protected Vector3d startOffset = new Vector3d(-0.6D, 2.5D, 4.5D);
    protected Vector3d endOffset = new Vector3d(-1.8D, 2.5D, 4.5D);

    public IceDragonBreathGoal(IceDragonEntity dragon) {
        this.dragon = dragon;
        world = dragon.field_70170_p;
        rand = world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        if (dragon.func_70638_az() != null && rand.nextInt(20) == 0) {
            LivingEntity target = dragon.func_70638_az();
            double curDist = (double)dragon.func_70032_d(target);
            return curDist > 7 && curDist < 12 && target.func_70089_S();
        }
        return false;
    }

    private void onAttack() {
        // The offsets differ only in X, by 1.2, so difY and difZ are zero and only the sideways
        // offset changes as the breath goes on.
        double difX = (startOffset.field_72450_a - endOffset.field_72450_a);
        double difY = (startOffset.field_72448_b - endOffset.field_72448_b);
        double difZ = (startOffset.field_72449_c - endOffset.field_72449_c);

        double breathTime = (double)(ANIMATION_KEY2 - ANIMATION_KEY1);
        double breathCurTime = (double)(ANIMATION_TIMER - ANIMATION_KEY1);

        // With breathTime 20, percentTime runs from 0.05 at tick 19 to 0.95 at tick 37.
        double percentTime = breathCurTime / breathTime;


        Vector3d startPos = EntityHelper.getOffsetPosFromRot(dragon, startOffset.func_72441_c(difX * percentTime, difY * percentTime, difZ * percentTime));
        // The end point's X offset moves twice as fast as the start point's: at 0.5 it is -0.6 +
        // 1.2 = 0.6. Its height is then replaced by the locked target height.
        Vector3d endPos = EntityHelper.getOffsetPosFromRot(dragon, startOffset.func_72441_c(difX * percentTime * 2, 0, difZ * percentTime * 2));

        endPos = new Vector3d(endPos.field_72450_a, targetPos.field_72448_b, endPos.field_72449_c);

        Vector3d motion = EntityHelper.normalizeDist(dragon.func_213303_ch().func_72441_c(0, 2.5, 0), endPos);
        // The motion comes from EntityHelper.normalizeDist between a point 2.5 above the dragon
        // and endPos. It is scaled by 9 and added to startPos, so the trace runs parallel to that
        // line instead of starting at the dragon itself.
        Vector3d endTrace = startPos.func_178787_e(motion.func_186678_a(9));

        // Three rays run at 2.5, 1.5 and 0.5 below the locked target height (i = -2.5, -1.5,
        // -0.5), which widens the breath vertically.
        for (float i = -2.5F; i < 0.0F; i += 1.0F) {
            List<Vector3d> laser = RayTraceHelper.getRayTracePoints(world, startPos, new Vector3d(endTrace.field_72450_a, endPos.field_72448_b + i, endTrace.field_72449_c), 15D, false);

            RayTraceHelper.hitEntityInRay(dragon, laser, (entity) -> appliedDamage(entity));
        }

        EntityHelper.spawnParticles(world, ParticlesType.iceDragonBreath, startPos, motion.func_186678_a(1.2D), new Vector3d(0.5D, 0.5D, 0.5D), new Vector3d(0.4D, 0.4D, 0.4D), 100);
    }



    /**
     * Always returns true after applying 60 damage and 200 ticks of frozen state.
     */
    public boolean appliedDamage(LivingEntity entity) {
        entity.func_70097_a(DamageSource.func_76358_a(dragon), 60);
        ((LivingEntityDuck)entity).setFrozen(200);

        return true;
    }

    @Override
    public void func_75249_e() {
        ANIMATION_TIMER = 0;

        dragon.setBreath(true);
        // Navigation is cleared here and again on every tick, so the dragon holds its place for
        // the whole breath.
        dragon.func_70661_as().func_75499_g();

        LivingEntity target = dragon.func_70638_az();
        this.targetPos = target.func_213303_ch().func_72441_c(0D, target.func_70047_e(), 0D);
    }

    @Override
    public void func_75251_c() {
        dragon.setBreath(false);
    }

    @Override
    public void func_75246_d() {
        ANIMATION_TIMER++;

        EntityHelper.faceVec(dragon, targetPos, 180f, 180f);

        dragon.func_70661_as().func_75499_g();

        if (ANIMATION_TIMER > ANIMATION_KEY1 && ANIMATION_TIMER < ANIMATION_KEY2) {
            onAttack();
        }
    }

    @Override
    public boolean func_75253_b() {
        // Ends once the timer reaches 50, after the breath window at ticks 19 to 37.
        return ANIMATION_TIMER < ANIMATION_TIME;
    }

}
