/*
 * Keeps a follower knight in its slot of a moving formation by walking it to the point that
 * FormationPhase.getPosition gives for that slot relative to the leader. The path is set inside
 * the start check itself, at speed 1.5. The goal then runs until the navigator no longer reports a
 * path in progress.
 */
package com.evravan.nightmarecraft.entities.goals.knights.darkknight;

import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase;
import com.evravan.nightmarecraft.entities.hostile.knights.KnightsEntityBase.FormationPhase;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class UpdateMovingFormationGoal extends Goal
{
    private KnightsEntityBase knight;
    private World world;

    public UpdateMovingFormationGoal(KnightsEntityBase entity)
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

            // A squared distance below 4 means within 2 blocks of the slot, which is close enough
            // to skip a new path.
            if(knight.func_70092_e(destination.func_177958_n() + 0.5F, destination.func_177956_o(), destination.func_177952_p() + 0.5F) < 4)
                return false;

            return knight.func_70661_as().func_75492_a(destination.func_177958_n() + 0.5F, destination.func_177956_o(), destination.func_177952_p() + 0.5F, 1.5F);
        }

        return false;
    }

    @Override
    public boolean func_75253_b()
    {
        return knight.func_70661_as().func_226337_n_();
    }
}
