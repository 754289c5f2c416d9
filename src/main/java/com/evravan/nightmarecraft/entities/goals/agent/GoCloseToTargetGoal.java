/*
 * Moves the agent toward its attack target when it is too far away to shoot well. On each start
 * check it picks a random point ahead along the line from EntityHelper.normalizeDist. It drops
 * that point to the surface and hands it to the navigator. The goal then ends at once, and the
 * navigator follows the path by itself.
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

public class GoCloseToTargetGoal extends Goal {

    private AgentEntity agent;
    private World world;
    private Random rand;
    private double speed;

    public GoCloseToTargetGoal(AgentEntity agent, double speed) {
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
        // The threshold is a tenth of the shooting data's distance; for example a distance of 200
        // lets the agent approach only when it is more than 20 blocks away.
        if(this.agent.func_70032_d(target) > (this.agent.getShootingData().distance / 10.0f)) {
            // The step length is random in [0, 15), and each sideways offset is random in [0,
            // dist/2); both offsets are positive, so the point always drifts toward +X and +Z.
            double dist = this.rand.nextDouble() * 15;
            double deltaX = this.rand.nextDouble() * dist / 2;
            double deltaZ = this.rand.nextDouble() * dist / 2;
            // The point is lifted 15 blocks so that getSurfaceLevel starts searching from above
            // the ground near the chosen spot.
            Vector3d vec = EntityHelper.normalizeDist(this.agent.func_213303_ch(), target.func_213303_ch()).func_186678_a(dist).func_72441_c(deltaX, 15.0d, deltaZ);
            BlockPos toGo = EntityHelper.getSurfaceLevel(this.world, new BlockPos(vec.func_178787_e(this.agent.func_213303_ch())));
            // The navigator's success result is what decides whether the goal starts, so an
            // unreachable point simply skips this tick.
            return this.agent.func_70661_as().func_75492_a(toGo.func_177958_n() + 0.5d, toGo.func_177956_o(), toGo.func_177952_p() + 0.5d, this.speed);
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        // Never continues, so the goal runs only for its start check; the path it set stays on the
        // navigator.
        return false;
    }
}
