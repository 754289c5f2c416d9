/*
 * Single icicle shot for a flying dragon. It can start when the squared distance to the target is
 * over 100, the dragon is not busy, cake is null and EntityHelper.isFacingEntity passes with 50.
 * It plays a 20-tick animation through the bite flag and launches one icicle on tick 14.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.icedragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nightmarecraft.entities.projectile.IcicleEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class IceDragonShootGoal extends Goal {
    private IceDragonEntity dragon;
    private World           world;
    private Random          rand;

    private int ANIMATION_TIMER = 0;
    private int ANIMATION_TIME  = 20;
    private int ANIMATION_KEY   = 14;

    public IceDragonShootGoal(IceDragonEntity dragon) {
        this.dragon = dragon;
        this.world = dragon.field_70170_p;
        this.rand = world.field_73012_v;

        this.func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = dragon.func_70638_az();
        if (target != null && dragon.isEntityFlying()) {
            if (dragon.func_70068_e(target) > 100 && !dragon.isDoingStuff() && dragon.cake == null) {
                return EntityHelper.isFacingEntity(dragon, target, 50.0F);
            }
            return false;

        } else {
            return false;
        }
    }

    @Override
    public void func_75249_e() {
        ANIMATION_TIMER = 0;
        dragon.setBite(true);
    }

    @Override
    public void func_75251_c() {
        dragon.setBite(false);
    }

    @Override
    public void func_75246_d() {
        ANIMATION_TIMER++;

        if (ANIMATION_TIMER == ANIMATION_KEY) {
            LivingEntity target = dragon.func_70638_az();
            // The target is fetched again because it may have been cleared since the goal started;
            // without one, no icicle spawns and the animation still finishes.
            if (target != null) {
                // The spawn point sits 1.2 times func_213311_cf along the vector built from
                // field_70125_A and field_70177_z, in X and Z only. Its height is 1.3 times
                // func_213302_cg above the dragon.
                Vector3d offset = Vector3d.func_189986_a(dragon.field_70125_A, dragon.field_70177_z).func_186678_a(1.2F * dragon.func_213311_cf());
                Vector3d pos = new Vector3d(dragon.func_226277_ct_() + offset.field_72450_a, dragon.func_226278_cu_() + 1.3F * dragon.func_213302_cg(), dragon.func_226281_cx_() + offset.field_72449_c);
                // The motion is the EntityHelper.normalizeDist result from the spawn point to the
                // target's func_213303_ch position, scaled by 2.
                Vector3d dir = EntityHelper.normalizeDist(pos, target.func_213303_ch()).func_186678_a(2f);

                IcicleEntity icicle = new IcicleEntity(ModEntityTypes.ICICLE.get(), world);
                icicle.func_70239_b(400f);
                icicle.setExplosionDamage(8f);
                icicle.setDoesHurt(true);
                icicle.func_70240_a(2);
                icicle.func_212361_a(dragon);
                icicle.func_70107_b(pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c());
                icicle.func_213317_d(dir);

                world.func_217376_c(icicle);
            }
        }

    }

    @Override
    public boolean func_75253_b() {
        return ANIMATION_TIMER < ANIMATION_TIME;
    }

}
