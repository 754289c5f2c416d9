/*
 * Defines a large creature that charges and thrashes, with each attack run as a 30-tick
 * server-side countdown ending in one heavy hit plus a status effect. Goal registration adds swim,
 * attack, charge, wander and player-targeting goals. setAttacking sets the synced ATTACK flag and
 * loads the timer. Each server tick, the func_70636_d override then calls updateAttack until the
 * timer reaches zero and clears the flag. Synced CHARGING and ATTACK flags let the client-side
 * GeckoLib predicates choose charge, idle, walk or thrash animations, and the sound overrides
 * supply ambient, hurt, death and step sounds.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.goals.triceratops.TriceratopsAttackGoal;
import com.evravan.nightmarecraft.entities.goals.triceratops.TriceratopsChargeGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class TriceratopsEntity extends NCCreatureEntity {
  /**
   * Synced boolean flags read by the animation predicates and defaulted to false in func_70088_a.
   */
  private static final DataParameter<Boolean> CHARGING =
      EntityDataManager.func_187226_a(TriceratopsEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> ATTACK =
      EntityDataManager.func_187226_a(TriceratopsEntity.class, DataSerializers.field_187198_h);

  /**
   * Per-tick swing countdown, reloaded from maxAttack only once it has reached zero or below.
   */
  private int attackTimer = 0;
  private int maxAttack = 30;

  public TriceratopsEntity(EntityType<? extends TriceratopsEntity> type, World worldIn) {
    super(type, worldIn);
  }

  /**
   * Base attributes, in order: maximum health, movement speed, attack damage, knockback resistance
   * and follow range.
   */
  public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
    return MobEntity.func_233666_p_()
        .func_233815_a_(Attributes.field_233818_a_, 30000.0D)
        .func_233815_a_(Attributes.field_233821_d_, 0.3D)
        .func_233815_a_(Attributes.field_233823_f_, 240.0D)
        .func_233815_a_(Attributes.field_233820_c_, 1.0D)
        .func_233815_a_(Attributes.field_233819_b_, 40D);
  }

  @Override
  protected int func_70693_a(PlayerEntity player) {
    // Experience awarded for the kill, fixed at 5000 for any player.
    return 5000;
  }

  @Override
  protected void func_184651_r() {
    super.func_184651_r();

    // Lower numbers take precedence: swimming beats attacking, attacking beats charging, and
    // wandering and looking come last.
    field_70714_bg.func_75776_a(3, new TriceratopsChargeGoal(this, 1.7));
    field_70714_bg.func_75776_a(2, new TriceratopsAttackGoal(this, 1.15D));
    // Targets are chosen by retaliating against whoever hurt it, or by seeking a nearby player.
    field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
    field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 0.80D));
    field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
    field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 20.0F));
    field_70714_bg.func_75776_a(1, new SwimGoal(this));
    field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 1, true, false, this::func_213336_c));
  }

  @Override
  protected void func_70088_a() {
    super.func_70088_a();
    this.field_70180_af.func_187214_a(CHARGING, Boolean.valueOf(false));
    this.field_70180_af.func_187214_a(ATTACK, Boolean.valueOf(false));
  }

  @Override
  public void func_70636_d() {
    super.func_70636_d();

    // The attack countdown and damage run only on the server.
    if (!field_70170_p.field_72995_K) {
      if (this.isAttacking()) {
        this.updateAttack();
      }
    }
  }

  /**
   * With maxAttack 30, the first call takes the timer to 29; the sound plays at 7, the hit lands
   * six ticks later at 1, and the flag clears at 0.
   */
  private void updateAttack() {
    this.attackTimer--;

    // Clearing the flag leaves the timer at zero, so the next setAttacking(true) reloads it to a
    // full 30.
    if (this.attackTimer <= 0) {
      this.setAttacking(false);
    }

    if (this.attackTimer == 7) {
      this.field_70170_p.func_184133_a((PlayerEntity)null, func_233580_cy_(), SoundInit.soundMap.get("triceratops_attack"), this.func_184176_by(), 1.0F, 1.0F);
    } else if (this.attackTimer == 1) {
      // The target is looked up only on the hit tick, so it is whatever is targeted at that
      // moment.
      LivingEntity target = this.func_70638_az();

      // Within 5.75 blocks the target takes 800 damage and an effect lasting 60 ticks at amplifier
      // 1 (level II); a target that has moved beyond that range by this tick takes nothing, and
      // the hit is not retried.
      if (target != null && this.func_70032_d(target) < 5.75F) {
        target.func_70097_a(DamageSource.func_76358_a(this), 800.0F);
        target.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 1));
      }
    }
  }

  public void setCharging(boolean flag) {
    this.field_70180_af.func_187227_b(CHARGING, Boolean.valueOf(flag));
  }

  public void setAttacking(boolean flag) {
    this.field_70180_af.func_187227_b(ATTACK, Boolean.valueOf(flag));
    // A call mid-swing only re-sets the flag and does not restart the countdown, so repeated calls
    // cannot prolong a thrash.
    if (flag && attackTimer <= 0) {
      this.attackTimer = maxAttack;
    }
  }

  public boolean isAttacking() {
    return this.field_70180_af.func_187225_a(ATTACK);
  }

  public boolean isDoingStuff() {
    return this.field_70180_af.func_187225_a(CHARGING);
  }

  @Override
  public void registerControllers(AnimationData animationData) {
    // Separate controllers let the thrash loop layer over movement, and a transition length of 0
    // switches animations instantly.
    animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    animationData.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
  }

  @Override
  protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
    // Charging takes precedence. Otherwise a limb swing amount strictly inside (-0.15, 0.15) means
    // idle: 0.1 shows idle, 0.2 shows walk.
    if (field_70180_af.func_187225_a(CHARGING)) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("charge", true));
    } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
    } else {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
    }
    return PlayState.CONTINUE;
  }

  private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {

    // Loops the thrash while ATTACK is set; returning STOP once the flag clears halts this
    // controller.
    if (field_70180_af.func_187225_a(ATTACK)) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("thrash", true));
      return PlayState.CONTINUE;
    }

    return PlayState.STOP;
  }

  // Sounds
  @Override
  protected SoundEvent func_184639_G() {
    // Ambient, death and hurt sounds are each looked up by a fixed key in SoundInit.soundMap.
    return SoundInit.soundMap.get("triceratops_ambient");
  }

  @Override
  public SoundEvent func_184615_bR() {
    return SoundInit.soundMap.get("triceratops_death");
  }

  @Override
  protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
    // The damage source is ignored, so every kind of damage plays the same hurt sound.
    return SoundInit.soundMap.get("triceratops_hurt");
  }

  @Override
  protected void func_180429_a(BlockPos pos, BlockState blockIn) {
    // Plays a quiet step sound at volume 0.15 with a pitch from Helpers.getRandomPitch, ignoring
    // the position and block passed in.
    this.func_184185_a(SoundInit.soundMap.get("triceratops_walking"), 0.15F, Helpers.getRandomPitch());
  }
}
