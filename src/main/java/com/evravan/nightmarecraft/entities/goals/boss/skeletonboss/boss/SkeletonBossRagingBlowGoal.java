/*
 * Runs the skeleton boss's heavy raging blow once the boss is allowed to rage, then chains into
 * the block attack. While the animation runs, the boss becomes anvil vulnerable once the timer
 * passes the key frame. On the hit it damages the area around the target, disables rage and anger
 * from hits, and gives priority to the block goal. Resetting clears vulnerability and the hit
 * counter and sets shouldBlock, which is the block goal's trigger.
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

public class SkeletonBossRagingBlowGoal extends BasicStaticAttackGoal {

    protected SkeletonBossEntity entity;
    /**
     * Makes sure anvil vulnerability is switched on once per run rather than every tick; the reset
     * clears it.
     */
    protected boolean anvilVulnerableDebounce = false;

    public SkeletonBossRagingBlowGoal(SkeletonBossEntity entity, int animationKey, int animationTime, int nbAttack) {
        super(entity, animationKey, animationTime, nbAttack);
        this.entity = entity;
        
        // update distance based on the entity
        this.dist = entity.getReach();

        func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        //check if a goal of the same type is already running
        if( !entity.goalAllowedToExecute( this ) )
            return false;

        if(entity.isWaiting())
            return false;

        // A pending block (shouldBlock still set) prevents another raging blow until the block
        // goal has cleared the flag.
        if(!entity.canRage() || entity.shouldBlock)
            return false;

        if(entity.isDoingThing())
            return false;

        return super.func_75250_a();
    }

    @Override
    public void setAttack(boolean flag) {
        this.entity.setRagingBlow(flag);

        if(flag)
            this.entity.func_184185_a(SoundInit.soundMap.get("skeleton_king_heavy_bash_sfx"), this.entity.func_70599_aP() * 2, Helpers.getRandomPitch());
    }

    @Override
    public void playSound() {

    }

    @Override
    public void onAttack() {
        this.entity.onAttackGoal(this);

        // Uses the same box as the slice: 3 blocks out horizontally, 3 down and 5 up from the
        // target position.
        AxisAlignedBB box = new AxisAlignedBB(targetPos.func_72441_c(-3, -3, -3), targetPos.func_72441_c(3, 5, 3));

        for (LivingEntity e : world.func_217357_a(LivingEntity.class, box)) {
            if (!e.equals(entity) && !(e instanceof ISkeletonBoss)) {
                // The hit counter resets for any non-boss entity in the box, whether or not it
                // blocks.
                entity.resetHitCounter();

                if(!e.func_184585_cz()) {
                    // Non-blocking entities take 80 damage; blocking ones lose 20 durability on
                    // the active item instead.
                    e.func_70097_a(DamageSource.func_76358_a(entity), 80.0f);

                } else {
                    e.func_184607_cu().func_222118_a(20, e, playerIn -> playerIn.func_213334_d(e.func_184600_cs()));
                }

            }

        }

        // disable raging blow
        entity.setCanRage(false);

        // disable own get angy from hits
        this.entity.setGetAngyFromHits(false);
        
        // prioritize the block attack next
        this.entity.setPriorityAttackGoalType(SkeletonBossBlockGoal.class);
    }

    @Override
    public void func_75246_d() {

        // Vulnerability starts only after the animation timer has passed the key frame, and the
        // debounce keeps it to one call.
        if(!anvilVulnerableDebounce && ANIMATION_TIMER > ANIMATION_KEY) {
            anvilVulnerableDebounce = true;
            entity.setAnvilVulnerable(true);
        }

        super.func_75246_d();
    }

    @Override
    public void func_75251_c() {
        // Resetting here also clears the counter when the blow ends without hitting anyone.
        entity.resetHitCounter();
        entity.setAnvilVulnerable(false);
        anvilVulnerableDebounce = false;
        // Setting shouldBlock is what lets the block goal start next, and the block goal clears it
        // again when it resets.
        entity.shouldBlock = true; 
        
        super.func_75251_c();
    }
}
