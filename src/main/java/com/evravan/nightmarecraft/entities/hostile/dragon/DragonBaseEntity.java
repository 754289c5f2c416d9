/*
 * Shared behaviour for dragon monsters: switching between ground and flight, a timer-driven flight
 * cycle, attraction to cake and nest blocks, taming with a stick, saddling, rider steering and a
 * slow death. Each tick, func_70071_h_ runs updateServer (flight status, timers, cake and nest
 * bookkeeping, leaf clearing) on one side of the func_201670_d check and updateClient (particles)
 * on the other. State is split between six boolean entries in the entity's data manager and plain
 * fields for timers and block positions; most of these are written to and read back from the
 * compound under fixed keys. setFlying swaps the navigator and movement controller, so every mode
 * change must go through it rather than through the flag alone. Subclasses supply the calamity
 * timing, the fly chance, the reaction to hits and the death beam colour.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.IHavePanoramic;
import com.evravan.nightmarecraft.entities.ISpecialDeath;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.controller.FlightMoveController;
import com.evravan.nightmarecraft.entities.controller.pathfinder.GroundPathNavigatorLeavesBlock;
import com.evravan.nightmarecraft.entities.goals.dragon.DragonCakeGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.DragonLandGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.DragonNearestAttackableTargetGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.DragonRandomWalkingGoal;
import com.evravan.nightmarecraft.entities.goals.dragon.DragonStartFlyingGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.network.server.C2SFlyControllingPacket;
import com.evravan.nightmarecraft.util.Helpers;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.SoundType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.Constants;

public abstract class DragonBaseEntity extends NCMonsterEntity
    implements IFlyingAnimal,
    IDontBurn,
    IHavePanoramic,
    C2SFlyControllingPacket.IFlyControllable,
    ISpecialDeath
{
  /**
   * Six boolean entries, all keyed to DragonBaseEntity and all given false in func_70088_a; they
   * are read and written through the data manager, never through fields.
   */
  private static final DataParameter<Boolean> FLYING = EntityDataManager.func_187226_a(
      DragonBaseEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> EATING = EntityDataManager.func_187226_a(
      DragonBaseEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> TAMED = EntityDataManager.func_187226_a(
      DragonBaseEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> SADDLE = EntityDataManager.func_187226_a(
      DragonBaseEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> DIVE = EntityDataManager.func_187226_a(
      DragonBaseEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> CALAMITY = EntityDataManager.func_187226_a(
      DragonBaseEntity.class, DataSerializers.field_187198_h);
  /**
   * Compared as nextFloat() <= 0.8 in func_184199_a, so a stick tames the dragon on roughly four
   * tries out of five.
   */
  private static final float TAMED_CHANCE = 0.8f;

  public static double FLYING_SPEED = 4;
  public static double MOVEMENT_SPEED = 0.25;

  /**
   * Forward speed passed to travel while a rider pushes forward in flight.
   */
  public double FLYING_SPEED_MOUNT = 10;

  /**
   * resetFlyTimer draws nextInt(6000 - 2400) + 2400, giving 2400 to 5999; MAX must stay above MIN
   * or nextInt gets a non-positive bound and throws.
   */
  protected int MIN_FLYING_TIME = 2400;
  protected int MAX_FLYING_TIME = 6000;
  /**
   * 1200; set by resetCake and counted down by one on each updateServer call, and cakes are
   * allowed only once it reaches 0.
   */
  public static final int CAKE_TIME = 20 * 60;

  public int FLYING_RADIUS = 25;
  public int MIN_FLYING_DIST = 10;
  public int DEATH_TIME = 140;

  /**
   * Counted down by updateCalamity and clamped at 0; canCalamity holds only at exactly 0.
   */
  protected int calamityTimer = 0;
  /**
   * Refilled whenever setFlying(true) runs; shouldLand needs it at 0.
   */
  protected int flyingTimer = 0;
  protected int cakeTimer = 0;
  /**
   * Used as the max-health base, and optionally as current health, when setTamed(true, ...) runs;
   * it is not saved, so it stays 0 unless setTamedHealth is called first.
   */
  protected int tamedHealth = 0;

  public BlockPos spawnPos;
  /**
   * While nest is set, updateServer overwrites this every call with the point 20 blocks above the
   * nest.
   */
  public BlockPos currentFlightTarget;
  /**
   * While set, any attack target is dropped at the start of each tick, and updateServer clears it
   * once the block there is no longer the dragon cake.
   */
  public BlockPos cake;
  public BlockPos nest;
  public BlockPos dive;

  protected DragonFlyManager flyingManager;
  protected DragonTamedManager tamedManager;
  protected DragonParticlesManager particlesManager;

  /**
   * Vertical rider input stored by setVerticalMotion; func_213352_e reads and zeroes it, so each
   * input affects a single travel call.
   */
  public float controlledUpDown = 0;
  // When false, updateServer skips the dragon's own behaviour logic
  public boolean shouldFollowDragonLogic = true;

  /**
   * Starts in ground mode with the same navigator and controller that setFlying(false) installs;
   * the FLYING entry itself is only defined later, with a false default.
   */
  protected DragonBaseEntity(final EntityType<? extends NCMonsterEntity> type, final World worldIn) {
    super(type, worldIn);
    this.field_70699_by = new GroundPathNavigatorLeavesBlock(this, worldIn);
    this.field_70765_h = new MovementController(this);
    this.flyingManager = new DragonFlyManager(this, -10, 10, 2);
    this.tamedManager = new DragonTamedManager(this);
    this.particlesManager = new DragonParticlesManager(this);
  }

  /**
   * Two goals go on field_70715_bh (retaliation and nearest player) and five on field_70714_bg;
   * the fly-start goal takes its chance from the subclass through getChanceToFly.
   */
  @Override
  protected void func_184651_r() {
    this.field_70715_bh
        .func_75776_a(1, new HurtByTargetGoal(this));
    this.field_70715_bh
        .func_75776_a(1, new DragonNearestAttackableTargetGoal(this, PlayerEntity.class, true));
    this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
    this.field_70714_bg.func_75776_a(3, new DragonRandomWalkingGoal(this, 1));
    this.field_70714_bg.func_75776_a(10, new DragonLandGoal(this));
    this.field_70714_bg.func_75776_a(3, new DragonStartFlyingGoal(this, this.getChanceToFly()));
    this.field_70714_bg.func_75776_a(1, new DragonCakeGoal(this, 20, 20,
        ModBlocks.DRAGON_CAKE.get().func_176223_P()));
  }

  @Override
  protected void func_70088_a() {
    super.func_70088_a();
    this.field_70180_af.func_187214_a(FLYING, false);
    this.field_70180_af.func_187214_a(TAMED, false);
    this.field_70180_af.func_187214_a(EATING, false);
    this.field_70180_af.func_187214_a(SADDLE, false);
    this.field_70180_af.func_187214_a(DIVE, false);
    this.field_70180_af.func_187214_a(CALAMITY, false);
  }

  /**
   * Reads back the keys written by func_213281_b; position keys are applied only when stored as
   * long tags, otherwise the field keeps its current value.
   */
  @Override
  public void func_70020_e(final CompoundNBT compound) {
    super.func_70020_e(compound);
    this.flyingTimer = compound.func_74762_e("flyingtimer");
    this.cakeTimer = compound.func_74762_e("caketimer");
    this.calamityTimer = compound.func_74762_e("calamity");
    // setFlying(true) refills flyingTimer with resetFlyTimer, replacing the value read just above,
    // and rebuilds the navigator and controller.
    this.setFlying(compound.func_74767_n("isFlying"));
    // With true this also spawns the taming particles (casting the world to ServerWorld) and
    // applies tamedHealth as max health, but leaves current health alone.
    this.setTamed(compound.func_74767_n("tamed"), false);
    this.field_70180_af.func_187227_b(SADDLE, compound.func_74767_n("saddle"));

    if (compound.func_150297_b("spawnPos", Constants.NBT.TAG_LONG)) {
      this.spawnPos = BlockPos.func_218283_e(compound.func_74763_f("spawnPos"));
    }

    if (compound.func_150297_b("cake", Constants.NBT.TAG_LONG)) {
      this.cake = BlockPos.func_218283_e(compound.func_74763_f("cake"));
    }

    if (compound.func_150297_b("nest", Constants.NBT.TAG_LONG)) {
      this.nest = BlockPos.func_218283_e(compound.func_74763_f("nest"));
    }

    this.controlledUpDown = compound.func_74760_g("controllerupdown");
  }

  /**
   * Mirrors the read keys; dive and currentFlightTarget are not written, and null positions are
   * skipped so a later read leaves them untouched.
   */
  @Override
  public void func_213281_b(final CompoundNBT compound) {
    super.func_213281_b(compound);
    compound.func_74768_a("flyingtimer", this.flyingTimer);
    compound.func_74768_a("caketimer", this.cakeTimer);
    compound.func_74768_a("calamity", this.calamityTimer);
    compound.func_74757_a("isFlying", this.isFlying());
    compound.func_74757_a("tamed", this.isTamed());
    compound.func_74757_a("saddle", this.field_70180_af.func_187225_a(SADDLE));

    if (this.spawnPos != null) {
      compound.func_74772_a("spawnPos", this.spawnPos.func_218275_a());
    }

    if (this.cake != null) {
      compound.func_74772_a("cake", this.cake.func_218275_a());
    }

    if (this.nest != null) {
      compound.func_74772_a("nest", this.nest.func_218275_a());
    }

    compound.func_74776_a("controllerupdown", this.controlledUpDown);
  }

  @Override
  public void func_70071_h_() {
    // The target is dropped before the inherited update runs, so a dragon drawn to a cake stops
    // chasing.
    final LivingEntity target = this.func_70638_az();
    if (target != null && this.cake != null) {
      this.func_70624_b(null);
    }

    super.func_70071_h_();

    // Per-side work runs only while func_70089_S holds.
    if (this.func_70089_S()) {
      if (!this.field_70170_p.func_201670_d()) {
        Helpers.removeLeavesBlockAroundEntity(this);
        this.updateServer();
      }
      else {
        this.updateClient();
      }
    }
  }

  @Override
  public boolean isEntityFlying() {
    return this.isFlying();
  }

  @Override
  public boolean isEntityTamed() {
    return this.isTamed();
  }

  @Override
  public boolean isEntitySaddled() {
    return this.field_70180_af.func_187225_a(SADDLE);
  }

  @Override
  public void setEntityFlying(final boolean flying) {
    this.setFlying(flying);
  }

  @Override
  public void setVerticalMotion(final float motion) {
    this.controlledUpDown = motion;
  }

  /**
   * Fall distance and the func_195061_cb call are handled even when the dragon's own logic is
   * switched off.
   */
  protected void updateServer() {
    this.field_70143_R = 0;
    this.func_195061_cb();

    if (!this.shouldFollowDragonLogic) {
      return;
    }

    // A grounded-mode dragon that is off the ground and falling faster than 1 per tick switches to
    // flight instead of dropping.
    if (!this.isFlying() && !this.func_233570_aj_() && this.func_213322_ci().field_72448_b < -1.f) {
      this.setFlying(true);
    }

    // Either condition forces flight on every call, and since setFlying(true) refills flyingTimer
    // each time, shouldLand cannot become true while it holds.
    if (this.field_70170_p.func_72935_r()
        || Helpers.getDuck(this).isProtectedFromNMCDaylightBurn()) {
      this.setFlying(true);
    }

    this.updateFlyingStatus();

    if (this.cakeTimer > 0) {
      this.cakeTimer--;
    }

    // The cake is forgotten as soon as its block is changed, for example after func_70097_a
    // destroys it.
    if (this.cake != null
        && this.field_70170_p.func_180495_p(this.cake).func_177230_c() != ModBlocks.DRAGON_CAKE.get()) {
      this.cake = null;
    }

    if (this.nest != null) {
      this.currentFlightTarget = this.nest.func_177981_b(20);

      // Lands when the squared distance to the nest corner is below height squared; with height 4
      // that means within 4 blocks.
      if (this.isFlying()
          && this.func_70092_e(this.nest.func_177958_n(), this.nest.func_177956_o(), this.nest.func_177952_p())
          < this.func_213302_cg() * this.func_213302_cg()) {
        this.setFlying(false);
      }
    }

    // While eating it faces the cake and keeps only vertical motion; eating with no cake simply
    // ends.
    if (this.field_70180_af.func_187225_a(EATING)) {
      if (this.cake != null) {
        EntityHelper.faceBlock(this, this.cake, 30, 30);
      }
      else {
        this.setEating(false);
      }

      this.func_213293_j(0, this.func_213322_ci().field_72448_b, 0);
    }

    this.updateCalamity();
    this.tamedManager.update();

    // Prevent leaves from blocking this Entity
    for (int i = -(int) this.func_213311_cf(); i < this.func_213311_cf(); i++) {
      // Scans x and z from -(int)width up to below width, and y from 0 up to below height + 1;
      // with width 2.0 and height 3 that is x and z from -2 to 1 and y from 0 to 3, and any leaves
      // or Blocks.field_222434_lW found is destroyed with false passed.
      for (int j = -(int) this.func_213311_cf(); j < this.func_213311_cf(); j++) {
        for (int k = 0; k < this.func_213302_cg() + 1.f; k++) {
          BlockPos p = this.func_233580_cy_().func_177982_a(i, k, j);

          Block block = this.field_70170_p.func_180495_p(p).func_177230_c();
          if (block instanceof LeavesBlock || block == Blocks.field_222434_lW) {
            this.field_70170_p.func_175655_b(p, false);
          }
        }
      }
    }
  }

  protected void updateClient() {
    particlesManager.update();
  }

  /**
   * Runs only when func_184207_aI is false and there is no nest; with no target the timer drops by
   * 4 per call, otherwise by 1, so 2400 lasts 600 calls idle but 2400 while targeting. The clamp
   * then keeps it at 0 or above.
   */
  private void updateFlyingStatus() {
    if (!this.func_184207_aI() && this.nest == null) {
      this.flyingManager.update();

      if (this.flyingTimer > 0) {
        this.flyingTimer -= this.func_70638_az() == null ? 4 : 1;
      }
    }

    if (this.flyingTimer < 0) {
      this.flyingTimer = 0;
    }
  }

  /**
   * Below a quarter of max health the timer drops by 3 instead of 1; with max 200 and health 49 it
   * falls three times as fast. It is clamped at 0.
   */
  protected void updateCalamity() {
    if (this.calamityTimer > 0) {
      this.calamityTimer = this.func_110143_aJ() < this.func_110138_aP() / 4.d ? this.calamityTimer
          - 3 : this.calamityTimer - 1;
    }

    if (this.calamityTimer < 0) {
      this.calamityTimer = 0;
    }
  }

  /**
   * (min + 0..2) minutes in ticks: with a minimum of 5 it gives 6000, 7200 or 8400.
   */
  public void resetCalamityTimer() {
    int time = this.getCalamityMinTime();
    this.calamityTimer = (time + this.field_70146_Z.nextInt(3))
        * 20
        * 60;
  }

  /**
   * True when the swing amount exceeds 0.65 in either direction.
   */
  public boolean isRunning(final float limbSwingAmount) {
    return limbSwingAmount < -0.65f || limbSwingAmount > 0.65f;
  }

  protected abstract int getCalamityMinTime();

  public abstract boolean isDoingStuff();

  protected abstract int getChanceToFly();

  protected abstract boolean flyOnHit();

  public void setTamedHealth(final int tamedHealth) {
    this.tamedHealth = tamedHealth;
  }

  /**
   * The 25 particles spread within half the width each way on x and z and between 0.4 and 1 above
   * the base y; with false only the flag is cleared and the max-health attribute keeps its value.
   */
  public void setTamed(final boolean flag, final boolean updateCurrentHealth) {
    if (flag) {
      for (int i = 0; i < 25; ++i) {
        double x = this.func_226277_ct_()
            + (this.field_70146_Z.nextFloat() - 0.5) * this.func_213311_cf();
        double y = this.func_226278_cu_()
            + Math.max(this.field_70146_Z.nextFloat(), 0.4);
        double z = this.func_226281_cx_()
            + (this.field_70146_Z.nextFloat() - 0.5) * this.func_213311_cf();
        ((ServerWorld) this.field_70170_p)
            .func_195598_a(ParticleTypes.field_197633_z, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
      }

      this.func_110148_a(Attributes.field_233818_a_).func_111128_a(this.tamedHealth);

      if (updateCurrentHealth) {
        this.func_70606_j(this.tamedHealth);
      }
    }

    this.field_70180_af.func_187227_b(TAMED, flag);
  }

  public boolean isTamed() {
    return this.field_70180_af.func_187225_a(TAMED);
  }

  public boolean isFlying() {
    return this.field_70180_af.func_187225_a(FLYING);
  }

  public boolean isEating() {
    return this.field_70180_af.func_187225_a(EATING);
  }

  public void setDive(final boolean flag) {
    this.field_70180_af.func_187227_b(DIVE, flag);
  }

  public boolean isDiving() {
    return this.field_70180_af.func_187225_a(DIVE);
  }

  /**
   * Needs an empty flight timer and nothing from the subclass's isDoingStuff in progress.
   */
  public boolean shouldLand() {
    return this.flyingTimer == 0 && !this.isDoingStuff();
  }

  public boolean isCalamity() {
    return this.field_70180_af.func_187225_a(CALAMITY);
  }

  public void setCalamity(final boolean flag) {
    this.field_70180_af.func_187227_b(CALAMITY, flag);
  }

  public void setEating(final boolean flag) {
    this.field_70180_af.func_187227_b(EATING, flag);
  }

  /**
   * Zeroing the timer lets shouldLand turn true on the next check, once isDoingStuff is false.
   */
  public void setLanding() {
    this.flyingTimer = 0;
  }

  protected int resetFlyTimer() {
    return this.field_70146_Z.nextInt(this.MAX_FLYING_TIME - this.MIN_FLYING_TIME)
        + this.MIN_FLYING_TIME;
  }

  /**
   * Navigation in progress is stopped before the navigator is replaced; a new navigator and
   * controller are built on every call, even when the flag doesn't change, and every true call
   * refills flyingTimer.
   */
  public void setFlying(final boolean flag) {
    this.field_70180_af.func_187227_b(FLYING, flag);
    this.field_70699_by.func_75499_g();

    if (flag) {
      this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
      this.field_70765_h = new FlightMoveController(this);
      this.flyingTimer = this.resetFlyTimer();
      this.func_189654_d(true);
    }
    else {
      this.field_70765_h = new MovementController(this);
      this.field_70699_by = new GroundPathNavigatorLeavesBlock(this, this.field_70170_p);
      this.func_189654_d(false);
    }
  }

  public boolean canCalamity() {
    return this.calamityTimer == 0;
  }

  /**
   * The rider is placed at height * 0.9 plus its own offset, shifted against a vector from pitch
   * and yaw scaled by pitch / 20; at pitch 0 the scale is 0 and the rider sits straight above the
   * dragon's position.
   */
  @Override
  public void func_184232_k(Entity passenger) {
    float del = this.field_70125_A / 20.f;

    Vector3d vec = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z)
        .func_186678_a(del);
    double posY = this.func_226278_cu_() + this.func_70042_X()
        + passenger.func_70033_W();
    passenger.func_70107_b(this.func_226277_ct_() - vec.field_72450_a, posY,
        this.func_226281_cx_() - vec.field_72449_c);
  }

  @Override
  public ActionResultType func_184199_a(PlayerEntity player, Vector3d vec, Hand hand) {
    // Taming attempt: untamed, eating, not flying and not on the func_201670_d side. The stick is
    // checked in the main hand, but a failure takes one item from the hand that was used.
    if (!this.isTamed() && this.isEating() && !this.field_70170_p.func_201670_d() && !this.isFlying()) {
      Item item = player.func_184614_ca().func_77973_b();
      if (item == ModBlocks.DRAGON_STICK.get().func_199767_j()
          && this.field_70146_Z.nextFloat() <= TAMED_CHANCE) {
        this.setTamed(true, true);
        this.setEating(false);
      }
      else {
        // A failure (wrong item or failed roll) sends a message, targets the player, forces flight
        // and starts the cake cooldown; only this branch starts the cooldown.
        player.func_145747_a(
            new StringTextComponent(
                "You failed human ! Your fate is already decided... death !"),
            player.func_110124_au());
        this.func_70624_b(player);
        player.func_184586_b(hand).func_190918_g(1);
        this.setFlying(true);
        this.resetCake();
      }

      // The cake block is destroyed whether taming worked or not; the cake field is cleared on the
      // next updateServer.
      this.field_70170_p.func_175655_b(this.cake, false);

      return ActionResultType.CONSUME;
    }
    else if (!this.func_184207_aI() && this.isTamed() && !this.field_70170_p.func_201670_d()) {
      // A tamed dragon with no rider mounts the player when saddled; otherwise a held saddle is
      // used up to saddle it.
      if (this.field_70180_af.func_187225_a(SADDLE)) {
        this.mountTo(player);
        return ActionResultType.SUCCESS;
      }
      else if (player.func_184586_b(hand).func_77973_b() == ModItems.DRAGON_SADDLE.get()) {
        player.func_184586_b(hand).func_190918_g(1);
        this.field_70180_af.func_187227_b(SADDLE, true);
        return ActionResultType.SUCCESS;
      }
    }

    return ActionResultType.FAIL;
  }

  /**
   * The player takes the dragon's yaw and pitch so the rider faces the way it does.
   */
  private void mountTo(final PlayerEntity player) {
    player.field_70177_z = this.field_70177_z;
    player.field_70125_A = this.field_70125_A;

    if (!this.field_70170_p.field_72995_K) {
      player.func_184220_m(this);
    }
  }

  /**
   * True whenever the first passenger is a LivingEntity.
   */
  @Override
  public boolean func_82171_bF() {
    Entity entity = this.getControllingPassenger();

    return entity instanceof LivingEntity;
  }

  /**
   * Rider height is nine tenths of the entity height; func_184232_k builds on it.
   */
  public double func_70042_X() {
    return this.func_213302_cg() * 0.9;
  }

  /**
   * Only the first passenger counts, cast to LivingEntity.
   */
  @Nullable
  public LivingEntity getControllingPassenger() {
    return this.func_184188_bt().isEmpty() ? null
        : (LivingEntity) this.func_184188_bt().get(0);
  }

  /**
   * While ridden, vertical velocity is scaled by 0.85 every call and the stored up/down input is
   * used up.
   */
  @Override
  public void func_213352_e(Vector3d travelVector) {
    this.field_70138_W = 2.f;

    if (!this.func_184188_bt().isEmpty()) {
      this.func_213317_d(this.func_213322_ci().func_216372_d(1.0D, 0.85F, 1.0D));
      LivingEntity entity = this.getControllingPassenger();

      double upDown = this.controlledUpDown;
      this.controlledUpDown = 0;

      // Downward input on the ground makes the rider call func_233575_bb_ and the dragon skips
      // moving for this call.
      if (!this.isFlying() && this.func_233570_aj_() && upDown < 0) {
        entity.func_233575_bb_();
        return;
      }

      this.func_230245_c_(!this.isFlying());

      if (this.isFlying()) {
        this.field_70177_z = entity.field_70177_z;
        this.field_70126_B = this.field_70177_z;

        double moveForward = 0;

        // Moving
        if (entity.field_191988_bg > 0.f) {
          moveForward = this.FLYING_SPEED_MOUNT;

          // Pitch is the rider's pitch clamped to ±10 and negated: a rider looking down at 30
          // gives -10.
          this.field_70125_A = -MathHelper.func_76131_a(entity.field_70125_A, -10.f, 10.f);
          this.func_70101_b(this.field_70177_z, this.field_70125_A);

          if (entity.field_70125_A < -10.f) {
            // up
          }
          else if (entity.field_70125_A > 10.f) {
            // down
          }
        }

        // Manual
        if (!this.isFlying() && upDown > 0) {
          this.setFlying(true);
        }
        else if (this.isFlying() && upDown < 0) {
          // Downward input in flight lands only when the block two below is solid by
          // func_200132_m; otherwise the input just becomes vertical travel.
          if (this.field_70170_p
              .func_180495_p(this.func_233580_cy_().func_177979_c(2))
              .func_200132_m()) {
            this.setFlying(false);
            this.func_230245_c_(true);
          }
        }

        // Travel input in flight: rider strafe, the consumed up/down value and either 0 or
        // FLYING_SPEED_MOUNT forward.
        super.func_213352_e(new Vector3d(
            entity.field_70702_br,
            upDown,
            moveForward));
      }
      else {
        this.field_70177_z = entity.field_70177_z;
        this.field_70126_B = this.field_70177_z;
        this.func_70101_b(this.field_70177_z, this.field_70125_A);
        this.field_70761_aq = this.field_70177_z;
        this.field_70759_as = this.field_70761_aq;
        this.field_70701_bs = entity.field_70701_bs;
        // Ground steering halves strafe and takes 40% of forward input; backward input is cut to
        // 0.1% of itself, so the dragon barely reverses.
        double strafe = entity.field_70702_br * 0.5f;
        double forward = entity.field_191988_bg * 0.4f;
        double vertical = entity.field_70701_bs;

        this.field_70143_R = 0.0F;

        if (forward <= 0.0F) {
          forward *= 0.001f;
        }

        // Speed while moving
        this.field_70747_aH = this.func_70689_ay() * 0.4f;

        // Moves with these inputs only under func_184186_bw; otherwise, with a player rider,
        // horizontal motion is zeroed.
        if (this.func_184186_bw()) {
          this.func_70659_e(0.5F);

          super.func_213352_e(new Vector3d(strafe, vertical, forward));
        }
        else if (entity instanceof PlayerEntity) {
          this.func_213293_j(0, this.func_213322_ci().field_72448_b, 0);
        }

        this.field_184618_aE = this.field_70721_aZ;
        double deltaX = this.func_226277_ct_() - this.field_70169_q;
        double deltaZ = this.func_226281_cx_() - this.field_70166_s;
        // Limb swing follows real displacement: moving 0.1 gives speed 0.4 (capped at 1), and from
        // a previous 0 the eased value becomes 0.16.
        float speed = MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ) * 4.0F;

        if (speed > 1.0F) {
          speed = 1.0F;
        }

        this.field_70721_aZ += (speed - this.field_70721_aZ) * 0.4f;
        this.field_184619_aG += this.field_70721_aZ;

        // Manual
        if (entity.field_70125_A < -25.f && entity.field_191988_bg > 0.f) {
          // A rider looking up past 25 degrees while pushing forward takes off.
          this.setFlying(true);
        }
      }
    }
    else {
      // Unridden, the two values raised for riding go back to 1 and 0.2 before normal travel.
      this.field_70138_W = 1.f;
      this.field_70747_aH = 0.2f;
      super.func_213352_e(travelVector);
    }
  }

  public abstract Color getDeathBeamColor();

  /**
   * Default beam offset is zero; subclasses can override it.
   */
  public Vector3d getBeamOffset() {
    return new Vector3d(0, 0, 0);
  }

  @Override
  public float getPanoramicDistance() {
    return -10.f;
  }

  @Override
  public SoundEvent func_184615_bR() {
    return SoundInit.soundMap.get("dragon_death");
  }

  @Override
  protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
    return SoundInit.soundMap.get("dragon_hurt");
  }

  /**
   * Step sounds are skipped on blocks whose material passes func_76224_d; the pitch comes from the
   * block above when it is Blocks.field_150433_aE, otherwise from the block stepped on.
   */
  @Override
  protected void func_180429_a(BlockPos pos, BlockState blockIn) {
    if (!blockIn.func_185904_a().func_76224_d()) {
      BlockState blockstate = this.field_70170_p.func_180495_p(pos.func_177984_a());
      SoundType soundtype = blockstate.func_203425_a(Blocks.field_150433_aE)
          ? blockstate.getSoundType(this.field_70170_p, pos, this)
          : blockIn.getSoundType(this.field_70170_p, pos, this);
      this.func_184185_a(SoundInit.soundMap.get("dragon_step"), 1.f,
          soundtype.func_185847_b());
    }
  }

  /**
   * Each call during death forces flight and sets velocity to 0.2 upward; after getDeathTime calls
   * (140 by default) the entity is removed and 20 particles are spawned.
   */
  @Override
  protected void func_70609_aI() {
    ++this.field_70725_aQ;

    this.setFlying(true);

    this.func_213293_j(0, 0.2, 0.0);

    if (this.field_70725_aQ >= this.getDeathTime()) {
      this.remove(false);

      for (int i = 0; i < 20; ++i) {
        double velX = this.field_70146_Z.nextGaussian() * 0.02D;
        double velY = this.field_70146_Z.nextGaussian() * 0.02D;
        double velZ = this.field_70146_Z.nextGaussian() * 0.02D;

        this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D),
            this.func_226279_cv_(), this.func_226287_g_(1.0D), velX, velY, velZ);
      }
    }
  }

  /**
   * Records a point 10 above the spawn position and arms the calamity timer, so a new dragon
   * cannot start a calamity at once.
   */
  @Override
  public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn,
      SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
    this.spawnPos = this.func_233580_cy_().func_177981_b(10);
    this.resetCalamityTimer();

    return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
  }

  /**
   * Any hit stops eating and destroys the cake block; the cake field itself is cleared on the next
   * updateServer.
   */
  @Override
  public boolean func_70097_a(DamageSource source, float amount) {
    if (this.flyOnHit()) {
      this.setFlying(true);
    }

    this.setEating(false);

    if (this.cake != null) {
      this.field_70170_p.func_175655_b(this.cake, false);
    }

    return super.func_70097_a(source, amount);
  }

  /**
   * Replaces the inherited check entirely: removal happens only on peaceful difficulty and when
   * func_225511_J_ holds.
   */
  @Override
  public void func_70623_bb() {
    if (this.field_70170_p.func_175659_aa() == Difficulty.PEACEFUL
        && this.func_225511_J_()) {
      this.func_70106_y();
    }
  }

  /**
   * Compares against 262144, which is 512 squared.
   */
  @Override
  public boolean func_70112_a(double distance) {
    return distance < 512 * 512;
  }

  /**
   * No damage is taken during a calamity or from the three listed DamageSource constants.
   */
  @Override
  public boolean func_180431_b(DamageSource source) {
    if (this.isCalamity()) {
      return true;
    }

    if (source == DamageSource.field_180137_b || source == DamageSource.field_76372_a
        || source == DamageSource.field_76370_b) {
      return true;
    }

    return super.func_180431_b(source);
  }

  @Override
  public boolean func_230279_az_() {
    return true;
  }

  @Override
  public boolean func_184603_cC() {
    return false;
  }

  public boolean canCake() {
    return this.cakeTimer == 0;
  }

  public void resetCake() {
    this.cakeTimer = CAKE_TIME;
  }

  @Override
  protected SoundEvent func_184639_G() {
    return SoundInit.soundMap.get("dragon_growl");
  }

  @Override
  protected float func_226269_ah_() {
    return 1.5f;
  }

  /**
   * Returns the per-instance field, so a subclass can change DEATH_TIME instead of overriding.
   */
  @Override
  public int getDeathTime() {
    return this.DEATH_TIME;
  }

  /**
   * Same entity as getControllingPassenger, or null with no passengers.
   */
  @Nullable
  @Override
  public Entity func_184179_bs() {
    return this.getControllingPassenger();
  }
}
