/*
 * Backs the agent away from its attack target when it is too close. It mirrors the approach goal,
 * but it passes target and agent to EntityHelper.normalizeDist in the opposite order and uses
 * shorter steps. The chosen point is dropped to the surface and given to the navigator, and the
 * goal ends at once while the path keeps running.
 */
package com.evravan.nightmarecraft.entities.goals.agent;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.AgentEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class GoFarToTargetGoal extends Goal {

    private AgentEntity agent;
    private World world;
    private Random rand;
    private double speed;

    public GoFarToTargetGoal(AgentEntity agent, double speed) {
        this.agent = agent;
        this.world = agent.field_70170_p;
        this.rand = this.world.field_73012_v;
        this.speed = speed;
        func_220684_a(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = agent.func_70638_az();
        if(target == null)
            return false;
        // The threshold is a twelfth of the shooting distance, capped at 30; for example 240 gives
        // 20 blocks, while 600 gives 50, which is capped to 30.
        if(this.agent.func_70032_d(target) < Math.min(this.agent.getShootingData().distance / 12.0f, 30.0f)) {
            // The step length is random in [0, 5), and each positive sideways offset is up to half
            // of it, so each retreat moves only a few blocks.
            double dist = this.rand.nextDouble() * 5;
            double deltaX = this.rand.nextDouble() * dist / 2;
            double deltaZ = this.rand.nextDouble() * dist / 2;
            // Adding 15 to Y makes the surface search begin above the terrain around the spot.
            Vector3d vec = EntityHelper.normalizeDist(target.func_213303_ch(), this.agent.func_213303_ch()).func_186678_a(dist).func_72441_c(deltaX, 15.0d, deltaZ);
            BlockPos toGo = EntityHelper.getSurfaceLevel(this.world, new BlockPos(vec.func_178787_e(this.agent.func_213303_ch())));
            return this.agent.func_70661_as().func_75492_a(toGo.func_177958_n() + 0.5d, toGo.func_177956_o(), toGo.func_177952_p() + 0.5d, this.speed);
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        // Never continues, so this is a one-shot decision; the navigator carries out the retreat
        // path alone.
        return false;
    }
}
