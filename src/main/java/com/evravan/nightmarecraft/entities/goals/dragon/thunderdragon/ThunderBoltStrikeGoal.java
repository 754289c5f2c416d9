/*
 * Runs a delayed lightning barrage while the dragon flies. On start it fixes a strike point from
 * EntityHelper.getSurfaceLevel at the target's position, then waits 40 ticks. Over the next 60
 * ticks it calls EntityHelper.summonThunder on that point every other tick and plays a screech
 * each time. The point is stored in the dragon through setStrikePos and getStrikePos, and the
 * reset step restores EntityHelper.DATAMANAGER_NULL_POS.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public class ThunderBoltStrikeGoal extends Goal {
    private ThunderDragonEntity dragon;
    private World world;
    private Random random;

    private int chance;
    /**
     * Ticks left in the wind-up before the strikes begin.
     */
    private int timer = 0;
    /**
     * Ticks left in the strike phase. It is also the continue condition, so the goal stays active
     * through the wind-up while this is still 60.
     */
    private int attackTime = 0;

    public ThunderBoltStrikeGoal(ThunderDragonEntity dragon, int chance) {
        this.dragon = dragon;
        this.world = dragon.field_70170_p;
        this.random = world.field_73012_v;
        this.chance = chance;
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    @Override
    public boolean func_75250_a() {
        LivingEntity entity = dragon.func_70638_az();
        // Short-circuit order means the random roll is only drawn when a target exists.
        if (entity != null && this.random.nextInt(chance) == 0 && dragon.cake == null
                && !dragon.shouldLand()) {
            if (dragon.isEntityFlying() && !dragon.isDoingStuff()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void func_75249_e() {
        timer = 40;
        attackTime = 60;
        // Captured once, so the barrage keeps hitting where the target stood at start even if the
        // target moves.
        dragon.setStrikePos(EntityHelper.getSurfaceLevel(world, dragon.func_70638_az().func_233580_cy_()));
    }

    /**
     * Resets the task
     */
    @Override
    public void func_75251_c() {
        dragon.setStrikePos(EntityHelper.DATAMANAGER_NULL_POS);
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void func_75246_d() {
        if (timer == 0) {
            attackTime--;
            // attackTime runs from 59 down to 0, and the even values 58, 56, …, 0 give 30 strikes.
            // The strike at 0 still happens because the continue check runs after this tick.
            if (attackTime % 2 == 0) {
                EntityHelper.summonThunder(world, dragon.getStrikePos());
                dragon.func_184185_a(SoundInit.soundMap.get("thunder_dragon_summon_thunder_screech"), 1f, Helpers.getRandomPitch());
            }
        } else {
            timer--;
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean func_75253_b() {
        return attackTime > 0;
    }
}
