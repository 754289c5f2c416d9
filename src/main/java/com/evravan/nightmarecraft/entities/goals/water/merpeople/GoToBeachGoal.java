/*
 * Moves a MerPeopleEntity toward a landing spot using MoveToBlockGoal's search. It starts only if
 * the parent's check passes and func_70090_H is true. A candidate position qualifies when both
 * blocks above it pass func_175623_d and the block itself passes func_235719_a_ for this entity.
 */
package com.evravan.nightmarecraft.entities.goals.water.merpeople;

import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;

import net.minecraft.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class GoToBeachGoal extends MoveToBlockGoal {
    private final MerPeopleEntity entity;

    public GoToBeachGoal(MerPeopleEntity entity, double speed, int length, int verticalRange) {
        super(entity, speed, length, verticalRange);
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        // The parent check runs first, so its work happens even in cases where func_70090_H then
        // refuses.
        return super.func_75250_a() && this.entity.func_70090_H();
    }
    
    @Override
    protected boolean func_179488_a(IWorldReader worldIn, BlockPos pos) {
        BlockPos blockpos = pos.func_177984_a();
        return worldIn.func_175623_d(blockpos) && worldIn.func_175623_d(blockpos.func_177984_a()) && worldIn.func_180495_p(pos).func_235719_a_(worldIn, pos, this.entity);
    }
}
