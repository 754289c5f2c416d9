/*
 * Runs the skeleton boss's area block attack, a shockwave around the boss that knocks back and
 * damages nearby living entities. It starts only when the boss's shouldBlock flag is set, and the
 * raging blow goal sets that flag when it ends. When the timed animation turns it on, the parent
 * attack goal plays the block sound. The hit enables anger from hits and the anvil check, and
 * resetting the goal clears shouldBlock so each block needs a new trigger.
 */
package com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.boss;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.ISkeletonBoss;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.goals.global.BasicStaticAttackGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class SkeletonBossBlockGoal extends BasicStaticAttackGoal {

    protected SkeletonBossEntity entity;

    public SkeletonBossBlockGoal(SkeletonBossEntity entity, int animationKey, int animationTime) {
        // Passes 0 as the attack count to the parent, unlike the slice and raging blow goals,
        // which take theirs from the caller.
        super(entity, animationKey, animationTime, 0);
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        //check if a goal of the same type is already running
        if( !entity.goalAllowedToExecute( this ) )
            return false;

        if(entity.isWaiting())
            return false;

        if(entity.isDoingThing())
            return false;

        // shouldBlock is the only trigger beyond the shared busy checks; the parent's own start
        // conditions are not consulted.
        return entity.shouldBlock;
    }

    @Override
    public void setAttack(boolean flag) {
        // The sound plays only when blocking turns on, not when it turns off.
        this.entity.setBlocking(flag);

        if(flag)
            entity.func_184185_a(SoundInit.soundMap.get("skeleton_king_block_sfx"), this.entity.func_70599_aP(), Helpers.getRandomPitch());
    }

    @Override
    public void playSound() {

        //block sfx is played before this, so doing nothing here.

    }

    @Override
    public void onAttack() {
        this.entity.onAttackGoal(this);
        // This re-enables anger from hits, which the raging blow turned off.
        this.entity.setGetAngyFromHits(true);
        this.entity.setReadyForAnvilCheck(true);

        BlockPos center = entity.func_233580_cy_();

        // The inner box spans 5 blocks horizontally and 4 vertically around the boss; the outer
        // box spans 10 horizontally with the same height.
        AxisAlignedBB box1 = new AxisAlignedBB(center.func_177982_a(-5, -4, -5), center.func_177982_a(5, 4, 5));
        AxisAlignedBB box2 = new AxisAlignedBB(center.func_177982_a(-10, -4, -10), center.func_177982_a(10, 4, 10));

        List<LivingEntity> close = world.func_225317_b(LivingEntity.class, box1);
        List<LivingEntity> far = world.func_225317_b(LivingEntity.class, box2);
        // Removing the inner list from the outer one leaves a ring, so each entity is hit once at
        // the strength for its zone.
        far.removeAll(close);

        for(LivingEntity e: close) {
            if(e instanceof ISkeletonBoss)
                continue;

            // Entities in the inner zone take a knockback of 5.0 and 30 damage.
            EntityHelper.knockBackEntityFromOtherEntity(entity, e, 5.0d, (double)0.4f);
            e.func_70097_a(DamageSource.func_76358_a( entity ), 30.0f);
        }

        for(LivingEntity e: far) {
            if(e instanceof ISkeletonBoss)
                continue;

            // Entities in the ring get half of that: a knockback of 2.5 and 15 damage.
            EntityHelper.knockBackEntityFromOtherEntity(entity, e, 2.5d, (double)0.4f);
            e.func_70097_a(DamageSource.func_76358_a( entity ), 15.0f);
        }
    }

    @Override
    public void func_75251_c() {
        // Clearing the trigger before the parent reset stops the block from repeating until the
        // raging blow sets it again.
        this.entity.shouldBlock = false;
        super.func_75251_c();
    }
    
}
