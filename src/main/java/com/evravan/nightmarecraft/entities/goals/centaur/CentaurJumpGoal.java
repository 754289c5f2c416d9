/*
 * Centaur goal that may start whenever func_213322_ci().func_189985_c() is below 0.5, or otherwise
 * on a 1% roll, and on starting makes a single func_70683_ar().func_75660_a() call.
 */
package com.evravan.nightmarecraft.entities.goals.centaur;

import com.evravan.nightmarecraft.entities.passive.CentaurEntity;

import net.minecraft.entity.ai.goal.Goal;

public class CentaurJumpGoal extends Goal {

    private final CentaurEntity centaur;

    public CentaurJumpGoal(CentaurEntity centaurEntity) {
        this.centaur = centaurEntity;
    }

    @Override
    public boolean func_75250_a() {
        // Example: a value of 0.7 passes only when nextFloat() returns under 0.01, so about one
        // check in a hundred; a value of 0.3 always passes.
        if(centaur.func_213322_ci().func_189985_c() >= 0.5 && !(centaur.func_70681_au().nextFloat() < 0.01F)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void func_75249_e() {
        centaur.func_70683_ar().func_75660_a();
    }
}
