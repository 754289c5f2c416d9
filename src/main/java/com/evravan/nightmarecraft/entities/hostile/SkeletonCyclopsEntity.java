/*
 * Defines a mini-boss skeleton cyclops. Its combat state is held in synced flags: public setters
 * expose one boolean per action, and the attack animation controller reads them each frame and
 * plays the first one that is set. A second controller chooses between death, walk and idle.
 * Damage handling adds a server-side counter: a 30% roll on a hit taken while facing the attacker
 * cancels the damage and marks a point in front of the body. Over the next 32 ticks the cyclops
 * stands still facing that point and strikes it once, on tick 16. The skin variant is a synced
 * integer that is rolled at spawn and saved to NBT under "type".
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.ISpecialDeath;
import com.evravan.nightmarecraft.entities.goals.cyclops.CyclopsClubGoal;
import com.evravan.nightmarecraft.entities.goals.cyclops.CyclopsGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.cyclops.CyclopsGrabGoal;
import com.evravan.nightmarecraft.entities.goals.cyclops.CyclopsLaserClubGoal;
import com.evravan.nightmarecraft.entities.goals.cyclops.CyclopsLaserEyeGoal;
import com.evravan.nightmarecraft.entities.goals.cyclops.CyclopsPunchGoal;
import com.evravan.nightmarecraft.entities.goals.cyclops.CyclopsSlashGoal;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.sounds.AmbientSound;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.resource.GeckoLibCache;

/**
 * Skeleton Cyclops Entity.
 * <p>
 * Skeleton version of the Normal cyclops
 */
public class SkeletonCyclopsEntity extends NCBossMonsterEntity implements ISpecialDeath {
  /**
   * Holds this instance's GeckoLib animation state and is handed back by getFactory.
   */
  AnimationFactory factory = new AnimationFactory(this);

