/*
 * Two-phase grab for the skeleton cyclops, tracked by PHASE. In GRAB, a counter reaches
 * ANIMATION_GRAB_KEY, where a close, faced target may call func_184205_a on the cyclops; at
 * ANIMATION_GRAB_TIME the goal moves to RIB if func_184188_bt() is non-empty, or ends otherwise.
 * RIB deals 600 damage to the first living entry at ANIMATION_RIB_KEY and ends at
 * ANIMATION_RIB_TIME. shouldContinue is the only stop signal, and func_75251_c clears both
 * animation flags and calls func_233575_bb_ on each living entry still in func_184188_bt().
 */
package com.evravan.nightmarecraft.entities.goals.cyclops;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class CyclopsGrabGoal extends Goal {

    private enum PHASE {
        GRAB,
        RIB
    }

    private SkeletonCyclopsEntity cyclops;
    private World world;
    private Random rand;
    private int ANIMATION_GRAB_KEY = 14;
    private int ANIMATION_GRAB_TIME = 24;
    private int ANIMATION_GRAB_TIMER = 0;
    private int ANIMATION_RIB_KEY = 26;
    private int ANIMATION_RIB_TIME = 42;
    private int ANIMATION_RIB_TIMER = 0;
    /**
     * Taken once at start, so the cyclops keeps facing where the target stood rather than
     * following it.
     */
    private Vector3d target;
    private boolean shouldContinue = false;
    private PHASE phase;

    private float dist = 4.5F;

    public CyclopsGrabGoal(SkeletonCyclopsEntity cyclops) {
        this.cyclops = cyclops;
        this.world = cyclops.field_70170_p;
        this.rand = world.field_73012_v;
        this.func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity attackTarget = cyclops.func_70638_az();
        // With nbOfAttack 3, nextInt(6) == 0 passes one check in six. The distance test against
        // dist*dist (20.25) runs only after the earlier checks pass.
        return attackTarget != null && !cyclops.isDoingThings() && rand.nextInt(cyclops.nbOfAttack * 2) == 0
                && cyclops.func_70068_e(attackTarget) < dist*dist;
    }

    @Override
    public void func_75249_e() {
        // Both timers and the phase are reset here, so a later run of the same instance reaches
        // the key values again instead of starting past them.
        this.ANIMATION_GRAB_TIMER = 0;
        this.ANIMATION_RIB_TIMER = 0;
        cyclops.setGrabbing(true);
        cyclops.func_70661_as().func_75499_g();
        target = cyclops.func_70638_az().func_213303_ch();
        shouldContinue = true;
        phase = PHASE.GRAB;
        cyclops.func_184185_a(SoundInit.soundMap.get("cyclops_grab"), 1.5F, Helpers.getRandomPitch());
    }

    @Override
    public void func_75246_d() {
        EntityHelper.faceVec(cyclops, target, 700000, 700000);
        if(phase == PHASE.GRAB) {
            updateGrab();
        } else {
            updateRib();
        }

    }

    private void updateGrab() {
        ANIMATION_GRAB_TIMER++;
        if(ANIMATION_GRAB_TIMER == ANIMATION_GRAB_KEY) {
            LivingEntity targetEntity = cyclops.func_70638_az();
            // The target is read again at this point. It must still pass isFacingEntity with
            // 30.0F, be within dist, and win a 40% roll. When no func_184205_a call happens and
            // func_184188_bt() is empty, the goal ends at ANIMATION_GRAB_TIME.
            if(targetEntity != null && EntityHelper.isFacingEntity(cyclops, targetEntity, 30.0F) && cyclops.func_70068_e(targetEntity) < dist*dist && rand.nextFloat() < 0.4F) {
                targetEntity.func_184205_a(cyclops, true);
            }
        }

        // setGrabbing(false) runs in both branches, so the grab flag is dropped whether the goal
        // moves to RIB or stops.
        if(ANIMATION_GRAB_TIMER >= ANIMATION_GRAB_TIME) {
            if(!cyclops.func_184188_bt().isEmpty()) {
                phase = PHASE.RIB;
                cyclops.setRibbing(true);
                cyclops.func_184185_a(SoundInit.soundMap.get("cyclops_rip"), 1.5F, Helpers.getRandomPitch());
            } else {
                shouldContinue = false;
            }
            cyclops.setGrabbing(false);
        }
    }

    private void updateRib() {
        ANIMATION_RIB_TIMER++;
        // Example: RIB counts from 0, so the 600 damage lands on the 26th RIB call, which is the
        // 50th call overall after the 24 GRAB calls; the goal ends on the 66th.
        if(ANIMATION_RIB_TIMER == ANIMATION_RIB_KEY) {
            // The entry from the grab phase may have left by now.
            Entity e = cyclops.func_184188_bt().isEmpty() ? null : cyclops.func_184188_bt().get(0);
            // instanceof is also false for null, which covers the empty case.
            if(e instanceof LivingEntity) {
                LivingEntity targetEntity = (LivingEntity)e;
                targetEntity.func_70097_a(DamageSource.func_76358_a(cyclops), 600F);
            }
        }

        if(ANIMATION_RIB_TIMER >= ANIMATION_RIB_TIME) {
            shouldContinue = false;
        }
    }

    @Override
    public void func_75251_c() {
        cyclops.setGrabbing(false);
        cyclops.setRibbing(false);

        // Every living entry is handled, not just the first one; entries that are not living are
        // left alone.
        for(Entity e : cyclops.func_184188_bt()) {
            if(!(e instanceof LivingEntity)) {
                continue;
            }
            e.func_233575_bb_();
        }
    }

    @Override
    public boolean func_75253_b() {
        return shouldContinue;
    }
}
