/*
 * Sets the centaur running toward a computed point while func_70643_av() returns an entity.
 * func_75250_a builds runTo from both entities' func_213303_ch() values, func_75249_e raises the
 * running flag and passes runTo to func_70661_as().func_75492_a at 3.4, and the goal ends once
 * that entity is gone or func_75500_f() reports true. The running flag is cleared by both stop
 * paths.
 */
package com.evravan.nightmarecraft.entities.goals.centaur;

import com.evravan.nightmarecraft.entities.passive.CentaurEntity;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;

public class CentaurRunGoal extends Goal {

    protected final CentaurEntity centaur;
    protected Vector3d runTo;

    public CentaurRunGoal(CentaurEntity centaur) {
        this.centaur = centaur;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity livingentity = this.centaur.func_70643_av();
        if(livingentity == null) {
            return false;
        } else {
            // The random factor (nextFloat() * 2 - 1) * 0.85 lies in [-0.85, 0.85), so each
            // successful check picks a fresh runTo. 30.0D is the scale factor in the chain. runTo
            // is only assigned here, so func_75249_e depends on this check having returned true
            // first.
            this.runTo = this.centaur.func_213303_ch().func_178788_d(livingentity.func_213303_ch()).func_72432_b().func_178785_b((this.centaur.func_70681_au().nextFloat() * 2.0F - 1.0F) * 0.85F)
                    .func_186678_a(30.0D).func_178787_e(this.centaur.func_213303_ch());
            return true;
        }
    }

    @Override
    public void func_75249_e() {
        this.centaur.setRunning(true);
        this.centaur.func_70661_as().func_75492_a(this.runTo.field_72450_a, this.runTo.field_72448_b, this.runTo.field_72449_c, (double)3.4F);
    }

    @Override
    public boolean func_75253_b() {
        // The goal continues only while func_70643_av() is non-null and func_75500_f() is false.
        // Otherwise this method calls func_75499_g() and clears the running flag itself before
        // returning false.
        if(this.centaur.func_70643_av() != null && !this.centaur.func_70661_as().func_75500_f()) {
            return true;
        } else {
            this.centaur.func_70661_as().func_75499_g();
            this.centaur.setRunning(false);
            return false;
        }
    }

    @Override
    public void func_75251_c() {
        super.func_75251_c();
        this.centaur.func_70661_as().func_75499_g();
        this.centaur.setRunning(false);
    }

}
