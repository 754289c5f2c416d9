/*
 * Goal for an untamed gryphon with a non-null func_70643_av result. func_75250_a stores that
 * entity and looks for a navigation target away from it, func_75249_e sets the gryphon flying,
 * func_75253_b follows the navigator's func_226337_n_, and func_75251_c passes null to
 * func_70604_c.
 */
package com.evravan.nightmarecraft.entities.goals.gryphon;

import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class FlyingHurtGoal extends Goal {
    private GryphonEntity gryphonEntity;
    private LivingEntity attacker;
    private Random random;

    public FlyingHurtGoal(GryphonEntity entity) {
        this.gryphonEntity = entity;
        this.random = entity.field_70170_p.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        attacker = gryphonEntity.func_70643_av();

        if (attacker == null)
            return false;
        if (gryphonEntity.isTamed()) {
            return false;
        } else {
            return getPath(1.2);
        }
    }

    @Override
    public void func_75249_e() {
        gryphonEntity.setFlying(true);
    }

    @Override
    public boolean func_75253_b() {
        return gryphonEntity.func_70661_as().func_226337_n_();
    }

    @Override
    public void func_75251_c() {
        gryphonEntity.func_70604_c(null);
    }

    // Tries to find a path leading away from the attacker, up to 25 attempts
    private boolean getPath(double speed) {
        // A tenth of the attacker-to-gryphon offset, which is later scaled by 35 to 44. For
        // example, gryphon x 100 and attacker x 90 give delX 1 and targets at x 135 to 144. If
        // both share x and z, every offset is zero and all tries fail.
        double delX = (gryphonEntity.func_226277_ct_() - attacker.func_226277_ct_()) / 10;
        double delZ = (gryphonEntity.func_226281_cx_() - attacker.func_226281_cx_()) / 10;

        int iteration = 0;
        double x = 0, z = 0;

        do {
            // The first pass uses zero offsets, so it is rejected even if the move call succeeds,
            // and only 24 tries count.
            if (gryphonEntity.func_70661_as().func_75492_a(gryphonEntity.func_226277_ct_() + x, gryphonEntity.func_226278_cu_() + (random.nextFloat() * 2.0F), gryphonEntity.func_226281_cx_() + z, speed) && (x != 0 || z != 0)) {
                return true;
            } else {
                x = (random.nextInt(10) + 35) * delX;
                z = (random.nextInt(10) + 35) * delZ;
            }

            iteration++;
        }
        while (iteration != 25);

        return false;
    }
}
