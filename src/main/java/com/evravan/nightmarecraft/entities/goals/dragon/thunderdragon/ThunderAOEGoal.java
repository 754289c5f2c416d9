/*
 * Holds the dragon in an area-attack state for a random window of 40, 60 or 80 ticks when its
 * target is close (func_70032_d under 12). During that window, every player near the dragon gets
 * the mod's AOE_ELECTRIC effect on each tick. The start step draws the window length into
 * AOEtimer. Each tick counts it down and passes whether time remains to dragon.setAOE, and the
 * reset step clears that flag.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.thunderdragon;

import com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;
import com.evravan.nightmarecraft.init.ModEffects;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class ThunderAOEGoal extends Goal {
    private ThunderDragonEntity dragon;
    private World world;
    private Random random;

    private int chance;
    /**
     * Ticks left in the current window. A finished run leaves it at zero.
     */
    private int AOEtimer = 0;

    public ThunderAOEGoal(ThunderDragonEntity dragon, int chance) {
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
        LivingEntity target = dragon.func_70638_az();
        if (target == null) return false;

        // The isAOE guard keeps a new start from overlapping a window that is still marked active.
        if (dragon.func_70032_d(target) < 12.0f
                && !dragon.isAOE()
                && random.nextInt(chance) == 0
                && dragon.cake == null) {
            return true;
        }

        return false;
    }

    @Override
    public void func_75249_e() {
        // nextInt(3) yields 0 to 2, so the window is 40, 60 or 80 ticks.
        AOEtimer = (random.nextInt(3) + 2) * 20;
    }

    /**
     * Resets the task
     */
    @Override
    public void func_75251_c() {
        // Clears the flag even when the goal is stopped before AOEtimer reaches zero.
        dragon.setAOE(false);
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void func_75246_d() {
        AOEtimer--;
        // On the last tick AOEtimer reaches 0, so the flag is already false when the continue
        // check ends the goal.
        dragon.setAOE(AOEtimer > 0);
        // A cube reaching 35 blocks each way from the dragon's current position. It is rebuilt
        // every tick, so it follows the dragon.
        AxisAlignedBB box = new AxisAlignedBB(dragon.func_226277_ct_() - 35, dragon.func_226278_cu_() - 35, dragon.func_226281_cx_() - 35,
                dragon.func_226277_ct_() + 35, dragon.func_226278_cu_() + 35, dragon.func_226281_cx_() + 35);
        List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, box);
        for (PlayerEntity player : players) {
            // Reapplied every tick with duration 1200 and amplifier 100, with the ambient and
            // particle flags off.
            player.func_195064_c(new EffectInstance(ModEffects.AOE_ELECTRIC.get(), 1200, 100, false, false));
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    @Override
    public boolean func_75253_b() {
        return AOEtimer > 0;
    }
}
