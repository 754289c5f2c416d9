package com.evravan.nightmarecraft.entities.goals.missions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;

/**
 * Has a mobentity look at a specific entity based on a probability
 */
public class LookAtTargetGoal extends Goal {
    private final MobEntity host;
    private final double chance;
    private final Entity goal;

    public LookAtTargetGoal(MobEntity host, Entity goal, double chance) {
        this.host = host;
        this.goal = goal;
        this.chance = chance;
    }

    /**
     * Example of how to use this goal:
     * this.goalSelector.addGoal(1, new LookAtTargetGoal(YourMob, player, 0.4D));
     */
    @Override
    public boolean func_75250_a() {
        // With chance 0.4 about 40% of checks start the goal; chance 1 or more always does. A null
        // goal never starts.
        return this.goal != null && this.host.func_70681_au().nextFloat() <= this.chance;
    }

    @Override
    public void func_75246_d() {
        // Looks at the goal's current position on every tick while running.
        this.host.func_70671_ap().func_220674_a(this.goal.func_213303_ch());
    }
}
