/*
 * Tail-swipe melee for the ice dragon on top of BasicAttackGoal. It refuses to start while cake is
 * set or the dragon is flying or busy. It plays the swipe sound as soon as the attack begins. On
 * the hit it strikes a whole area around the target instead of the target alone.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.icedragon;

import com.evravan.nightmarecraft.entities.goals.global.BasicAttackGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.icedragon.IceDragonEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;

public class IceDragonTailGoal extends BasicAttackGoal {

    protected IceDragonEntity entity;

    public IceDragonTailGoal(IceDragonEntity entity) {
        super(entity, 16, 30, 2);
        this.entity = entity;

        this.dist = 1.4f * entity.func_213311_cf();

        this.func_220684_a(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        if (entity.cake != null) return false;
        if (entity.isEntityFlying() || entity.isDoingStuff()) {
            return false;
        } else {
            return super.func_75250_a();
        }
    }

    @Override
    public void func_75249_e() {
        super.func_75249_e();
        entity.func_184185_a(SoundInit.soundMap.get("dragon_tail_swipe"), 1f, Helpers.getRandomPitch());
    }

    @Override
    public void setAttack(boolean flag) {
        entity.setTail(flag);
    }

    @Override
    public void onAttack(LivingEntity target) {
        double px = target.func_226277_ct_(), py = target.func_226278_cu_(), pz = target.func_226281_cx_();
        // The box is not centred on the target. It reaches 3 back and 4 forward on X and Z, and
        // from 2 below to 4 above, so a target at (0,64,0) covers (-3,62,-3) to (4,68,4).
        AxisAlignedBB box = new AxisAlignedBB(px - 3, py - 2, pz - 3, px + 4, py + 4, pz + 4);

        for (LivingEntity e : world.func_217357_a(LivingEntity.class, box)) {
            // Every living entity in the box except the dragon, the target included, gets 60 * 20
            // = 1200 ticks of the Effects.field_76421_d effect at amplifier 0. It also takes 400
            // damage and is knocked back away from the dragon.
            if (e != entity) {
                e.func_195064_c(new EffectInstance(Effects.field_76421_d, 60 * 20, 0));
                e.func_70097_a(DamageSource.func_76358_a(entity), 400f);
                EntityHelper.knockBackEntityFromOtherEntity(entity, e, 2.0D, 2.0D);
            }
        }

    }

    @Override
    public void playSound() {
    }

}
