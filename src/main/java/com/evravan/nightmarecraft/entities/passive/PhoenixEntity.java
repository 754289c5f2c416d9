/*
 * Defines a large flying phoenix mob that wanders, attacks with fireball and fire-rain goals, eats
 * when idle on the ground, and splits its collision into two extra hitbox parts. Three synced
 * countdown values (eat, rain, attack) are set by the start methods, counted down once per server
 * tick, and read on the client to pick an animation. The server also steers the bird straight at
 * an optional target position and repositions the front and back hitbox parts, while the client
 * only sprays random fire particles. Damage from unattributed falls, explosions or other phoenixes
 * is ignored, and a living attacker becomes its target.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.goals.phoenix.FireRainAttackGoal;
import com.evravan.nightmarecraft.entities.goals.phoenix.FireballAttackGoal;
import com.evravan.nightmarecraft.entities.goals.phoenix.RandomMovementGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.particles.ParticlesType;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;
import com.evravan.nightmarecraft.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class PhoenixEntity extends NCCreatureEntity implements IComplexHitboxEntity {

  /**
   * Counter that the attack goals can read and raise; nothing here resets it.
   */
  int attackIndex = 0;
  /**
   * Tick length that startRainAnim loads into the rain counter, so isRaining stays true for this
   * many server ticks.
   */
  public int MAX_RAIN_LENGTH = 100;

  /**
   * Countdowns are synced data values so the client animation predicate sees the same counter the
   * server decrements.
   */
  private static final DataParameter<Integer> EAT_TIME =
      EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187192_b);
  private static final DataParameter<Integer> RAIN_TIME =
      EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187192_b);
  private static final DataParameter<Integer> ATTACK_TIME =
      EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187192_b);
  public SubHitboxManager hitbox;

  private Vector3d targetPos;

  @Override
  protected void func_70088_a() {
    super.func_70088_a();
    this.field_70180_af.func_187214_a(EAT_TIME, Integer.valueOf(0));
    this.field_70180_af.func_187214_a(RAIN_TIME, Integer.valueOf(0));
    this.field_70180_af.func_187214_a(ATTACK_TIME, Integer.valueOf(0));
  }

  public void startAttackAnim() {
    // Attack animation runs while the counter stays above zero, that is about 40 server ticks.
    this.field_70180_af.func_187227_b(ATTACK_TIME, Integer.valueOf(40));
  }

  public void startRainAnim() {
    this.field_70180_af.func_187227_b(RAIN_TIME, Integer.valueOf(MAX_RAIN_LENGTH));
  }

  public void startEatAnim() {
    this.field_70180_af.func_187227_b(EAT_TIME, Integer.valueOf(40));
    // The eat sound is played once at the start, not on every tick of the 40-tick eat window.
    this.func_184185_a(SoundInit.soundMap.get("phoenix_eat"), this.func_70599_aP(), this.func_70647_i());
  }

  public boolean isEating() {
    return this.field_70180_af.func_187225_a(EAT_TIME).intValue() > 0;
  }

  public boolean isRaining() {
    return this.field_70180_af.func_187225_a(RAIN_TIME).intValue() > 0;
  }

  public PhoenixEntity(EntityType<? extends PhoenixEntity> type, World worldIn) {
    super(type, worldIn);
    this.field_70765_h = new FlyingMovementController(this, 20, true);
    this.hitbox = new SubHitboxManager(this);
  }

  @Override
  protected void func_184651_r() {
    super.func_184651_r();
    this.field_70714_bg.func_75776_a(3, new RandomMovementGoal(this, 1.0));
    this.field_70714_bg.func_75776_a(2, new FireballAttackGoal(this));
    this.field_70714_bg.func_75776_a(2, new FireRainAttackGoal(this));
    this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0f));
    this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
  }

  @Override
  public void func_70636_d() {
    super.func_70636_d();
    // Counters, hitboxes and steering are advanced only on the server; the client branch below
    // only spawns particles.
    if (!this.field_70170_p.func_201670_d()) {
      this.hitbox.update();
      // Counters are decremented every tick without a floor, so they keep falling below zero;
      // every reader only checks for a value above zero.
      this.field_70180_af.func_187227_b(EAT_TIME, Integer.valueOf((this.field_70180_af.func_187225_a(EAT_TIME)).intValue() - 1));
      this.field_70180_af.func_187227_b(RAIN_TIME, Integer.valueOf((this.field_70180_af.func_187225_a(RAIN_TIME)).intValue() - 1));
      this.field_70180_af.func_187227_b(ATTACK_TIME, Integer.valueOf((this.field_70180_af.func_187225_a(ATTACK_TIME)).intValue() - 1));
      // Eating starts with a 1 in 10 chance per tick, and only when on the ground, with no path,
      // no living target and no eat already running.
      if (this.field_70122_E && this.func_70661_as().func_75500_f() && !this.hasTarget() && !this.isEating() && this.field_70146_Z.nextInt(10) == 0) {
        this.startEatAnim();
      }
      if (this.getTargetPos() != null) {
        this.func_200602_a(EntityAnchorArgument.Type.EYES, getTargetPos());

        // Direction to the target is normalized and scaled, so the bird moves 0.2 blocks per tick
        // straight at it, ignoring the path navigator.
        Vector3d direction = getTargetPos().func_178788_d(this.func_213303_ch()).func_72432_b().func_186678_a(0.2D);

        this.func_70016_h(direction.field_72450_a, direction.field_72448_b, direction.field_72449_c);
        // Marks the motion as changed so the overwritten velocity is sent to clients.
        this.field_70133_I = true;
        // Squared distance below 1.0 means within one block; the target is cleared and motion
        // zeroed so the bird stops there.
        if (this.func_195048_a(getTargetPos()) < 1.0) {
          this.setTargetPos(null);
          this.func_70016_h(0.0, 0.0, 0.0);
        }
      }
    } else if (this.field_70146_Z.nextInt(8) == 0) {
      // Offsets span -2.0 to 1.99 horizontally and -0.5 to 0.49 vertically, for example nextInt
      // returning 250 gives 2.5 - 2.0 = 0.5 blocks east of the body; the particle drifts down at
      // 0.33 per tick, and particles appear on roughly one client tick in eight.
      double x = this.field_70146_Z.nextInt(400) / 100.0 - 2.0 + this.func_226277_ct_();
      double y = this.field_70146_Z.nextInt(100) / 100.0 - 0.5 + this.func_226278_cu_();
      double z = this.field_70146_Z.nextInt(400) / 100.0 - 2.0 + this.func_226281_cx_();
      this.field_70170_p.func_195594_a(this.getParticle(), x, y, z, 0.0, -0.33, 0.0);
    }
  }

  @Override
  public void updateHitboxPos() {
    Vector3d dir;
    if (getTargetPos() != null) {
      // While flying to a target position, the parts align with the flight direction instead of
      // the manager's own direction.
      dir = getTargetPos().func_178788_d(this.func_213303_ch()).func_72432_b();
    }else{
      dir = this.hitbox.calcDirection();
    }
    // front part ahead of the body, back part mirrored behind it
    this.hitbox.setPos(0, dir.field_72450_a, 0.0, dir.field_72449_c);
    dir = dir.func_186678_a(-1.0);
    this.hitbox.setPos(1, dir.field_72450_a, 0.0, dir.field_72449_c);
  }

  @Override
  public void func_70645_a(DamageSource cause) {
    super.func_70645_a(cause);
    // The part entities live in the world separately and must be removed on death or they would
    // stay behind.
    hitbox.removeFromWorld();
  }

  private Vector3d getTargetPos(){
    return this.targetPos;
  }

  public void setTargetPos(Vector3d targetPos){this.targetPos = targetPos; }

  private IParticleData getParticle() {
    // Each of the four particle types has a one in four chance; case 0 falls through to the first
    // type.
    switch (this.field_70146_Z.nextInt(4)) {
      case 1: {
        return ParticlesType.phoenix_2;
      }
      case 2: {
        return ParticlesType.phoenix_3;
      }
      case 3: {
        return ParticlesType.phoenix_4;
      }
    }
    return ParticlesType.phoenix_1;
  }

  public boolean hasTarget(){
    // A dead entity left in the attack target field does not count as a target.
    return this.func_70638_az() != null && this.func_70638_az().func_70089_S();
  }

  public int getAttackIndex() {
    return this.attackIndex;
  }

  public void incrementAttackIndex() {
    ++this.attackIndex;
  }

  public boolean attackTimerDone() {
    // Not a real timer: each call succeeds with a 1 in 20 chance, so callers polling every tick
    // wait about 20 ticks on average.
    return this.field_70146_Z.nextInt(20) == 0;
  }

  /**
   * Always true, so fire and lava do not harm the phoenix.
   */
  public boolean func_230279_az_() {
    return true;
  }

  @Override
  public boolean func_70097_a(DamageSource source, float amount)
  {
    // Rejected damage returns false before any retaliation, so fall damage, explosions and hits
    // from other phoenixes never make it pick a target.
    if (this.func_180431_b(source) || source == DamageSource.field_76379_h || source.func_76346_g() instanceof PhoenixEntity || source.func_94541_c())
    {
      return false;
    }
    // Retaliation only replaces a missing or dead target; an existing living target is kept even
    // when someone else hits it.
    if (!this.hasTarget() && source.func_76346_g() != null && source.func_76346_g() instanceof LivingEntity && !this.field_70170_p.func_201670_d()) {
      this.func_70624_b((LivingEntity)source.func_76346_g());
    }
    return super.func_70097_a(source, amount);
  }

  public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
    // Health 3000, attack damage 0 and follow range 72; the damage dealt comes from the attack
    // goals rather than melee.
    return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 3000.0)
            .func_233815_a_(Attributes.field_233823_f_, 0.0)
            .func_233815_a_(Attributes.field_233819_b_, 72.0)
            .func_233815_a_(Attributes.field_233822_e_, 1.5); // flying speed
  }

  protected PathNavigator func_175447_b(World worldIn)
  {
    FlyingPathNavigator flyingpathnavigator = new FlyingPathNavigator(this, worldIn){
      public boolean func_188555_b(BlockPos pos) {
        // Any position whose block below is not air counts as standable, so paths may end on top
        // of solid ground.
        return !this.field_75513_b.func_180495_p(pos.func_177977_b()).func_196958_f();
      }
    };
    flyingpathnavigator.func_192879_a(false);
    flyingpathnavigator.func_212239_d(false);
    flyingpathnavigator.func_192878_b(true);
    return flyingpathnavigator;
  }

  @Override
  protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

    // Checks run in priority order, so an attack animation overrides fire rain, which overrides
    // flying, walking, eating and idle.
    if (this.isAttacking()) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.attack1", Boolean.valueOf(true)));
      return PlayState.CONTINUE;
    }
    if (this.isRaining()) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.attack2", Boolean.valueOf(true)));
      return PlayState.CONTINUE;
    }
    if (!this.field_70122_E) {
      // The fly sound is played each time the predicate runs while airborne, not once per flight.
      this.func_184185_a(SoundInit.soundMap.get("phoenix_fly"), this.func_70599_aP(), this.func_70647_i());
      event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.fly", Boolean.valueOf(true)));
      return PlayState.CONTINUE;
    }
    if (!this.func_70661_as().func_75500_f()) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.walk", Boolean.valueOf(true)));
      return PlayState.CONTINUE;
    }
    // Eating only shows when grounded and standing still, since the earlier branches return first.
    if (this.field_70180_af.func_187225_a(EAT_TIME).intValue() > 0) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.eat", Boolean.valueOf(true)));
      return PlayState.CONTINUE;
    }
    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.phoenix.idle", Boolean.valueOf(true)));
    return PlayState.CONTINUE;
  }

  public boolean isAttacking() {
    return this.field_70180_af.func_187225_a(ATTACK_TIME).intValue() > 0;
  }

  public int getAttackTick() {
    // Raw counter value, which can be zero or negative once the attack animation has ended.
    return this.field_70180_af.func_187225_a(ATTACK_TIME);
  }

  @Override
  public List<SubHitboxEntity> createHitboxes() {
    ArrayList<SubHitboxEntity> boxes = new ArrayList<>();
    // Two parts are created, matching indexes 0 (front) and 1 (back) used by updateHitboxPos.
    boxes.add(new SubHitboxEntity(ModEntityTypes.PHOENIX_PART.get(), this.field_70170_p));
    boxes.add(new SubHitboxEntity(ModEntityTypes.PHOENIX_PART.get(), this.field_70170_p));
    return boxes;
  }

  private static final int CHANCE = 72000;
  public static boolean canRarelySpawn(EntityType<? extends PhoenixEntity> typeIn, IWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
      // A 1 in 72000 roll gates every spawn attempt before the normal mob placement check runs.
      if (randomIn.nextInt(CHANCE) == 0) {
          return MobEntity.func_223315_a(typeIn, worldIn, reason, pos, randomIn);
      }
      return false;
  }

  @Nullable
  protected SoundEvent func_184639_G(){ return SoundInit.soundMap.get("phoenix_idle"); }

  @Override
  @Nullable
  public SoundEvent func_184615_bR(){ return SoundInit.soundMap.get("phoenix_dead"); }

  @Nullable
  protected SoundEvent func_184601_bQ(DamageSource source){ return SoundInit.soundMap.get("phoenix_hurt"); }

  protected void func_180429_a(BlockPos pos, BlockState blockIn) {
    // Steps use 30 percent of the fixed volume, 3.9 * 0.3 = 1.17.
    this.func_184185_a(SoundInit.soundMap.get("phoenix_footstep"), this.func_70599_aP() * 0.3f, this.func_70647_i());
  }

  /**
   * Fixed volume above the usual 1.0, so phoenix sounds carry farther than those of most mobs.
   */
  public float func_70599_aP() { return 3.9f; }

  @Override
  public float func_70647_i()
  {
    return super.func_70647_i();
  }
}
