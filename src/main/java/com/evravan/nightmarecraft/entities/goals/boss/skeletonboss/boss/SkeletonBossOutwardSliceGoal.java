/*
 * Runs the skeleton boss's standard slice attack against the area around the target position the
 * parent attack goal records. It yields to rage, waiting and other actions, then defers to the
 * parent's range checks. On the hit it damages each non-boss living entity in the box. If the hit
 * damages no one, the boss's hitCount goes up; the raging blow goal resets that counter.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.ISkeletonBoss;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.goals.global.BasicStaticAttackGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

public class SkeletonBossOutwardSliceGoal extends BasicStaticAttackGoal {

    protected SkeletonBossEntity entity;

    public SkeletonBossOutwardSliceGoal(SkeletonBossEntity entity, int animationKey, int animationTime, int nbAttack) {
        super(entity, animationKey, animationTime, nbAttack);
        this.entity = entity;
        
        // update distance based on the entity
        this.dist = entity.getReach();

        // This replaces the mutex flags with TARGET only.
        func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {

        //check if a goal of the same type is already running
        if( !entity.goalAllowedToExecute( this ) )
            return false;

        if(entity.shouldRage())
            return false;
            
        if(entity.isWaiting())
            return false;

        if(entity.isDoingThing())
            return false;

        return super.func_75250_a();
    }

    @Override
    public void setAttack(boolean flag) {
        entity.setSlice(flag);

        if(flag)
            entity.func_184185_a(SoundInit.soundMap.get("skeleton_king_slice_sfx"), this.entity.func_70599_aP(), Helpers.getRandomPitch());
    }

    @Override
    public void playSound() {
        entity.func_184185_a(SoundInit.soundMap.get("skeleton_king_entity_fight"), this.entity.func_70599_aP(), Helpers.getRandomPitch());
    }

    @Override
    public void onAttack() {
        this.entity.onAttackGoal(this);

        // The hit box reaches 3 blocks out horizontally, 3 down and 5 up from the target position.
        AxisAlignedBB box = new AxisAlignedBB(targetPos.func_72441_c(-3, -3, -3), targetPos.func_72441_c(3, 5, 3));
        boolean miss = true;
        for (LivingEntity e : world.func_217357_a(LivingEntity.class, box)) {
            if (!e.equals(entity) && !(e instanceof ISkeletonBoss)) {
                // A non-blocking entity takes 60 damage and marks the swing as a hit.
                if(!e.func_184585_cz()) {
                    e.func_70097_a(DamageSource.func_76358_a(entity), 60.0f);
                    miss = false;

                } else {
                    // A blocking entity's active item takes 20 durability damage, and the entity
                    // takes no damage, so a blocked swing still counts as a miss.
                    e.func_184607_cu().func_222118_a(20, e, playerIn -> playerIn.func_213334_d(e.func_184600_cs()));
                }

            }

        }

        // Only a swing with no damaged entity adds to hitCount, whether the area was empty or
        // everyone blocked.
        if(miss)
        {
            entity.hitCount++;
        }
    }
}
