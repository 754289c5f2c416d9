/*
 * Brings a flying pegasus down when shouldLand() is true. func_75250_a picks a random landing spot
 * and asks the navigator for a path to it, and func_75246_d turns flying off once
 * owner.func_70092_e to the spot is under 10. func_75253_b runs on while the navigator's
 * func_75500_f() is false. toLand is written by func_75250_a and read by func_75246_d, so the goal
 * relies on that order.
 */
package com.evravan.nightmarecraft.entities.goals.pegasus;

import com.evravan.nightmarecraft.entities.passive.PegasusEntity;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PegasusLandGoal extends Goal {

    private PegasusEntity mob;
    private World world;
    private Random random;
    private BlockPos toLand;

    public PegasusLandGoal(PegasusEntity entity) {
        this.mob = entity;
        this.world = entity.field_70170_p;
        this.random = world.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        toLand = null;
        // A spot is picked on every call, before the flying and shouldLand checks.
        toLand = getLandingSpot();
        if (this.mob.isFlying() && mob.shouldLand())
            if (this.mob.func_70661_as().func_75492_a(toLand.func_177958_n(), toLand.func_177956_o(), toLand.func_177952_p(), 1)) {
                return true;
            }
        return false;
    }

    @Override
    public void func_75246_d() {
        if (this.mob.func_70092_e(toLand.func_177958_n(), toLand.func_177956_o(), toLand.func_177952_p()) < 10) {
            mob.setFlying(false);
        }
    }

    @Override
    public boolean func_75253_b() {
        return !this.mob.func_70661_as().func_75500_f();
    }

    protected BlockPos getLandingSpot() {
        // Offsets span -25 to 24, so the spot lies up to 25 blocks away on either side of the
        // mob along x and z.
        int x = (int)(this.mob.func_226277_ct_() + (random.nextInt(50) - 25));
        int z = (int)(this.mob.func_226281_cx_() + (random.nextInt(50) - 25));
        // y stays 0 if the downward scan finds no block whose func_200132_m() is true.
        int y = 0;
        // The scan runs from the mob's height down to y=1, and the first hit sets y three above
        // it: a hit at 64 gives 67.
        for (int i = (int)this.mob.func_226278_cu_(); i > 0; i--) {
            if (this.world.func_180495_p(new BlockPos(x, i, z)).func_200132_m()) {
                y = i + 3;
                break;
            }
        }
        return new BlockPos(x, y, z);
    }
}
