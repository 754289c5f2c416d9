/*
 * Switches an untamed owner to flying when owner.func_70643_av() returns an entity and a reachable
 * point away from that entity is found. func_75250_a stores that entity in attacker and asks
 * getPath for a path at speed 1.2, and func_75249_e then calls setFlying(true). func_75253_b runs
 * on while the navigator's func_226337_n_() holds, and func_75251_c clears the entity with
 * owner.func_70604_c(null). getPath reads the attacker field, so func_75250_a must set it first.
 */
package com.evravan.nightmarecraft.entities.goals.pegasus;

import com.evravan.nightmarecraft.entities.passive.PegasusEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;

public class PegasusFlyWhenHurtGoal extends Goal {

    private PegasusEntity owner;
    private LivingEntity attacker;
    private Random random;

    public PegasusFlyWhenHurtGoal(PegasusEntity e) {
        this.owner = e;
        this.random = e.field_70170_p.field_73012_v;
    }

    @Override
    public boolean func_75250_a() {
        attacker = owner.func_70643_av();
        if(attacker == null)
            return false;
        if(owner.isTamed())
            return false;
        return getPath(1.2);
    }
    
    @Override
    public void func_75249_e() {
        owner.setFlying(true);
    }

    @Override
    public boolean func_75253_b() {
        return this.owner.func_70661_as().func_226337_n_();
    }
    
    @Override
    public void func_75251_c() {
        owner.func_70604_c(null);
    }

    // Tries to find a path leading away from the attacker
    private boolean getPath(double speed) {
        // delX and delZ are a tenth of the horizontal offset from attacker to owner. Multiplying
        // by 35 to 44 puts a candidate 3.5 to 4.4 times that offset further out: an x offset of 10
        // gives delX 1 and a point 35 to 44 blocks away.
        double delX = (this.owner.func_226277_ct_() - this.attacker.func_226277_ct_()) / 10;
        double delZ = (this.owner.func_226281_cx_() - this.attacker.func_226281_cx_()) / 10;
        int iteration = 0;
        double x = 0, z = 0;
        // The first pass tries x = z = 0, the owner's own spot, and a path there is never
        // accepted. Each pass also adds a random 0 to 2 to the owner's y.
        do {            
            if(this.owner.func_70661_as().func_75492_a(this.owner.func_226277_ct_() + x, this.owner.func_226278_cu_() + this.random.nextFloat() * 2, this.owner.func_226281_cx_() + z, speed)) {
                if(x != 0 || z != 0)
                    return true;
            }
            x = (this.random.nextInt(10) + 35) * delX;
            z = (this.random.nextInt(10) + 35) * delZ;
            iteration++;
        } while(iteration != 25);
        return false;
    }
}
