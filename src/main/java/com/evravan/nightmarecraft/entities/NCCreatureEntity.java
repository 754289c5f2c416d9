/*
 * Abstract creature base combining GeckoLib animation with a random, synced and saved size factor.
 * registerControllers attaches one controller that asks the subclass's predicate for each
 * animation choice. The SIZE_PERCENT parameter starts at 1 and is randomized at initial spawn
 * unless setRandomScale(false) was called earlier. It is restored from percentSize on load, and
 * any change to it recalculates the size used for the hitbox.
 */
package com.evravan.nightmarecraft.entities;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public abstract class NCCreatureEntity extends CreatureEntity implements IAnimatable, INCEntity {

    /**
     * One factory per entity, handed to GeckoLib through getFactory.
     */
    protected final AnimationFactory factory = new AnimationFactory(this);
    protected static final DataParameter<Float> SIZE_PERCENT = EntityDataManager.func_187226_a(NCCreatureEntity.class,
            DataSerializers.field_187193_c);

    /**
     * Read only during initial spawn, so it must be set before that to have any effect.
     */
    private boolean randomScale = true;

    protected NCCreatureEntity(EntityType<? extends NCCreatureEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A transition length of 0 ticks switches animations without blending.
        animationData.addAnimationController(
                new AnimationController(this, "movementController", 0, this::predicate));
    }

    /**
     * Called by the controller to pick and play an animation; the returned state tells it whether
     * to keep playing.
     */
    protected abstract <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event);

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(SIZE_PERCENT, Float.valueOf(1F));
        super.func_70088_a();
    }

    protected void updateSize() {
        this.func_213323_x_();
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
                                           ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
        float size = 1f;
        if (randomScale) {
            // percent runs from -0.15 to 0.14, giving a factor of 0.85 to 1.14; with randomScale
            // false the factor stays 1.
            float percent = ((field_70146_Z.nextInt(30) - 15) / 100f);
            size += percent;
        }

        this.setPercentSize(size);
        updateSize();

        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Override
    public void func_184206_a(DataParameter<?> key) {
        // Fires for local sets and synced updates alike, keeping the hitbox in step with the
        // factor.
        if (SIZE_PERCENT.equals(key)) {
            updateSize();
        }

        super.func_184206_a(key);
    }

    @Override
    public void func_70020_e(CompoundNBT compound) {
        // The key is read only when present; otherwise the current size is kept.
        if (compound.func_74764_b("percentSize")) {
            this.setPercentSize(compound.func_74760_g("percentSize"));
        }
        super.func_70020_e(compound);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        compound.func_74776_a("percentSize", this.getPercentSize());
        super.func_213281_b(compound);

    }

    public void setPercentSize(float size) {
        this.field_70180_af.func_187227_b(SIZE_PERCENT, size);
    }

    public float getPercentSize() {
        return this.field_70180_af.func_187225_a(SIZE_PERCENT);
    }

    @Override
    public EntitySize func_213305_a(Pose poseIn) {
        // The parent size is scaled by func_213355_cm() times the factor, so a factor of 0.9 with
        // a value of 2 scales it by 1.8.
        return super.func_213305_a(poseIn).func_220313_a(this.func_213355_cm() * this.getPercentSize());
    }

    public void setRandomScale(boolean random) {
        this.randomScale = random;
    }
}
