/*
 * A stationary, invulnerable animated circle tied to an owning living entity. Its target size,
 * three colour channels and dead flag are synced data parameters, while the grown size currentSize
 * is kept separately on each side. updateSize moves currentSize toward SIZE while the circle is
 * alive and back down to zero once DEAD is set, then calls func_70106_y. The server-side tick sets
 * DEAD and calls func_70106_y as soon as the owner is null or fails either liveness check. The
 * owner is held only in memory and is not written to NBT, so after a reload the first server tick
 * finds it null.
 */
package com.evravan.nightmarecraft.entities.other;

import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

@SuppressWarnings("deprecation")
public class MagicCircleEntity extends MonsterEntity implements IAnimatable {
    /**
     * Per-instance GeckoLib factory that getFactory returns.
     */
    AnimationFactory factory = new AnimationFactory(this);
    
    private static final DataParameter<Boolean> DEAD = EntityDataManager.func_187226_a(MagicCircleEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Float> SIZE = EntityDataManager.func_187226_a(MagicCircleEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> COLOR_R = EntityDataManager.func_187226_a(MagicCircleEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> COLOR_G = EntityDataManager.func_187226_a(MagicCircleEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> COLOR_B = EntityDataManager.func_187226_a(MagicCircleEntity.class, DataSerializers.field_187193_c);
    
    /**
     * Set only through setOwner; a null owner ends the circle on the next server tick.
     */
    private LivingEntity owner;
    /**
     * The animated size that getSize reports. It is not synced, so each side advances its own copy
     * through updateSize.
     */
    private float currentSize = 0F;
    /**
     * Overwritten from SIZE on every updateSize call, so a value passed to setStep lasts only
     * until the next call.
     */
    private float step = 0.05F;

    public MagicCircleEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
        super(type, worldIn);
        Helpers.getDuck(this).setProtectedFromNMCDaylightBurn(true);
    }

    /**
     * Adds field_233818_a_ at 9999 to the func_233666_p_ defaults.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 9999);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Defaults are alive, target size 1 and white (1, 1, 1).
        this.field_70180_af.func_187214_a(DEAD, false);
        this.field_70180_af.func_187214_a(SIZE, 1F);
        this.field_70180_af.func_187214_a(COLOR_R, 1F);
        this.field_70180_af.func_187214_a(COLOR_G, 1F);
        this.field_70180_af.func_187214_a(COLOR_B, 1F);
    }
    
    /**
     * Each channel is narrowed from double to float for its data parameter.
     */
    public void setColor(Vector3d color) {
        this.field_70180_af.func_187227_b(COLOR_R, (float) color.field_72450_a);
        this.field_70180_af.func_187227_b(COLOR_G, (float) color.field_72448_b);
        this.field_70180_af.func_187227_b(COLOR_B, (float) color.field_72449_c);
    }
    
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }
    
    public void setStep(float step) {
        this.step = step;
    }
    
    public LivingEntity getOwner() {
        return this.owner;
    }
    
    public Vector3d getColor() {
        return new Vector3d(
                this.field_70180_af.func_187225_a(COLOR_R),
                this.field_70180_af.func_187225_a(COLOR_G),
                this.field_70180_af.func_187225_a(COLOR_B)
        );
    }
    
    @Override
    public void func_70071_h_() {
        // The owner check runs only when func_201670_d is false. func_241204_bJ_ is overridden
        // below to set DEAD, so the synced flag is raised before func_70106_y is called.
        if (!this.field_70170_p.func_201670_d()) {
            if (this.getOwner() == null ||
                    !this.getOwner().func_70089_S() ||
                    this.getOwner().func_233643_dh_()) {
                this.func_241204_bJ_();
                this.func_70106_y();
            }
        }
        // func_94061_f and func_189654_d are reapplied with true on every tick, before the
        // superclass tick runs.
        this.func_94061_f(true);
        this.func_189654_d(true);
        super.func_70071_h_();
    }
    
    /**
     * Step is SIZE/30, so a full grow or shrink takes about 30 units of tick. With SIZE 3 and tick
     * 1, step is 0.1. Because growth continues while currentSize <= SIZE, it can overshoot SIZE by
     * up to one step.
     */
    public void updateSize(float tick) {
        this.setStep((this.field_70180_af.func_187225_a(SIZE) / 30F));

        if(!this.field_70180_af.func_187225_a(DEAD)) {
            if(this.currentSize <= this.field_70180_af.func_187225_a(SIZE)) {
                this.currentSize += step * tick;
            }
        }
        else {
            // Once shrinking has brought currentSize to zero or below, the next call calls
            // func_70106_y.
            if(this.currentSize > 0F) {
                this.currentSize -= step * tick;
            }
            else {
                this.func_70106_y();
            }
        }
    }
    
    /**
     * Instead of running the superclass behaviour, this only marks the circle dead so that
     * updateSize shrinks it.
     */
    @Override
    public void func_241204_bJ_() {
        this.field_70180_af.func_187227_b(DEAD, true);
    }
    
    public void setSize(float size) {
        this.field_70180_af.func_187227_b(SIZE, size);
    }
    
    /**
     * Returns the animated currentSize, not the synced target SIZE.
     */
    public float getSize() {
        return this.currentSize;
    }
    
    @Override
    public void func_70037_a(CompoundNBT compound) {
        // Restores target, dead flag and current size from the same keys that func_213281_b
        // writes. Missing keys read as 0 and false.
        this.field_70180_af.func_187227_b(SIZE, compound.func_74760_g("maxsize"));
        this.field_70180_af.func_187227_b(DEAD, compound.func_74767_n("dead"));
        this.currentSize = compound.func_74760_g("currentsize");
        super.func_70037_a(compound);
    }
    
    @Override
    public void func_213281_b(CompoundNBT compound) {
        compound.func_74776_a("maxsize", this.field_70180_af.func_187225_a(SIZE));
        compound.func_74757_a("dead", this.field_70180_af.func_187225_a(DEAD));
        compound.func_74776_a("currentsize", this.currentSize);
        super.func_213281_b(compound);
    }
    
    @Override
    public boolean func_190530_aW() {
        return true;
    }
    
    @Override
    protected void func_85033_bc() {}

    @Override
    public boolean func_70067_L() {
        return false;
    }
    
    @Override
    public PushReaction func_184192_z() {
        // Used to determine how entities are affected by pistons
        return PushReaction.IGNORE;
    }
    
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }
    
    @Override
    public void func_70015_d(int seconds) {}

    /**
     * Always loops the "rotate" animation and never stops.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("rotate", true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named "rotation" with transition length 0.
        data.addAnimationController(new AnimationController(this, "rotation", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
