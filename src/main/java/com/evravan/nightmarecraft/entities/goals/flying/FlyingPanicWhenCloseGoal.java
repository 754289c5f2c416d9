/*
 * Makes an animal flee the nearest entity of a given class once one is within radius. The start
 * check finds the closest such entity, stores its block position in pos, passes it to func_70604_c
 * and already requests a path away at boostSpeed. func_75246_d counts ticks, re-paths at the
 * slower speed when the count reaches maxTime, and clears navigation once near the path's target.
 * The goal continues until timer reaches twice maxTime or the navigator's func_226337_n_ turns
 * false.
 */
package com.evravan.nightmarecraft.entities.goals.flying;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FlyingPanicWhenCloseGoal<T extends LivingEntity> extends Goal {
    protected AnimalEntity entity;
    protected World world;
    protected Random random;
    protected final Class<T> fromEntity;
    protected int radius;
    protected BlockPos pos = null;
    protected double speed;
    protected double boostSpeed;
    protected double timer = 0;
    protected double maxTime = 0;

    public FlyingPanicWhenCloseGoal(AnimalEntity entity, Class<T> targetClassIn, int radius, double speed, double boostSpeed, int maxTime) {
        this.entity = entity;
        world = entity.field_70170_p;
        random = world.field_73012_v;
        this.fromEntity = targetClassIn;
        this.radius = radius;
        this.speed = speed;
        this.boostSpeed = boostSpeed;
        this.maxTime = maxTime;
    }

    /**
     * Returns whether the goal should begin execution.
     */
    public boolean func_75250_a() {
        // There is no start while func_70638_az is non-null or while the navigator's
        // func_226337_n_ is true.
        if(entity.func_70638_az() != null)
            return false;

        if(entity.func_70661_as().func_226337_n_())
            return false;

        // The box reaches radius in every direction, so radius 4 searches an 8-wide cube.
        AxisAlignedBB box = new AxisAlignedBB((entity.func_226277_ct_() - radius), (entity.func_226278_cu_() - radius), (entity.func_226281_cx_() - radius), (entity.func_226277_ct_() + radius), (entity.func_226278_cu_() + radius), (entity.func_226281_cx_() + radius));

        List<T> entities = world.func_217357_a(fromEntity, box);

        if(entities.isEmpty())
            return false;

        // Starting at Integer.MAX_VALUE lets the first entity win. Later entities replace it only
        // when strictly closer, so ties keep the earlier one, and func_70604_c is called again for
        // each new closest.
        double dist = Integer.MAX_VALUE;
        for(int i = 0; i < entities.size(); i ++){
            double distanceSq = entity.func_70068_e(entities.get(i));

            if(distanceSq < dist) {
                dist = distanceSq;
                pos = entities.get(i).func_233580_cy_();
                entity.func_70604_c(entities.get(i));
            }
        }
        timer = 0;
        // The flight begins inside the start check itself, since pos has only just been set and
        // getPath depends on it.
        getPath(boostSpeed);

        return true;
    }

    @Override
    public void func_75246_d(){
        timer += 1;

        // This fires once, when the counter equals maxTime, and re-paths from the current spot at
        // the normal speed.
        if(timer == maxTime)
            getPath(speed);

        if(entity.func_70661_as().func_226337_n_()){
            BlockPos p = entity.func_70661_as().func_208485_j();

            // Navigation is stopped once the squared distance to the target is under
            // func_213311_cf squared times 2. For example, 0.5 gives 0.5.
            if(entity.func_70092_e(p.func_177958_n(), p.func_177956_o(), p.func_177952_p()) < entity.func_213311_cf() * entity.func_213311_cf() * 2f)
                entity.func_70661_as().func_75499_g();
        }
    }

    protected void getPath(double moveSpeed){
        // Each delta is a tenth of the offset from the threat to the entity. For example, entity x
        // 10 and threat x 6 give 0.4, and a multiplier of 20 puts the target 8 further, at x 18.
        double delX = (entity.func_226277_ct_() - pos.func_177958_n())/10f;
        double delZ = (entity.func_226281_cx_() - pos.func_177952_p())/10f;
        double x = 0;
        double z = 0;
        int iteration = 0;
        // The loop body runs at least once because x and z start at 0. Each try moves 1.5 to 2.4
        // times the offset away and 0 to 2 up, and tries repeat until func_75492_a accepts or 25
        // attempts pass. If the entity shares the threat's x and z, both deltas are 0 and all 25
        // attempts run.
        while((x == 0 && z == 0) || (!entity.func_70661_as().func_75492_a(entity.func_226277_ct_() + x, entity.func_226278_cu_() + random.nextFloat()*2f, entity.func_226281_cx_() + z, moveSpeed))) {
            x = (random.nextInt(10) + 15) * delX;
            z = (random.nextInt(10) + 15) * delZ;
            iteration ++;
            if(iteration == 25)
                break;
        }
    }

    /**
     * Returns whether an in-progress goal should continue executing
     */
    @Override
    public boolean func_75253_b() {
        // This limits the goal to about 2 * maxTime ticks after it starts.
        return timer < maxTime*2 && entity.func_70661_as().func_226337_n_();
    }
}
