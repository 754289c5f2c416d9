/*
 * Sends a MerPeopleEntity to sit on a dry block beside water near the level from func_181545_F.
 * The start check requires no target, not already sitting, no sitting position set, timer equal to
 * maxTimer and a height within 4 of that level. It then scans a 5 by 5 square for a seat and
 * stores it in posToGo. Each tick hands posToGo to setBlockSiting and calls setSiting(true), and
 * the alwaysSit flag alone decides whether the goal keeps running.
 */
package com.evravan.nightmarecraft.entities.goals.water.merpeople;

import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SitDryBlockGoal extends Goal {
    private MerPeopleEntity entity;
    private World world;
    private BlockPos posToGo = null;
    /**
     * When true, func_75253_b keeps the goal, and so its tick, running indefinitely. When false,
     * the goal ends at the first continuation check.
     */
    private boolean alwaysSit = false;

    public SitDryBlockGoal(MerPeopleEntity entity, boolean alwaysSit) {
        this.entity = entity;
        this.world = entity.field_70170_p;
        this.alwaysSit = alwaysSit;
    }

    /**
     * Returns the block above the first matching base, or null when none of the 25 columns
     * qualifies.
     */
    private BlockPos getPosToSit() {
        // Look at the blocks just below sea level around the entity
        int y = world.func_181545_F() - 1;
        // Offsets −2 to 2 on x and z give 25 columns, scanned with x as the outer loop. The first
        // match wins, so lower x offsets are preferred.
        for (int i = -2; i < 3; i++) {
            for (int j = -2; j < 3; j++) {
                BlockPos pos = new BlockPos(this.entity.func_226277_ct_() + i, y, this.entity.func_226281_cx_() + j);
                // Blocks failing func_200132_m are skipped before any neighbour is read.
                if (!world.func_180495_p(pos).func_200132_m()) {continue;}
                BlockPos posUp = pos.func_177984_a();
                // Check the block is dry and there is water next to it
                if (world.func_180495_p(posUp) == Blocks.field_150350_a.func_176223_P()) {
                    if (world.func_180495_p(pos.func_177976_e()) == Blocks.field_150355_j.func_176223_P()
                    || world.func_180495_p(pos.func_177974_f()) == Blocks.field_150355_j.func_176223_P()
                    || world.func_180495_p(pos.func_177968_d()) == Blocks.field_150355_j.func_176223_P()
                    || world.func_180495_p(pos.func_177978_c()) == Blocks.field_150355_j.func_176223_P())
                    return pos.func_177984_a();
                }
            }
        }

        return null;
    }
    
    @Override
    public boolean func_75250_a() {
        if (this.entity.func_70638_az() != null) {return false;}
        // Any failed condition returns false: sitting, a sitting position already set, timer not
        // at maxTimer, or a height gap above 4. For example, func_226278_cu_ 60 against a level of
        // 63 passes with a gap of 3, while 58 fails.
        if (!this.entity.isSitting() && this.entity.getSittingPos() == null) {
            if (this.entity.timer == this.entity.maxTimer) {
                if (Math.abs(this.entity.func_226278_cu_() - world.func_181545_F()) > 4) {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        
        // posToGo is overwritten on each successful check. The tick reads it, so it depends on
        // this check having just succeeded.
        if ((posToGo = getPosToSit()) != null) {
            return true;
        }

        return false;
    }
    
    @Override
    public void func_75246_d() {
        // Repeated on every tick with the same position. Nothing in this goal undoes these calls
        // when it ends.
        this.entity.setBlockSiting(posToGo);
        this.entity.setSiting(true);
    }
    
    @Override
    public boolean func_75253_b() {
        return this.alwaysSit;
    }
}
