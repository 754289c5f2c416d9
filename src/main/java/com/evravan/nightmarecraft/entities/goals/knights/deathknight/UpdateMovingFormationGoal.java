/*
 * Flying version of the moving-formation follower: a death knight that has a leader during the
 * MOVING phase is routed by its fly manager to its formation slot relative to that leader. The
 * path is set inside the start check itself, at speed 0.6. The goal then runs until the fly
 * manager has no path.
 */
package com.evravan.nightmarecraft.entities.goals.knights.deathknight;

import com.evravan.nightmarecraft.entities.hostile.knights.DeathKnightsEntity;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class UpdateMovingFormationGoal extends Goal
{
    private DeathKnightsEntity knight;
    private World world;

    public UpdateMovingFormationGoal(DeathKnightsEntity entity)
    {
        this.knight = entity;
        this.world = entity.field_70170_p;
    }

    @Override
    public boolean func_75250_a()
    {
        if(knight.getFormationPhase() == FormationPhase.MOVING && knight.hasLeader())
        {
            BlockPos destination = FormationPhase.getPosition(FormationPhase.MOVING, knight.getFormationPosition(), knight.getLeader());

            if(destination == null)
                return false;

            // The move is skipped when the knight is already within 2 blocks (squared distance 4)
            // of the slot.
            if(knight.func_70092_e(destination.func_177958_n() + 0.5F, destination.func_177956_o(), destination.func_177952_p() + 0.5F) < 4)
                return false;

            return knight.getFlyManager().setPath(destination, 0.6F);
        }

        return false;
    }

    @Override
    public boolean func_75253_b()
    {
        return knight.getFlyManager().hasPath();
    }
}
