/*
 * Starts moving the spider toward its target only when func_70032_d to that target exceeds 30. The
 * navigation call through func_70661_as is made inside the start check itself, and its result is
 * returned. func_75253_b always returns false, so all of the goal's work happens in func_75250_a.
 */
package com.evravan.nightmarecraft.entities.goals.spiders;

import com.evravan.nightmarecraft.entities.hostile.SpiderBaseEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public class GoCloseGoal extends Goal {

    private SpiderBaseEntity spiderEntity;
    private Random rand;
    private World world;
    private double speed;

    public GoCloseGoal(SpiderBaseEntity spiderEntity, double speed) {
        this.spiderEntity = spiderEntity;
        this.world = spiderEntity.func_130014_f_();
        this.rand = world.func_201674_k();
        this.speed = speed;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity pray = spiderEntity.func_70638_az();
        // A missing target stops the check before any distance is taken.
        if (pray == null) return false;

        if (spiderEntity.func_70032_d(pray) > 30f) {
            return spiderEntity.func_70661_as().func_75492_a(pray.func_226277_ct_(), pray.func_226278_cu_(), pray.func_226281_cx_(), speed);
        }

        return false;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
    
}
