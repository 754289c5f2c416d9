/*
 * Runs a mini-boss mob whose two-arm melee swing is driven by synced data parameters. AttackGoal
 * chases the target and, once it is in reach, sets ATTACKING_ARM to 1 or 2. func_70071_h_ then
 * counts ATTACKING_TICKS up to 23, strikes a target still closer than 4, clears both parameters
 * and remembers the arm so the next swing uses the other one. RUNNING follows target distance and
 * picks both the chase speed and the run or walk animation, while registerControllers turns the
 * parameters into animations. Every 20 world ticks the same tick also spawns particles and applies
 * WHATS_THAT_SMELL to nearby players.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.pathfinding.Path;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GarbageEntity extends NCBossMonsterEntity {
  protected final AnimationFactory factory = new AnimationFactory(this);
  /**
   * 0 means no swing is in progress; 1 plays "leftswing" and 2 plays "rightswing". While it is
   * nonzero, AttackGoal refuses to start or continue.
   */
  private static final DataParameter<Integer> ATTACKING_ARM = EntityDataManager.func_187226_a(GarbageEntity.class, DataSerializers.field_187192_b);
  /**
   * Counts ticks of the current swing, from 0 up to 22, before the hit resolves.
   */
  private static final DataParameter<Integer> ATTACKING_TICKS = EntityDataManager.func_187226_a(GarbageEntity.class, DataSerializers.field_187192_b);
  private static final DataParameter<Boolean> RUNNING = EntityDataManager.func_187226_a(GarbageEntity.class, DataSerializers.field_187198_h);
  /**
   * Not synced. It holds the arm of the last finished swing so checkAndPerformAttack can
   * alternate; starting at 0 makes the first swing arm 1.
   */
  private int lastAttackingArm = 0;

  public GarbageEntity(EntityType<? extends GarbageEntity> type, World worldIn) {
    super(type, worldIn, BossType.MINI_BOSS);
  }

  @Override
  protected void func_184651_r() {
    this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
    this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
    this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));
    // AttackGoal claims MOVE and LOOK at priority 1, so the lower-priority look goals at 5 and 7
    // only run while it is idle.
    this.field_70714_bg.func_75776_a(1, new AttackGoal(this));
    this.field_70714_bg.func_75776_a(5, new LookAtGoal(this, PlayerEntity.class, 12.0F));
    this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
  }

  @Override
  protected void func_70088_a() {
    super.func_70088_a();
    // The defaults 0, 0 and false are the idle state that the tick logic and the animation
    // controller test against.
    this.field_70180_af.func_187214_a(ATTACKING_ARM, 0);
    this.field_70180_af.func_187214_a(ATTACKING_TICKS, 0);
    this.field_70180_af.func_187214_a(RUNNING, false);
  }

  @Override
  public void func_70071_h_() {
    super.func_70071_h_();
    // Everything below writes synced data and spawns server particles, so it is skipped when
    // field_72995_K is set.
    if (field_70170_p.field_72995_K) {
      return;
    }
    // Handle the attacks.
    if (this.field_70180_af.func_187225_a(ATTACKING_ARM) > 0) {
      int next = field_70180_af.func_187225_a(ATTACKING_TICKS) + 1;
      // Trace: the arm is set with ticks at 0, the next calls store 1 through 22, and on the call
      // where next reaches 23 the hit is resolved instead of stored.
      if (next < 23) {
        this.field_70180_af.func_187227_b(ATTACKING_TICKS, next);
      } else { // Animation has finished.
        LivingEntity target = func_70638_az();
        // With no target the arm and ticks stay set, so each later tick computes 23 again and
        // retries until a target appears; AttackGoal stays blocked meanwhile.
        if (target != null) {
          // A target that moved 4 or more away during the swing takes no hit, but the swing still
          // ends and the arm still alternates.
          if (func_70032_d(target) < 4) {
            target.field_70172_ad = 0;
            func_70652_k(target);
          }
          this.field_70180_af.func_187227_b(ATTACKING_TICKS, 0);
          // The arm is copied before being cleared, because checkAndPerformAttack derives the next
          // arm from it.
          lastAttackingArm = this.field_70180_af.func_187225_a(ATTACKING_ARM);
          this.field_70180_af.func_187227_b(ATTACKING_ARM, 0);
        }
      }
    }

    LivingEntity target = func_70638_az();
    if (target != null) {
      // Update the state on if it's running.
      if (func_70032_d(target) >= 10) {
        if (!field_70180_af.func_187225_a(RUNNING)) {
          this.field_70180_af.func_187227_b(RUNNING, true);
        }
      } else if (field_70180_af.func_187225_a(RUNNING)) {
        this.field_70180_af.func_187227_b(RUNNING, false);
      }

      // Fires once per 20 world ticks. The loops walk a 10 by 10 grid of offsets from -5 up to but
      // not including +5 around the mob, with 5 passes per cell, giving 500 particle calls of 5
      // particles each, jittered within half a block of each cell. The effect then goes to players
      // inside the bounding box grown by 5, 3 and 5; its duration of 240 is longer than the
      // 20-tick interval, so players who stay in range keep having it renewed.
      if (field_70170_p.func_82737_E() % 20 == 0 && !field_70170_p.func_201670_d()) {
        int radius = 5;
        for (double x = func_226277_ct_() - radius; x < func_226277_ct_() + radius; x++) {
          for (double z = func_226281_cx_() - radius; z < func_226281_cx_() + radius; z++) {
            for (int i = 0; i < 5; i++) {
              ((ServerWorld) field_70170_p).func_195598_a(new RedstoneParticleData(0.1254902F, 0.6F, 0.08235294F, 0.75F), x - 0.5 + field_70146_Z.nextFloat(), func_226278_cu_() + 0.5, z - 0.5 + field_70146_Z.nextFloat(), 5, 0, 0, 0, 0.5);
            }
          }
        }

        // Make ‘what’s that smell?’ apply to all players in the radius.
        field_70170_p.func_175674_a(this, func_174813_aQ().func_72314_b(5, 3, 5),
            entity -> entity instanceof PlayerEntity)
            .forEach(player -> {
              ((PlayerEntity) player).func_195064_c(
                  new EffectInstance(ModEffects.WHATS_THAT_SMELL.get(),240));
            });
      }
    }
  }

  @Override
  public boolean func_70652_k(Entity e) {
    // The super call runs first and its result is returned unchanged. The shield penalty is
    // applied whether or not that call reported success.
    boolean f = super.func_70652_k(e);
    // Handle the blocking calculations.
    if (e instanceof PlayerEntity) {
      PlayerEntity player = (PlayerEntity) e;
      ItemStack stack = player.func_184607_cu();
      // Adds a quarter of func_77958_k to func_77952_i using integer division: a value of 100 adds
      // 25 per hit, while 7 adds only 1.
      if (stack.isShield(player)) {
        stack.func_196085_b(stack.func_77952_i() + stack.func_77958_k() / 4);
      }
    }
    return f;
  }

  @Override
  public boolean func_180431_b(DamageSource source) {
    // Math.asin of the vertical component of a unit direction gives its angle from horizontal in
    // radians. Directions steeper than plus or minus PITCH_UP return true without consulting
    // super.
    final double PITCH_UP = 0.5711986642890533;
    final double PITCH_DOWN = PITCH_UP * -1;
    // Damage with no func_76364_f entity, or from other entity kinds, falls straight through to
    // super.
    if (source.func_76364_f() != null) {
      Entity entitySource = source.func_76364_f();
      if (entitySource instanceof PlayerEntity) {
        if (Math.asin(entitySource.func_70040_Z().field_72448_b) > PITCH_UP || Math.asin(entitySource.func_70040_Z().field_72448_b) < PITCH_DOWN) {
          return true;
        }
      } else if (entitySource instanceof ProjectileEntity) {
        // For projectiles the velocity is passed through func_72432_b before the component is
        // read, which keeps the asin argument within -1 to 1.
        if (Math.asin(entitySource.func_213322_ci().func_72432_b().field_72448_b) > PITCH_UP || Math.asin(entitySource.func_213322_ci().func_72432_b().field_72448_b) < PITCH_DOWN) {
          // Only projectiles get this extra call; player sources are left as they are.
          entitySource.func_213317_d(Vector3d.field_186680_a);
          return true;
        }
      }
    }

    return super.func_180431_b(source);
  }

  @Override
  protected int func_70693_a(PlayerEntity player) {
    // The same 25 is returned for every player.
    return 25;
  }

  protected SoundEvent getAttackSound() {
    return this.getSound("attack");
  }

  protected SoundEvent getWalkSound() {
    return this.getSound("walking");
  }

  @Override
  protected SoundEvent func_184639_G() {
    return this.getSound("ambient");
  }

  @Override
  public SoundEvent func_184615_bR() {
    return this.getSound("dead");
  }

  @Override
  protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
    return this.getSound("hurt");
  }

  /**
   * All five sound getters route through here, so each entry in SoundInit.soundMap must be keyed
   * "garbage_" plus attack, walking, ambient, dead or hurt.
   */
  private SoundEvent getSound(String type) {
    return SoundInit.soundMap.get("garbage_" + type);
  }

  @Override
  protected float func_70599_aP() {
    return 1.9F;
  }

  @Override
  protected void func_180429_a(BlockPos pos, BlockState blockIn) {
    // No walk sound plays when func_76224_d is true for the block's material. If the block above
    // pos matches Blocks.field_150433_aE, its sound type is used instead; the volume is scaled
    // down to 0.225 of that type's value.
    if (!blockIn.func_185904_a().func_76224_d()) {
      BlockState blockstate = this.field_70170_p.func_180495_p(pos.func_177984_a());
      SoundType soundtype = blockstate.func_203425_a(Blocks.field_150433_aE) ? blockstate.getSoundType(this.field_70170_p, pos, this) : blockIn.getSoundType(this.field_70170_p, pos, this);
      this.func_184185_a(getWalkSound(), soundtype.func_185843_a() * 0.225F, soundtype.func_185847_b());
    }
  }

  @Override
  public void func_213281_b(CompoundNBT compound) {
    super.func_213281_b(compound);
    // Saving lastAttackingArm as well keeps the arm alternation intact across a save and reload,
    // including a swing that was mid-animation.
    compound.func_74768_a("attackingArm", this.field_70180_af.func_187225_a(ATTACKING_ARM));
    compound.func_74768_a("attackingTicks", this.field_70180_af.func_187225_a(ATTACKING_TICKS));
    compound.func_74757_a("running", this.field_70180_af.func_187225_a(RUNNING));
    compound.func_74768_a("lastAttackingArm", this.lastAttackingArm);
  }

  @Override
  public void func_70037_a(CompoundNBT compound) {
    super.func_70037_a(compound);
    // These keys must match those written in func_213281_b.
    this.field_70180_af.func_187227_b(ATTACKING_ARM, compound.func_74762_e("attackingArm"));
    this.field_70180_af.func_187227_b(ATTACKING_TICKS, compound.func_74762_e("attackingTicks"));
    this.field_70180_af.func_187227_b(RUNNING, compound.func_74767_n("running"));
    this.lastAttackingArm = compound.func_74762_e("lastAttackingArm");
  }

  /**
   * Static and reads no instance state; it starts from MobEntity.func_233666_p_ and overrides five
   * attribute values.
   */
  public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
    return MobEntity.func_233666_p_()
        .func_233815_a_(Attributes.field_233818_a_, 600.0D)
        .func_233815_a_(Attributes.field_233821_d_, 0.5D)
        .func_233815_a_(Attributes.field_233823_f_, 7.0D)
        .func_233815_a_(Attributes.field_233819_b_, 50.0D)
        .func_233815_a_(Attributes.field_233820_c_, 4.0D);
  }

