/*
 * Zombie-type mob with its own skin, ambient and attack sounds, and GeckoLib animations. A
 * successful func_70652_k sets the synced ATTACK flag and starts attackTimer at maxAttack. When
 * field_72995_K is false, func_70636_d counts the timer down and clears the flag once it reaches
 * zero. predicateAttack loops the punch animation while the flag is set, and predicate picks idle
 * or walk from limb swing.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Zombie boyfriend
 */
public class MikeEntity extends ZombieBaseEntity implements IAnimatable {
    /**
     * Synced so predicateAttack can read it. It is set true on a successful hit and cleared when
     * attackTimer reaches 0.
     */
    private static final DataParameter<Boolean> ATTACK = EntityDataManager.func_187226_a(MikeEntity.class, DataSerializers.field_187198_h);
    AnimationFactory factory = new AnimationFactory(this);
    /**
     * Number of calls left before ATTACK is cleared; 0 means no attack is in progress.
     */
    private int attackTimer = 0;
    private int maxAttack = 30;

    public MikeEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
        super(type, worldIn);
    }

    private static final ResourceLocation SKIN = new ResourceLocation("nightmarecraft", "textures/entity/mike.png");

    public ResourceLocation getLocationSkin() {
        return SKIN;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (!this.field_70170_p.field_72995_K) {
            // A hit sets the timer to 30, and each call lowers it by one. The call that reaches 0
            // also clears ATTACK, so the flag stays set for 30 calls. While the timer stays at 0,
            // ATTACK is written false again on every call.
            if (this.attackTimer > 0) {
                --this.attackTimer;
            }

            if (this.attackTimer == 0) {
                this.field_70180_af.func_187227_b(ATTACK, false);
            }
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(ATTACK, false);
    }

    @Override
    public boolean func_70652_k(Entity entityIn) {
        // The flag, timer and sound follow only a hit that the parent reports as successful; a
        // failed hit changes nothing here.
        boolean success = super.func_70652_k(entityIn);

        if (success) {
            this.field_70180_af.func_187227_b(ATTACK, true);
            this.attackTimer = this.maxAttack;
            // Plays the sound looked up by key in SoundInit.soundMap, at volume 1 and with a pitch
            // from Helpers.getRandomPitch().
            this.func_184185_a(SoundInit.soundMap.get("zombie_boyfriend_attack"), 1, Helpers.getRandomPitch());
        }

        return success;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
        data.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Limb swing inside (-0.15, 0.15) counts as standing still and plays idle; any other
        // value, such as 0.5, plays walk.
        if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mike.idle", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mike.walk", true));
        }
        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        // The punch loops while ATTACK is set; once func_70636_d clears the flag, this controller
        // returns STOP.
        if (this.field_70180_af.func_187225_a(ATTACK)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.mike.punch", true));
            return PlayState.CONTINUE;
        }

        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) {
        // Returns false for every distance.
        return false;
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SoundInit.soundMap.get("zombie_boyfriend_ambient");
    }
}