  /**
   * Synced skin variant. It is rolled as 0 or 1, then overwritten on initial spawn and again on
   * NBT load.
   */
  protected static final DataParameter<Integer> TYPE = EntityDataManager.<Integer>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187192_b);

  /**
   * Set on every death-update tick and never cleared here. Both animation predicates check it
   * first, so death overrides every other animation.
   */
  protected static final DataParameter<Boolean> DEAD = EntityDataManager.<Boolean>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187198_h);

  /**
   * Action flags are synced from server to client, so the client-side animation predicate sees
   * state that is changed on the server. Each one is registered as false.
   */
  protected static final DataParameter<Boolean> SLASH = EntityDataManager.<Boolean>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187198_h);
  protected static final DataParameter<Boolean> PUNCH = EntityDataManager.<Boolean>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187198_h);
  protected static final DataParameter<Boolean> COUNTER = EntityDataManager.<Boolean>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187198_h);
  protected static final DataParameter<Boolean> CLUB = EntityDataManager.<Boolean>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187198_h);
  protected static final DataParameter<Boolean> LASER_EYE = EntityDataManager.<Boolean>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187198_h);
  protected static final DataParameter<Boolean> LASER_CLUB = EntityDataManager.<Boolean>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187198_h);
  protected static final DataParameter<Boolean> GRAB = EntityDataManager.<Boolean>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187198_h);
  /**
   * Plays the animation named "rip". It also turns collision push back on while grabbing.
   */
  protected static final DataParameter<Boolean> RIB = EntityDataManager.<Boolean>func_187226_a(SkeletonCyclopsEntity.class, DataSerializers.field_187198_h);

  /**
   * Shared by the idle ambient loop and the block sound played on a counter.
   */
  public static final float volume = 1.5f;

  /**
   * Counts ticks spent countering. updateCounter resets it to 0 when it reaches 32.
   */
  protected int counterTimer = 0;
  /**
   * Handed to the slash and punch goals when goals are registered.
   */
  public int nbOfAttack = 10;
  protected AmbientSound ambiantSound;
  /**
   * Stays null except while countering. The damage handler sets it together with COUNTER, and
   * updateCounter clears it when the counter ends.
   */
  protected BlockPos hitPos = null;

  /**
   * Class constructor.
   * 
   * @param world World the entity is created in.
   */
  public SkeletonCyclopsEntity(EntityType<? extends SkeletonCyclopsEntity> entity, World world) {
    // Registers this entity with the parent as a MINI_BOSS.
    super(entity, world, BossType.MINI_BOSS);

    // Idle sound with a 280 interval. It only advances from tick, and only when the cyclops has no
    // target and its limbs are still.
    this.ambiantSound = new AmbientSound(this, 280,
        SoundInit.soundMap.get("cyclops_idle"), 1);
    this.ambiantSound.setVolume(volume);
    Helpers.setDismountingPrevented(this, true);
  }

  @Override
  public CreatureAttribute func_70668_bt() {
    // Classifies the cyclops as undead.
    return CreatureAttribute.field_223223_b_;
  }

  @Override
  protected int func_70693_a(PlayerEntity player) {
    // Grants a fixed 20 experience points whatever the player.
    return 20;
  }

  @Override
  public boolean func_230279_az_() {
    return true;
  }

  /**
   * Create the attributes for the Entity.
   * 
   * @return Entity Attributes.
   */
  public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
    return MobEntity.func_233666_p_()
        .func_233815_a_(Attributes.field_233818_a_, 600) // Health
        .func_233815_a_(Attributes.field_233821_d_, 0.2) // Move Speed
        .func_233815_a_(Attributes.field_233823_f_, 15) // Attack Damage
        .func_233815_a_(Attributes.field_233819_b_, 125) // Follow Range
        .func_233815_a_(Attributes.field_233820_c_, 4) // Knockback Resistance
        .func_233815_a_(Attributes.field_233826_i_, 4) // Armor
        .func_233815_a_(Attributes.field_233825_h_, 3); // Attack Speed
  }

  @Override
  protected void func_184651_r() {
    // Target priorities: attackers first, then the nearest player (false turns off the sight
    // requirement), then the predatory target goal.
    this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
    this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
    this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false));
    this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));

    // Lower priority numbers win. Approach, slash and punch share priority 0, the lasers are at 1,
    // and grab and club are at 3.
    this.field_70714_bg.func_75776_a(0, new CyclopsGoCloseGoal(this, 1.15f));
    this.field_70714_bg.func_75776_a(0, new CyclopsSlashGoal(this, 13, 30, nbOfAttack));
    this.field_70714_bg.func_75776_a(0, new CyclopsPunchGoal(this, 13, 30, nbOfAttack));
    this.field_70714_bg.func_75776_a(1, new CyclopsLaserEyeGoal(this));
    this.field_70714_bg.func_75776_a(1, new CyclopsLaserClubGoal(this));
    this.field_70714_bg.func_75776_a(3, new CyclopsGrabGoal(this));
    this.field_70714_bg.func_75776_a(3, new CyclopsClubGoal(this));

    
  }

  @Override
  protected void func_70088_a() {
    // The random default only lasts until spawn or load replaces it. The keys are registered
    // before super so every flag has a value before any read.
    this.field_70180_af.func_187214_a(TYPE, this.field_70146_Z.nextInt(2));
    this.field_70180_af.func_187214_a(SLASH, false);
    this.field_70180_af.func_187214_a(PUNCH, false);
    this.field_70180_af.func_187214_a(COUNTER, false);
    this.field_70180_af.func_187214_a(CLUB, false);
    this.field_70180_af.func_187214_a(DEAD, false);
    this.field_70180_af.func_187214_a(LASER_EYE, false);
    this.field_70180_af.func_187214_a(LASER_CLUB, false);
    this.field_70180_af.func_187214_a(GRAB, false);
    this.field_70180_af.func_187214_a(RIB, false);

    super.func_70088_a();
  }

  private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {
    // These values go into the single shared GeckoLib expression parser, so they affect any
    // animation expression that reads these temp variables after this point, not just this
    // entity's.
    GeckoLibCache.getInstance().parser.setValue("temp.sp", 100.0);
    GeckoLibCache.getInstance().parser.setValue("temp.space", 100.0);
    GeckoLibCache.getInstance().parser.setValue("temp.smoothing", 0.1);
    GeckoLibCache.getInstance().parser.setValue("temp.offset", -10.0);
    GeckoLibCache.getInstance().parser.setValue("temp.shake_ampl", 7.0);
    GeckoLibCache.getInstance().parser.setValue("temp.speed", 2000.0);

    // Checks in order: death, then walk if the limb swing counts as moving, else idle. It always
    // returns CONTINUE, so the motion controller never stops.
    if (this.field_70180_af.func_187225_a(DEAD)) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("death", true));
    } else if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
    } else {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
    }

    return PlayState.CONTINUE;
  }

  private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
    // When several flags are set, the earlier check wins. For example, slash and punch both true
    // plays only "slash".
    if (!this.field_70180_af.func_187225_a(DEAD)) {
      if (this.isSlashing()) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("slash", true));
        return PlayState.CONTINUE;
      } else if (this.isPunching()) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("punch", true));
        return PlayState.CONTINUE;
      } else if (this.isCountering()) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("block", true));
        return PlayState.CONTINUE;
      } else if (this.isClubbing()) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("club", true));
        return PlayState.CONTINUE;
      } else if (this.isLaserEye()) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("laser_eye", true));
        return PlayState.CONTINUE;
      } else if (this.isLaserClub()) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("laser_club", true));
        return PlayState.CONTINUE;
      } else if (this.isGrabbing()) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("grab", true));
        return PlayState.CONTINUE;
      } else if (this.isRibbing()) {
        // The RIB flag maps to the animation named "rip".
        event.getController().setAnimation(new AnimationBuilder().addAnimation("rip", true));
        return PlayState.CONTINUE;
      }
    }

    // If the entity is dead or no flag is set, the cache is cleared and the controller stopped, so
    // the next attack animation starts fresh.
    event.getController().clearAnimationCache();
    return PlayState.STOP;
  }

  @Override
  public void registerControllers(AnimationData data) {
    // Both controllers have 0 transition ticks and run side by side, with attack animations
    // layered over motion.
    data.addAnimationController(
        new AnimationController(this, "attackController", 0, this::predicateAttack));
    data.addAnimationController(
        new AnimationController(this, "motionController", 0, this::predicateMotion));
  }

  @Override
  public AnimationFactory getFactory() {
    return this.factory;
  }

  public int getTypeSkin() {
    return this.field_70180_af.func_187225_a(TYPE);
  }

  public void setType(int val) {
    this.field_70180_af.func_187227_b(TYPE, val);
  }

  public void setSlashing(boolean flag) {
    this.field_70180_af.func_187227_b(SLASH, flag);
  }

  public boolean isSlashing() {
    return this.field_70180_af.func_187225_a(SLASH);
  }

  public void setPunching(boolean flag) {
    this.field_70180_af.func_187227_b(PUNCH, flag);
  }

  public boolean isPunching() {
    return this.field_70180_af.func_187225_a(PUNCH);
  }

  public void setCounter(boolean flag) {
    this.field_70180_af.func_187227_b(COUNTER, flag);
  }

  public void setClub(boolean flag) {
    this.field_70180_af.func_187227_b(CLUB, flag);
  }

  public boolean isClubbing() {
    return this.field_70180_af.func_187225_a(CLUB);
  }

  public void setLaserEye(boolean flag) {
    this.field_70180_af.func_187227_b(LASER_EYE, flag);
  }

  public boolean isLaserEye() {
    return this.field_70180_af.func_187225_a(LASER_EYE);
  }

  public void setLaserClub(boolean flag) {
    this.field_70180_af.func_187227_b(LASER_CLUB, flag);
  }

  public boolean isLaserClub() {
    return this.field_70180_af.func_187225_a(LASER_CLUB);
  }

  public void setGrabbing(boolean flag) {
    this.field_70180_af.func_187227_b(GRAB, flag);
  }

  public boolean isGrabbing() {
    return this.field_70180_af.func_187225_a(GRAB);
  }

  public void setRibbing(boolean flag) {
    this.field_70180_af.func_187227_b(RIB, flag);
  }

  public boolean isRibbing() {
    return this.field_70180_af.func_187225_a(RIB);
  }

  public boolean isCountering() {
    return this.field_70180_af.func_187225_a(COUNTER);
  }

  /**
   * True if any one of the eight action flags is set.
   */
  public boolean isDoingThings() {
    return isSlashing() || isPunching() || isCountering() || isClubbing() || isLaserEye()
        || isLaserClub() || isGrabbing() || isRibbing();
  }

  /**
   * Called each server tick from tick. While countering, the timer climbs 1, 2, ... The strike
   * lands when it reads 16, and on 32 the state is cleared and the timer reset to 0.
   */
  private void updateCounter() {
    if (isCountering()) {
      this.func_70661_as().func_75499_g(); // Stop Pathing
      // hitPos is not null here because the damage handler sets it in the same step that turns
      // COUNTER on.
      EntityHelper.faceBlock(this, this.hitPos, 360, 360); // Force looking at the block
      this.counterTimer++;
      if (this.counterTimer >= 32) {
        setCounter(false);
        this.hitPos = null;
        this.counterTimer = 0;
      }

      // Comes after the reset check. Once the timer is set back to 0, this cannot fire in the same
      // tick.
      if (this.counterTimer == 16) this.hitCounter();
    }
  }

  private void hitCounter() {
    // Spans hitPos-1 to hitPos+2 on each axis, a 3x3x3 block cube around the marked block. For
    // example, (10,64,10) gives (9,63,9) to (12,66,12).
    AxisAlignedBB box =
      new AxisAlignedBB(this.hitPos.func_177982_a(-1, -1, -1), this.hitPos.func_177982_a(2, 2, 2));

    for (LivingEntity e : this.field_70170_p.func_217357_a(LivingEntity.class, box)) {
      // Deals 16 mob damage credited to this cyclops to each living entity in the cube except
      // itself.
      if (!e.equals(this)) e.func_70097_a(DamageSource.func_76358_a(this), 16f);
    }
  }

  @Override
  public void func_70071_h_() {
    // The counter and ambient sound run only on the server. Clients learn the counter state
    // through the synced COUNTER flag.
    if (!this.field_70170_p.field_72995_K) {
      this.updateCounter();

      // Play Sound Every X Ticks
      if (this.func_70638_az() == null
          && !EntityHelper.isMoving(this.field_70721_aZ)) {
        // Plays the idle sound only when there is no attack target and the limbs are not swinging.
        this.ambiantSound.update();
      }
    }

    super.func_70071_h_();
  }

  @Override
  public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn,
      SpawnReason reason, ILivingEntityData spawnDataIn, CompoundNBT dataTag) {
    // Re-rolls the variant on initial spawn. Entities loaded from a save skip this and take "type"
    // from NBT instead.
    this.setType(this.field_70146_Z.nextInt(2));
    return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
  }

  @Override
  public boolean func_70097_a(DamageSource source, float damage) {
    // For a projectile this is the projectile itself, so the firearm check below only applies to a
    // living attacker that hits directly.
    Entity entity = source.func_76364_f();

    // Counter Attack
    if (!this.field_70170_p.field_72995_K && entity != null && this.field_70146_Z.nextFloat() < 0.3f
        && EntityHelper.isFacingEntity(this, entity, 45f) && !this.isLaserClub()
        && !this.isLaserEye()) {
      // A living attacker holding a FirearmItem in the main hand is never countered. The 30% roll
      // has already been spent, and the hit takes the normal damage path.
      if (entity instanceof LivingEntity && ((LivingEntity) entity).func_184614_ca()
          .func_77973_b() instanceof FirearmItem)
        return super.func_70097_a(source, damage);

      // Turning the flag on starts the counter timeline in updateCounter. It also makes the
      // invulnerability check answer true.
      this.setCounter(true);

      // The direction comes from pitch and yaw and is scaled to 1.2 times the width. For example,
      // a width of 3 puts the point 3.6 blocks ahead when looking level; pitch shortens the
      // horizontal reach.
      Vector3d dir =
        Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z).func_186678_a(this.func_213311_cf() * 1.20f);

      // Only the x and z offsets are applied, so the marked block stays at foot level; the offsets
      // are rounded down to block coordinates.
      this.hitPos = this.func_233580_cy_().func_177963_a(dir.field_72450_a, 0, dir.field_72449_c);
      this.func_184185_a(SoundInit.soundMap.get("cyclops_block"), volume, this.func_70647_i());
      // Returning false means the hit that triggered the counter deals no damage.
      return false;
    } else
      return super.func_70097_a(source, damage);
  }

  @Override
  public boolean func_180431_b(DamageSource source) {
    // While countering, this reports invulnerability to every source, which makes the parent
    // damage path reject hits that reach it.
    if (isCountering()) return true;

    return super.func_180431_b(source);
  }

  /**
   * Runs each tick after death. deathTime rises by one and DEAD is set every time. The equality
   * check removes the entity exactly when deathTime reaches getDeathTime (60).
   */
  protected void func_70609_aI() {
    this.field_70725_aQ++;
    this.field_70180_af.func_187227_b(DEAD, true);
    if (this.field_70725_aQ == this.getDeathTime()) {
      this.func_70106_y();

      // Kill Particles
      for (int i = 0; i < 20; i++) {
        // Twenty particles appear at random points within the body, each with a small Gaussian
        // drift on every axis.
        double velX = this.field_70146_Z.nextGaussian() * 0.02D;
        double velY = this.field_70146_Z.nextGaussian() * 0.02D;
        double velZ = this.field_70146_Z.nextGaussian() * 0.02D;
        this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), velX, velY, velZ);
      }
    }
  }

  @Override
  public void func_70020_e(CompoundNBT compound) {
    // A compound without "type" reads as 0, giving the first variant.
    this.setType(compound.func_74762_e("type"));
    super.func_70020_e(compound);
  }

  @Override
  public void func_213281_b(CompoundNBT compound) {
    // Writes the variant before the parent saves its own data; the read method restores it from
    // the same key.
    compound.func_74768_a("type", this.getTypeSkin());
    super.func_213281_b(compound);
  }

  @Override
  public void func_184232_k(Entity passenger) {
    // The grabbed passenger is held 3.5 blocks along the facing direction, where pitch tilts the
    // offset.
    Vector3d dir = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z);
    dir = dir.func_186678_a(3.5f);

    // On the server a player is moved with a position update at 3 blocks up. Any other passenger,
    // or any passenger on the client, is placed at 2.7 blocks up.
    if (passenger instanceof PlayerEntity && !this.field_70170_p.field_72995_K)
      passenger.func_70634_a(this.func_226277_ct_() + dir.field_72450_a,
        this.func_226278_cu_() + 3, this.func_226281_cx_() + dir.field_72449_c);
    else
      passenger.func_70107_b(this.func_226277_ct_() + dir.field_72450_a,
        this.func_226278_cu_() + 2.7, this.func_226281_cx_() + dir.field_72449_c);
  }

  /**
   * Returning null means a rider can never steer the cyclops.
   */
  @Override
  public Entity func_184179_bs() {
    // No passenger controls the mob
    return null;
  }

  @Override
  public Vector3d func_230268_c_(LivingEntity livingEntity) {
    // The dismount point matches where non-player passengers are held: 3.5 blocks ahead and 2.7
    // up.
    Vector3d dir = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z);
    dir = dir.func_186678_a(3.5f);

    return new Vector3d(this.func_226277_ct_() + dir.field_72450_a,
      this.func_226278_cu_() + 2.7, this.func_226281_cx_() + dir.field_72449_c);
  }

  @Override
  protected void func_82167_n(Entity entityIn) {
    // No collision push while grabbing, unless ripping
    if (!this.isGrabbing() || this.isRibbing()) super.func_82167_n(entityIn);
  }

  /**
   * Get the death sound of the entity.
   * 
   * @return Death sound
   */
  public SoundEvent func_184615_bR() {
    return SoundInit.soundMap.get("cyclops_death");
  }

  /**
   * Get the hurt sound.
   * 
   * @return Hurt sound
   */
  protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
    return SoundInit.soundMap.get("cyclops_hurt");
  }

  /**
   * Overridden for special footstep sounds.
   */
  protected void func_180429_a(BlockPos pos, BlockState blockIn) {
    // No footstep sound on liquids. If the block above is snow, its sound type is used instead of
    // the block below.
    if (!blockIn.func_185904_a().func_76224_d()) {
      BlockState blockstate = this.field_70170_p.func_180495_p(pos.func_177984_a());
      SoundType soundtype = blockstate.func_203425_a(Blocks.field_150433_aE) ?
          blockstate.getSoundType(this.field_70170_p, pos, this) :
          blockIn.getSoundType(this.field_70170_p, pos, this);
      // Always plays the custom footstep at volume 0.5; only the pitch comes from the chosen sound
      // type.
      func_184185_a(SoundInit.soundMap.get("cyclops_footstep"), 0.5f, soundtype.func_185847_b());
    }
  }

  @Override
  public int getDeathTime() {
    // Number of death-update ticks before removal.
    return 60;
  }
}