//  Helper classes
  static class AttackGoal extends Goal {
    /**
     * The goal only chases the target and starts a swing. Once ATTACKING_ARM is set, func_75253_b
     * fails, func_75251_c stops navigation, and func_70071_h_ takes over the swing.
     */
    private final GarbageEntity garbageEntity;
    private Path path;
    /**
     * The target position at the last repath; all three at zero means no repath has happened yet.
     */
    private double targetX;
    private double targetY;
    private double targetZ;
    /**
     * Ticks left before the next repath check.
     */
    private int delayCounter;
    public int swingCooldown;
    /**
     * World time of the last full func_75250_a check, used to run that check at most once per 20
     * ticks.
     */
    private long lastCheckTime;

    public AttackGoal(GarbageEntity garbageEntity) {
      this.garbageEntity = garbageEntity;
      this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public void func_75249_e() {
      // This is the path from func_75250_a, which is null when the goal started on reach alone.
      // The speed is 0.9 while RUNNING is set and 0.6 otherwise.
      this.garbageEntity.func_70661_as().func_75484_a(this.path,getSpeedTowardsTarget());
      this.garbageEntity.func_213395_q(true);
      this.delayCounter = 0;
      this.swingCooldown = 0;
      // The attack sound plays each time the goal starts, with a random pitch.
      this.garbageEntity.func_184185_a(this.garbageEntity.getAttackSound(), 1.0F, Helpers.getRandomPitch());
    }

    @Override
    public void func_75246_d() {
      LivingEntity livingentity = this.garbageEntity.func_70638_az();
      this.garbageEntity.func_70671_ap().func_75651_a(livingentity, 30.0F, 30.0F);
      double d0 = this.garbageEntity.func_70092_e(livingentity.func_226277_ct_(), livingentity.func_226278_cu_(), livingentity.func_226281_cx_());
      this.delayCounter = Math.max(this.delayCounter - 1, 0);
      if (this.delayCounter <= 0) {
        // A repath happens on the first run, when the target has moved from the stored point by a
        // func_70092_e value of at least 1, or on a 5% roll. The delay is 4 to 10, plus 10 if d0
        // exceeds 1024 or 5 if it exceeds 256, plus 15 if navigation fails. Example: d0 of 500
        // with nextInt giving 3 yields 4+3+5 = 12, or 27 if the path fails.
        if (this.targetX == 0 && this.targetY == 0 && this.targetZ == 0 || livingentity.func_70092_e(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.garbageEntity.func_70681_au().nextFloat() < 0.05F) {
          this.targetX = livingentity.func_226277_ct_();
          this.targetY = livingentity.func_226278_cu_();
          this.targetZ = livingentity.func_226281_cx_();
          this.delayCounter = 4 + this.garbageEntity.func_70681_au().nextInt(7);
          if (d0 > 1024.0D) {
            this.delayCounter += 10;
          } else if (d0 > 256.0D) {
            this.delayCounter += 5;
          }
          if (!garbageEntity.func_70661_as().func_75497_a(livingentity,getSpeedTowardsTarget())) {
            this.delayCounter += 15;
          }
        }
      }
      this.swingCooldown = Math.max(this.swingCooldown - 1, 0);
      this.checkAndPerformAttack(livingentity, d0);
    }

    protected void checkAndPerformAttack(LivingEntity enemy, double distToEnemySqr) {
      double d0 = this.getAttackReachSqr(enemy);
      // Arm selection: a last arm of 0 or 2 gives 1, and a last arm of 1 gives 2.
      if (distToEnemySqr <= d0 && this.swingCooldown <= 0) {
        int next = this.garbageEntity.lastAttackingArm + 1;
        if (next > 2) {
          next = 1;
        }
        this.garbageEntity.func_184212_Q().func_187227_b(ATTACKING_ARM, next);
      }
    }

    protected double getAttackReachSqr(LivingEntity attackTarget) {
      // By operator precedence this is 4·w² plus the target's w, where w is func_213311_cf; the
      // target's value is not squared. With w = 2 and a target value of 0.6, the reach is 16.6.
      return (double)(this.garbageEntity.func_213311_cf() * 2.0F * this.garbageEntity.func_213311_cf() * 2.0F + attackTarget.func_213311_cf());
    }

    @Override
    public boolean func_75250_a() {
      if (this.garbageEntity.func_184212_Q().func_187225_a(ATTACKING_ARM) != 0) {
        return false;
      }
      long i = this.garbageEntity.field_70170_p.func_82737_E();
      // The first call always passes, since lastCheckTime starts at 0.
      if (i - this.lastCheckTime < 20L) {
        return false;
      } else {
        this.lastCheckTime = i;
        LivingEntity livingentity = this.garbageEntity.func_70638_az();
        if (livingentity == null) {
          return false;
        } else if (!livingentity.func_70089_S()) {
          return false;
        } else {
          // With no path, the goal can still start when the target is already within reach.
          this.path = this.garbageEntity.func_70661_as().func_75494_a(livingentity, 0);
          if (this.path != null) {
            return true;
          } else {
            return this.getAttackReachSqr(livingentity) >= this.garbageEntity.func_70092_e(livingentity.func_226277_ct_(), livingentity.func_226278_cu_(), livingentity.func_226281_cx_());
          }
        }
      }
    }

    @Override
    public boolean func_75253_b() {
      if (this.garbageEntity.func_184212_Q().func_187225_a(ATTACKING_ARM) != 0) {
        return false;
      }
      LivingEntity livingentity = this.garbageEntity.func_70638_az();
      if (livingentity == null) {
        return false;
      } else if (!livingentity.func_70089_S()) {
        return false;
      } else if (!this.garbageEntity.func_213389_a(livingentity.func_233580_cy_())) {
        return false;
      } else {
        // A non-player target always passes. A player passes only when both func_175149_v and
        // func_184812_l_ are false.
        return !(livingentity instanceof PlayerEntity) || !livingentity.func_175149_v() && !((PlayerEntity)livingentity).func_184812_l_();
      }
    }

    @Override
    public void func_75251_c() {
      LivingEntity livingentity = this.garbageEntity.func_70638_az();
      // The target is dropped only when EntityPredicates.field_188444_d rejects it; the
      // func_213395_q(true) set in func_75249_e is then undone.
      if (!EntityPredicates.field_188444_d.test(livingentity)) {
        this.garbageEntity.func_70624_b((LivingEntity)null);
      }
      this.garbageEntity.func_213395_q(false);
      this.garbageEntity.func_70661_as().func_75499_g();
    }

    protected float getSpeedTowardsTarget() {
      return this.garbageEntity.func_184212_Q().func_187225_a(RUNNING) ? 0.9f : 0.6f;
    }
  }

  @Override
  public void registerControllers(AnimationData data) {
    // While arm is 0, a looping run, walk or idle animation is chosen from limb swing and RUNNING.
    // While arm is set but ticks are still 0, the controller keeps its current animation.
    // Otherwise it plays arm 1 as leftswing and any other arm as rightswing.
    data.addAnimationController(new AnimationController<>(this, "movementController", 0f, (event) -> {
      if (this.func_184212_Q().func_187225_a(ATTACKING_ARM) == 0) {
        event.getController().setAnimation(
            new AnimationBuilder().addAnimation(EntityHelper.isMoving(event.getLimbSwingAmount()) ? this.func_184212_Q().func_187225_a(RUNNING) ? "run" : "walk" : "idle", true)
        );
      } else if (this.func_184212_Q().func_187225_a(ATTACKING_TICKS) != 0) {
        event.getController().setAnimation(
            new AnimationBuilder().addAnimation(this.func_184212_Q().func_187225_a(ATTACKING_ARM) == 1 ? "leftswing" : "rightswing")
        );
      }
      return PlayState.CONTINUE;
    }));
  }

  @Override
  public AnimationFactory getFactory() {
    // The factory is created once with the entity, and the same instance is returned on every
    // call.
    return this.factory;

  }
}
