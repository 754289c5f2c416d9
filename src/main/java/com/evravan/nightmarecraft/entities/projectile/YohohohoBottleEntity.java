/*
 * A thrown bottle mob that breaks on the server when it collides with a block or touches another
 * entity; it applies a stacking drunkenness stage to each living entity near it and then removes
 * itself. On land it spins 10 degrees per tick on both rotation angles. In water it drifts slowly
 * upward and its yaw settles toward zero. Each break reads the entity's current YohohoEffect power
 * and replaces it with the next stage, together with the effects held in nausea and slowness,
 * until the last stage swaps them for IMMOBILITY.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.effect.YohohoEffect;
import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class YohohohoBottleEntity extends MonsterEntity implements IAnimatable, IDontBurn {

    AnimationFactory factory = new AnimationFactory(this);

    public YohohohoBottleEntity(EntityType<? extends YohohohoBottleEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Zero movement speed means the bottle never walks; it moves only by its existing motion and
     * the water adjustment below.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes(){
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 20) // MAX_HEALTH
                .func_233815_a_(Attributes.field_233821_d_, 0.0D); // MOVEMENT_SPEED
    }

    @Override
    public void func_70636_d() {
        // Adjustments happen before the base tick at the end, so this tick's movement uses the
        // updated rotation and motion.
        if (!this.field_70170_p.field_72995_K) {
            // on land
            if (!func_70090_H()) {
                this.field_70125_A += 10.0F;
                this.field_70177_z += 10.0F;

                // Only checked out of water; in water the bottle floats without breaking on block
                // contact.
                if (this.field_70123_F || this.field_70124_G) { // horizontal or vertical
                    this.onImpact();
                }
            } else {
                // Vertical speed rises by 0.009 per tick, capped at 0.01 before the base tick
                // runs: from -0.05 it goes -0.041, -0.032, and so on, then holds at 0.01.
                double motionY = func_213322_ci().field_72448_b + 0.009F;
                func_213293_j(func_213322_ci().field_72450_a, Math.min(motionY, 0.01D), func_213322_ci().field_72449_c);

                // Yaw steps 5 degrees toward zero and stops once within 5: 12 becomes 7, then 2,
                // and stays there.
                if (Math.abs(this.field_70177_z) > 5.0F) {
                    this.field_70177_z += this.field_70177_z > 0 ? -5.0F : 5.0F;
                }
            }
        }
        super.func_70636_d();
    }

    @Override
    protected void func_82167_n(Entity entityIn) {
        // Only the server breaks the bottle, which the ServerWorld cast in onImpact depends on.
        if (!this.field_70170_p.field_72995_K) {
            this.onImpact();
        }
    }

    @Override
    public void registerControllers(AnimationData data) {

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    public boolean func_180431_b(DamageSource source) {
        return true;
    }

    public boolean func_213397_c(double distanceToClosestPlayer) {
        return false;
    }

    private void onImpact() {
        // The break sound is looked up by name in SoundInit.soundMap and played at full volume
        // with a pitch from Helpers.getRandomPitch.
        this.func_184185_a(SoundInit.soundMap.get("pirate_captain_bottle_break"), 1f, Helpers.getRandomPitch());

        // Reach is the bottle's box widened by 0.75 on x and z and by 0.5 vertically.
        AxisAlignedBB box = this.func_174813_aQ().func_72314_b(0.75D, 0.5D, 0.75D);

        // Each living entity in range advances one stage; the bottle is itself a LivingEntity, so
        // it can appear in this list.
        for (LivingEntity entity : this.field_70170_p.func_217357_a(LivingEntity.class, box)) {
            appliedEffect(entity);
        }

        this.field_70170_p.func_184133_a(null, this.func_233580_cy_(), SoundEvents.field_187561_bM, this.func_184176_by(), 1.0F, 1.0F);
        ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_239812_C_, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 30, 0.75D, 0.0D, 0.75D, 0.1D);
        // The bottle is removed after one break, so each bottle applies its stage only once.
        this.func_70106_y();
    }

    /**
     * Returns the type of the first active effect that is a YohohoEffect, or null if there is
     * none; its power field picks the next stage.
     */
    private YohohoEffect getCurrentEffect(LivingEntity e) {
        for (EffectInstance effect : e.func_70651_bq()) {
            Effect potion = effect.func_188419_a();
            if (potion instanceof YohohoEffect) {
                return (YohohoEffect) potion;
            }
        }
        return null;
    }

    /**
     * Returns the given effect only when it is active on the entity, matched by identity;
     * otherwise returns null.
     */
    private Effect getCurrentEffects(LivingEntity e, Effect effect) {
        for (EffectInstance instance : e.func_70651_bq()) {
            Effect potion = instance.func_188419_a();
            if (potion == effect) {
                return potion;
            }
        }
        return null;
    }

    private void appliedEffect(LivingEntity e) {
        YohohoEffect yohoho = getCurrentEffect(e);
        Effect nausea = getCurrentEffects(e, Effects.field_76431_k);
        Effect slowness = getCurrentEffects(e, Effects.field_76421_d);

        // Old instances are removed first, so the new ones below are added fresh rather than
        // combined with the active ones.
        if (nausea != null) {
            e.func_195063_d(nausea);
        }

        if (slowness != null) {
            e.func_195063_d(slowness);
        }

        // No stage yet: start at YOHOHO_1, with both effects at amplifier 1 for 1200 ticks, which
        // is one minute at 20 ticks per second.
        if (yohoho == null) {
            e.func_195064_c(new EffectInstance(ModEffects.YOHOHO_1.get(), 1200, 0));
            e.func_195064_c(new EffectInstance(Effects.field_76431_k, 1200, 1));
            e.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 1));
        }
        else {
            e.func_195063_d(yohoho);

            // Power 1 moves to stage 2 with amplifier 2, and power 2 moves to stage 3 with
            // amplifier 3. Power 3 ends in 100 ticks of IMMOBILITY, with only field_76431_k
            // re-added. After that no YohohoEffect remains, so the next bottle restarts at stage
            // 1; any other power leaves none of the three effects.
            switch (yohoho.power) {
                case 1:
                    e.func_195064_c(new EffectInstance(ModEffects.YOHOHO_2.get(), 1200, 0));
                    e.func_195064_c(new EffectInstance(Effects.field_76431_k, 1200, 2));
                    e.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 2));
                    break;
                case 2:
                    e.func_195064_c(new EffectInstance(ModEffects.YOHOHO_3.get(), 1200, 0));
                    e.func_195064_c(new EffectInstance(Effects.field_76431_k, 1200, 3));
                    e.func_195064_c(new EffectInstance(Effects.field_76421_d, 1200, 3));
                    break;
                case 3:
                    // HAHAHA immobility
                    e.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 100, 0));
                    e.func_195064_c(new EffectInstance(Effects.field_76431_k, 100, 3));
                    break;
            }
        }
    }
}
