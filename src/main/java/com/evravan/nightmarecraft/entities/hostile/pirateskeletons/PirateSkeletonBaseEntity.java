/*
 * Provides the shared behaviour of pirate skeletons: synced flags for shooting, swinging,
 * stabbing, death and boost, targeting and wandering goals, a delayed death, and a timed boost.
 * Subclasses add their own goals and flags first and then call up to this class. On the server the
 * living update counts down the boost, and on the client it draws the boost particles. The death
 * update sets DEAD every time it is called, which is what subclasses check to choose their death
 * animation.
 */
package com.evravan.nightmarecraft.entities.hostile.pirateskeletons;

import com.evravan.nightmarecraft.entities.ISpecialDeath;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.hostile.ShootingEntity;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

import java.util.Random;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class PirateSkeletonBaseEntity extends ShootingEntity implements ISpecialDeath {
    /**
     * Synced to clients so that subclass animation controllers can read the current action.
     */
    protected static final DataParameter<Boolean> SHOOT = EntityDataManager.func_187226_a(PirateSkeletonBaseEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> SWING = EntityDataManager.func_187226_a(PirateSkeletonBaseEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> STAB = EntityDataManager.func_187226_a(PirateSkeletonBaseEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> DEAD = EntityDataManager.func_187226_a(PirateSkeletonBaseEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> BOOST = EntityDataManager.func_187226_a(PirateSkeletonBaseEntity.class, DataSerializers.field_187198_h);

    /**
     * Counts server-side updates while BOOST is set. The boost ends once the count passes
     * boostTime.
     */
    private int boostTimer = 0;
    private int boostTime = 200;

    /**
     * Melee items a subclass can pick at random. The captain uses one for its off hand.
     */
    protected static final Item[] weapons = new Item[] {
        Items.field_151040_l, //Iron sword
        Items.field_151010_B, //Golden sword
        Items.field_151052_q, //Stone sword
        Items.field_151041_m, //Wooden sword
        Items.field_151103_aS //Bone
    };

    protected static FirearmItem randomWeapon(Random rng) {
        // nextInt(1) can only return 0, so every call returns GLOCK. The throw exists only because
        // the compiler needs an exit after the switch.
        switch (rng.nextInt(1)) {
            case 0:
                return ModItems.GLOCK.get();
        }

        throw new RuntimeException("unreachable");
    }

    public PirateSkeletonBaseEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(SHOOT, false);
        this.field_70180_af.func_187214_a(SWING, false);
        this.field_70180_af.func_187214_a(STAB, false);
        this.field_70180_af.func_187214_a(DEAD, false);
        this.field_70180_af.func_187214_a(BOOST, false);
        super.func_70088_a();
    }

    @Override
    protected void func_184651_r() {
        // Adds two target goals, for the nearest player and for whatever hurt it, plus wandering
        // and swimming goals. These run after the subclass has added its own goals at their
        // priorities.
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70714_bg.func_75776_a(4, new WaterAvoidingRandomWalkingGoal(this, 0.95F));
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        super.func_184651_r();
    }

    @Override
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223223_b_;
    }

    /**
     * True while any of the three base attack flags is set. Subclasses extend this check with
     * their own flags.
     */
    public boolean isDoingThing() {
        return this.field_70180_af.func_187225_a(SHOOT) || this.field_70180_af.func_187225_a(SWING) || this.field_70180_af.func_187225_a(STAB);
    }

    public void setShooting(boolean shooting) {
        this.field_70180_af.func_187227_b(SHOOT, shooting);
    }

    public void setSwing(boolean swing) {
        this.field_70180_af.func_187227_b(SWING, swing);
    }

    public void setStab(boolean stab) {
        this.field_70180_af.func_187227_b(STAB, stab);
    }

    @Override
    protected void func_70609_aI() {
        // Each call advances the death counter and sets DEAD so that clients play the death
        // animation. Because the counter is compared with ==, removal and the burst of 20
        // particles happen only once, on the 60th call.
        this.field_70725_aQ++;
        this.field_70180_af.func_187227_b(DEAD, true);

        if (this.field_70725_aQ == this.getDeathTime()) {
            this.func_70106_y();

            for(int i = 0; i < 20; ++i) {
                // Each particle drifts with a small Gaussian velocity (standard deviation 0.02)
                // from a random point around the body.
                double motionX = this.field_70146_Z.nextGaussian() * 0.02D;
                double motionY = this.field_70146_Z.nextGaussian() * 0.02D;
                double motionZ = this.field_70146_Z.nextGaussian() * 0.02D;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), motionX, motionY, motionZ);
            }
        }
    }

    @Override
    public int getDeathTime() {
        return 60;
    }

    public void setBoost(boolean boost) {
        this.field_70180_af.func_187227_b(BOOST, boost);

        // Only turning the boost on applies the two 100-duration effects at amplifier 0. Turning
        // it off just clears the flag and leaves running effects in place.
        if (boost) {
            func_195064_c(new EffectInstance(Effects.field_76424_c, 100, 0));
            func_195064_c(new EffectInstance(Effects.field_76420_g, 100, 0));
        }
    }

    @Override
    public void func_70636_d() {
        if (!this.field_70170_p.func_201670_d()) {
            updateBoost();
        } else if (this.field_70180_af.func_187225_a(BOOST)) {
            // Walks a grid in steps of 0.1 from -1 to 1 on both axes and keeps the points inside
            // the unit circle, about 300 of them. Each point spawns a rising particle with a
            // 1-in-500 chance, which gives roughly 0.6 particles per call at a random height on
            // the body.
            for (float i = -1.0f; i < 1.0f; i += 0.1f) {
                for (float j = -1.0f; j < 1.0f; j += 0.1f) {
                    if (i*i + j*j <= 1.0f && field_70146_Z.nextInt(500) == 0)
                        this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, func_226277_ct_() + i, func_226278_cu_() + field_70146_Z.nextFloat() * func_213302_cg(), func_226281_cx_() + j, 0D, 0.1, 0D);
                }
            }
        }

        super.func_70636_d();
    }

    /**
     * With boostTime at 200, the 201st counted update resets the timer and clears the boost, so
     * the flag outlasts the 100-duration effects.
     */
    protected void updateBoost() {
        if (this.field_70180_af.func_187225_a(BOOST)) {
            boostTimer++;

            if (boostTimer > boostTime) {
                boostTimer = 0;
                setBoost(false);
            }
        }
    }

    //Plays the swing sound, if this skeleton has one
    public void playSwingSound() {
        // The base class returns null here, so skeletons that do not override getSwingSound swing
        // in silence.
        SoundEvent soundEvent = this.getSwingSound();

        if (soundEvent != null)
            this.func_184185_a(soundEvent, this.func_70599_aP(), this.func_70647_i());
    }

    //Method to get the appropriate swing sound
    protected SoundEvent getSwingSound() {
        return null;
    }
}
