/*
 * Defines a large hostile monster whose bite and stomp damage are driven by a server-side
 * countdown, and whose animations follow two synced flags. Goal registration wires up targeting
 * and movement. When setAttacking sets the ATTACK flag, the attack timer is loaded to 30. Each
 * server tick, the func_70636_d override then runs updateAttack until the timer runs out and
 * clears the flag. CHARGING and ATTACK live in the entity data manager, so the client-side
 * GeckoLib predicates choose charge, idle, walk or bite animations from the same state the server
 * drives.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.goals.trex.TrexAttackGoal;
import com.evravan.nightmarecraft.entities.goals.trex.TrexChargeGoal;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TrexEntity extends NCMonsterEntity implements IAnimatable, IDontBurn {
  /**
   * Synced boolean flags, registered once per class, read by the animation predicates; both start
   * false in func_70088_a.
   */
  private static final DataParameter<Boolean> CHARGING =
      EntityDataManager.func_187226_a(TrexEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> ATTACK =
      EntityDataManager.func_187226_a(TrexEntity.class, DataSerializers.field_187198_h);

  /**
   * Counts down once per server tick while attacking, and is reloaded from maxAttack only once it
   * has reached zero or below.
   */
  private int attackTimer = 0;
  /**
   * Cooldown between stomp hits, decremented alongside attackTimer; it can go negative, and any
   * value at or below zero allows a stomp.
   */
  private int stompTimer = 0;
  private int maxAttack = 30;

  /**
   * GeckoLib animation state for this instance, handed out by getFactory.
   */
  AnimationFactory factory = new AnimationFactory(this);

  public TrexEntity(EntityType<? extends TrexEntity> type, World worldIn) {
    super(type, worldIn);
  }

  /**
   * Base attributes, in order: maximum health, movement speed, attack damage, knockback resistance
   * and follow range.
   */
  public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
    return MobEntity.func_233666_p_()
        .func_233815_a_(Attributes.field_233818_a_, 59900.0D)
        .func_233815_a_(Attributes.field_233821_d_, 0.3D)
        .func_233815_a_(Attributes.field_233823_f_, 900.0D)
        .func_233815_a_(Attributes.field_233820_c_, 1.0D)
        .func_233815_a_(Attributes.field_233819_b_, 50D);
  }

  /**
   * Target-selector goals pick whom to chase and goal-selector goals pick how to move and attack;
   * within each selector a lower priority number wins when goals compete.
   */
  @Override
  protected void func_184651_r() {
    super.func_184651_r();
    this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
    this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
    this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));

    field_70714_bg.func_75776_a(3, new TrexChargeGoal(this, 1.7));
    field_70714_bg.func_75776_a(2, new TrexAttackGoal(this, 1.15D));
    field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
    field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 0.80D));
    field_70714_bg.func_75776_a(5, new LookRandomlyGoal(this));
    field_70714_bg.func_75776_a(4, new LookAtGoal(this, PlayerEntity.class, 20.0F));
    field_70714_bg.func_75776_a(1, new SwimGoal(this));
    field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 1, true, false, this::func_213336_c));
  }

  @Override
  public AnimationFactory getFactory() {
    return factory;
  }

  /**
   * Spawn predicate that refuses spawns on Peaceful and otherwise defers to the inherited
   * func_223315_a placement check, adding no light-level test of its own.
   */
  public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> type, IServerWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
    return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
  }

  @Override
  protected void func_70088_a() {
    // Both flags must be registered here with their defaults before any get or set on them.
    super.func_70088_a();
    this.field_70180_af.func_187214_a(CHARGING, Boolean.valueOf(false));
    this.field_70180_af.func_187214_a(ATTACK, Boolean.valueOf(false));
  }

  @Override
  public void func_70636_d() {
    super.func_70636_d();

    // Attack logic runs only on the server; clients just receive the synced ATTACK flag for
    // animation.
    if (!field_70170_p.field_72995_K) {
      if (this.isAttacking()) {
        this.updateAttack();
      }
    }
  }

  /**
   * One tick of a swing. With maxAttack 30, the first call takes the timer to 29; at 7 the attack
   * sound plays, at 1 the bite lands if the target is within 6.75 blocks, and at 0 the flag
   * clears, so a swing spans 30 calls.
   */
  private void updateAttack() {
    this.attackTimer--;
    this.stompTimer--;

    LivingEntity target = this.func_70638_az();

    // Adds the signed x and z velocity components rather than taking a magnitude; for example,
    // motion (0.2, 0, 0.1) gives 0.3, which is above the 0.25 stomp threshold.
    double stompmoton = getEntity().func_213322_ci().func_82615_a() + getEntity().func_213322_ci().func_82616_c();

    // While moving fast enough mid-swing, a target within 6.75 blocks takes 1 damage; resetting
    // stompTimer to 2 means the next stomp can come two ticks later at the earliest.
    if (stompmoton > 0.25 && target != null && this.func_70032_d(target) < 6.75 && stompTimer <= 0) {
      target.func_70097_a(DamageSource.func_76358_a(this), 1.0F);
      stompTimer = 2;
    }

    // Clearing the flag leaves attackTimer at zero, so the next setAttacking(true) reloads it to a
    // full 30.
    if (this.attackTimer <= 0) {
      this.setAttacking(false);
    }

    if (this.attackTimer == 7) {
      this.field_70170_p.func_184133_a((PlayerEntity)null, func_233580_cy_(), SoundInit.soundMap.get("trex_attack"), this.func_184176_by(), 1.0F, 1.0F);
    } else if (this.attackTimer == 1 && target != null && this.func_70032_d(target) < 6.75F) {
      // The bite itself, 40 damage, dealt only if the target is still in range on this exact tick.
      target.func_70097_a(DamageSource.func_76358_a(this), 40.0F);
    }
  }

  public void setCharging(boolean flag) {
    // Writes the synced charge flag that predicate and isDoingStuff read.
    this.field_70180_af.func_187227_b(CHARGING, Boolean.valueOf(flag));
  }

  public void setAttacking(boolean flag) {
    this.field_70180_af.func_187227_b(ATTACK, Boolean.valueOf(flag));
    // A call while a swing is still counting down only re-sets the flag and does not restart the
    // timer, so repeated calls cannot stretch a bite.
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
  protected int func_70693_a(PlayerEntity player) {
    // Experience awarded for the kill, fixed at 9000 for any player.
    return 9000;
  }

  @Override
  public void registerControllers(AnimationData animationData) {
    // Two controllers let the bite loop play on top of the movement animation; a transition length
    // of 0 switches animations instantly.
    animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
    animationData.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
  }

  protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
    // Charging takes precedence. Otherwise a limb swing amount strictly inside (-0.15, 0.15)
    // counts as standing still: 0.1 shows idle, 0.2 shows walk.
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

    // Loops the bite while ATTACK is set; returning STOP once the flag clears halts this
    // controller.
    if (field_70180_af.func_187225_a(ATTACK)) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", true));
      return PlayState.CONTINUE;
    }

    return PlayState.STOP;
  }
}
