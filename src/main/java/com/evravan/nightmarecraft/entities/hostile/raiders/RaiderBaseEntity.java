/*
 * Defines the raider mob that ChieftanEntity extends and that the chieftain spawns as underlings.
 * Four synced values hold the boost flag, the attacking flag, the attacking hand and a variance
 * from 0 to 3. On the side where field_72995_K is false, each update call steers toward the
 * current target and counts attackTimer up to attackLength, then clears the attacking flag. The
 * setAttacking, setHand and resetTimer hooks feed the animation predicate. updateBoost runs on
 * both sides, applying two short effects on one side and drawing particles on the other. At spawn
 * the mob picks a variance and an item for each hand.
 */
package com.evravan.nightmarecraft.entities.hostile.raiders;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.IHasAttackAnimated;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.flying.WanderGoal;
import com.evravan.nightmarecraft.entities.goals.global.BetterMeleeAttackGoal;
import com.evravan.nightmarecraft.entities.goals.global.BetterTargetGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class RaiderBaseEntity extends NCMonsterEntity implements IHasAttackAnimated, IDontBurn{

    /**
     * Boost flag that setBoosting sets. updateBoost clears it once timer reaches boostTime.
     */
    protected static final DataParameter<Boolean> BOOSTED = EntityDataManager.func_187226_a(RaiderBaseEntity.class, DataSerializers.field_187198_h);
    /**
     * Attacking flag that predicate reads. It is set through setAttacking and cleared once
     * attackTimer reaches attackLength.
     */
    protected static final DataParameter<Boolean> DOES_HIT = EntityDataManager.func_187226_a(RaiderBaseEntity.class, DataSerializers.field_187198_h);
    /**
     * Hand selector for attack animations: 0 plays the right swing and any other value the left.
     * setHand writes it unchecked.
     */
    protected static final DataParameter<Integer> HAND_HIT = EntityDataManager.func_187226_a(RaiderBaseEntity.class, DataSerializers.field_187192_b);
    /**
     * Variance, clamped to 0 to 3 by setVariance and saved under the "type" key.
     */
    protected static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(RaiderBaseEntity.class, DataSerializers.field_187192_b);

    /**
     * Package-private, so ChieftanEntity returns this same factory from its own getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);

    /**
     * Shared counter that updateBoost uses for boost duration and that ChieftanEntity reuses as
     * its summon cooldown.
     */
    protected int timer = 0;
    /**
     * Boost length in update calls; starting from a timer of 0, a boost lasts 100 calls.
     */
    protected int boostTime = 100;

    /**
     * Counts update calls since resetTimer. It stops at attackLength, so once it is there every
     * update clears DOES_HIT.
     */
    protected int attackTimer = 0;
    protected int attackLength = 20;

    /**
     * Pool for both hands at spawn, each hand drawing uniformly and independently from these six
     * items, so both hands can hold the same item.
     */
    public static final Item[] ITEM_HOLD = {
            Items.field_151010_B,
            Items.field_151052_q,
            Items.field_151041_m,
            Items.field_151006_E,
            Items.field_151049_t,
            Items.field_151053_p
    };

    public RaiderBaseEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 5000.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.23D)
            .func_233815_a_(Attributes.field_233823_f_, 100.0D)
            .func_233815_a_(Attributes.field_233819_b_, 40.0D)
            .func_233815_a_(Attributes.field_233825_h_, 3.0D);
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        // Fixed value that ignores the player; ChieftanEntity overrides it with 600.
        return 400;
    }

    @Override
    protected void func_184651_r() {
        // Lower numbers run first, and the four priority 3 movement and look goals compete at the
        // same level.
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(2, new BetterMeleeAttackGoal(this, 1.5D, 4, true, (double)1.6f));
        this.field_70714_bg.func_75776_a(3, new WaterAvoidingRandomWalkingGoal(this, 0.8D));
        this.field_70714_bg.func_75776_a(3, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(3, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(3, new WanderGoal(this));

        // Targeting retaliates against attackers first and otherwise picks players.
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
        this.field_70715_bh.func_75776_a(2, new BetterTargetGoal<PlayerEntity>(this, PlayerEntity.class));
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // A new raider starts unboosted, not attacking, with hand 0 and variance 0, until
        // func_213386_a rolls the variance.
        this.field_70180_af.func_187214_a(BOOSTED, false);
        this.field_70180_af.func_187214_a(DOES_HIT, false);
        this.field_70180_af.func_187214_a(HAND_HIT, 0);
        this.field_70180_af.func_187214_a(TYPE, 0);
    }

    public boolean doesBoost() {
        return this.field_70180_af.func_187225_a(BOOSTED);
    }

    public void setBoosting(boolean flag) {
        this.field_70180_af.func_187227_b(BOOSTED, flag);
    }

    public int getVariance() {
        return this.field_70180_af.func_187225_a(TYPE);
    }

    public void setVariance(int i) {
        // Clamps into 0 to 3: setVariance(7) stores 3 and setVariance(-2) stores 0.
        this.field_70180_af.func_187227_b(TYPE, Math.max(Math.min(i, 3), 0));
    }

    /*
     *  Client & Server tasks
     */

    @Override
    public void func_70071_h_() {

        // The path toward the target's current coordinates is issued again on every call at speed
        // 1.5, so it tracks a moving target.
        if (!field_70170_p.field_72995_K) {
            if (this.func_70638_az() != null) {
                this.func_70661_as().func_75492_a(this.func_70638_az().func_226277_ct_(), this.func_70638_az().func_226278_cu_(), this.func_70638_az().func_226281_cx_(), 1.5D);
            }

            // After resetTimer, 20 calls increment attackTimer from 0 to 20, and the next call
            // clears DOES_HIT. Calling setAttacking(true) without resetTimer gets cleared on the
            // very next update.
            if (attackTimer == attackLength) {
                this.setAttacking(false);
            } else {
                attackTimer++;
            }
        }

        // Runs on both sides; updateBoost splits the work by field_72995_K.
        this.updateBoost();

        super.func_70071_h_();
    }

    private void updateBoost() {
        // Each call re-applies two effects lasting 5, so they keep renewing only while the flag is
        // set. The boost ends only when timer equals boostTime exactly.
        if (doesBoost()) {
            if (!this.field_70170_p.field_72995_K) {
                this.timer++;
                this.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 0, false, false));
                this.func_195064_c(new EffectInstance(Effects.field_76420_g, 5, 0, false, false));

                if (timer == boostTime) {
                    this.timer = 0;
                    this.setBoosting(false);
                }
            } else {
                // Particles come from the other side; that side's timer is never advanced here.
                this.spawnBoostParticles();
            }
        }
    }

    @Override
    public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
        // Allows spawning for every world and spawn reason.
        return true;
    }

    public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> typeIn, IServerWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
        // Refuses spawning on PEACEFUL and otherwise defers to func_223315_a.
        return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(typeIn, worldIn, reason, pos, randomIn);
    }

    /*
         *  Everything for boosting sequence here!
     */

    private void spawnBoostParticles() {
        // Fires on about 1 in 4 calls. x and z fall within ±0.75 of the entity, y is 0 to 2 above
        // it, and the upward speed is 0 to 1/7.
        if (field_70146_Z.nextInt(4) == 0) {
            double x = this.func_226277_ct_() + field_70146_Z.nextDouble() * 1.5D - 0.75D;
            double y = this.func_226278_cu_() + field_70146_Z.nextDouble() * 2;
            double z = this.func_226281_cx_() + field_70146_Z.nextDouble() * 1.5D - 0.75D;

            double vy = field_70146_Z.nextDouble() / 7.0;

            this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, x, y, z, 0D, vy, 0D);
        }
    }


    /*
     *  NBT + Variance
     */

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // Only the variance is written. The boost, attacking and hand values are not saved by this
        // class.
        compound.func_74768_a("type", field_70180_af.func_187225_a(TYPE));
    }

    @Override
    public void func_70020_e(CompoundNBT compound) {
        super.func_70020_e(compound);
        // The stored value goes straight into TYPE without the clamp in setVariance.
        this.field_70180_af.func_187227_b(TYPE, compound.func_74762_e("type"));
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        // The variance comes from the world's random, while the held items use the entity's own
        // random.
        this.field_70180_af.func_187227_b(TYPE, worldIn.func_201674_k().nextInt(4));
        this.func_184611_a(Hand.MAIN_HAND, new ItemStack(ITEM_HOLD[field_70146_Z.nextInt(ITEM_HOLD.length)]));
        this.func_184611_a(Hand.OFF_HAND, new ItemStack(ITEM_HOLD[field_70146_Z.nextInt(ITEM_HOLD.length)]));
        
        // On about 1 in 6 spawns, the main-hand pick is replaced by field_185159_cQ.
        if (field_70146_Z.nextInt(6) == 0) {
            this.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_185159_cQ));
        }

        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /*
     *  Animation Controller
     */

    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Attack animations take priority. A HAND_HIT of 0 plays the right-hand swing and any
        // other value plays the left.
        if (this.doesIsAttacking()) {
            if (field_70180_af.func_187225_a(HAND_HIT) == 0) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.attack.right", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.attack.left", true));
            }
            return PlayState.CONTINUE;
        }
        // A limb swing strictly between -0.15 and 0.15 counts as standing still and stops the
        // controller.
        if ((event.getLimbSwingAmount() > -0.15F) && (event.getLimbSwingAmount() < 0.15F)) {
            return PlayState.STOP;
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("raider.walk", true));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // A single controller with a transition length of 0 drives every animation through
        // predicate.
        animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return  this.factory;
    }


    /*
     *  Interface methods
     */

    @Override
    public void setAttacking(boolean flag) {
        this.field_70180_af.func_187227_b(DOES_HIT, flag);
    }

    @Override
    public boolean doesIsAttacking() {
        return this.field_70180_af.func_187225_a(DOES_HIT);
    }

    @Override
    public void resetTimer() {
        // Restarts the attack window. Without it, the check in func_70071_h_ clears DOES_HIT on
        // the next update once attackTimer has reached attackLength.
        this.attackTimer = 0;
    }

    @Override
    public void setHand(int i) {
        // No range check; predicate treats 0 as the right hand and every other value as the left.
        this.field_70180_af.func_187227_b(HAND_HIT, i);
    }

    
    /*
     *  Sound events
     */

    @Override
    protected SoundEvent func_184639_G() {
        // Sounds are looked up by key in SoundInit.soundMap.
        return SoundInit.soundMap.get("underlings_ambient");
    }

    @Override
    public SoundEvent func_184615_bR() {
        return SoundInit.soundMap.get("underlings_death");
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundInit.soundMap.get("underlings_hurt");
    }

    @Override
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Footsteps play at volume 0.15 with a pitch from Helpers.getRandomPitch().
        this.func_184185_a(SoundInit.soundMap.get("underlings_walking"), 0.15f, Helpers.getRandomPitch());
    }

}
