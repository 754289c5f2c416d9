/*
 * Ties a MermaidCrying's crying flag to its sitting state. The goal starts while isSitting is
 * true, raises the flag on start and lowers it in func_75251_c. The tick override only defers to
 * Goal.
 */
package com.evravan.nightmarecraft.entities.goals.water.merpeople;

import com.evravan.nightmarecraft.entities.passive.merpeople.MermaidCrying;

import net.minecraft.entity.ai.goal.Goal;

public class CryGoal extends Goal {
    protected final MermaidCrying entity;
    
    public CryGoal(MermaidCrying entity) {
        this.entity = entity;
    }

    @Override
    public void func_75246_d() {
        super.func_75246_d();
    }
    
    @Override
    public boolean func_75250_a() {
        return this.entity.isSitting();
    }

    @Override
    public void func_75249_e() {
        this.entity.setCrying(true);
        super.func_75249_e();
    }

    @Override
    public void func_75251_c() {
        this.entity.setCrying(false);
    }
}
