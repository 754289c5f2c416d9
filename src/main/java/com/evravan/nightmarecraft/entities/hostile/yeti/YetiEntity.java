/*
 * Runs a mini-boss yeti whose attack state lives in four synced boolean flags. The AI goals set
 * those flags through the setters. On the client, predicateAttack reads them to pick an attack
 * animation. On the server, isDoingStuff reads them to freeze horizontal movement. Each server
 * tick the yeti also clears matching blocks inside its hitbox once per 20 game ticks and freezes
 * full water sources around it, while each client tick passes to YetiParticlesManager for smash
 * particles.
 */
package com.evravan.nightmarecraft.entities.hostile.yeti;

import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.goals.yeti.YetiGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.yeti.YetiQuickPunchGoal;
import com.evravan.nightmarecraft.entities.goals.yeti.YetiSmashGoal;
import com.evravan.nightmarecraft.entities.goals.yeti.YetiSnowBallInYurFaceGoal;
import com.evravan.nightmarecraft.entities.goals.yeti.YetiThrowEntityInSnowBallGoal;
import com.evravan.nightmarecraft.entities.goals.yeti.YetiTossGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.NCBossMonsterEntity;
import com.evravan.nightmarecraft.entities.hostile.crocodile.GroundPathNavigatorWide;
import com.evravan.nightmarecraft.init.ModBlocks;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class YetiEntity extends NCBossMonsterEntity {
  
  /**
   * Per-instance GeckoLib animation state, handed out by getFactory.
   */
  AnimationFactory factory = new AnimationFactory(this);
  
  /**
   * The four flags are registered with the entity's data manager, so values set on the server
   * reach the client, where predicateAttack reads them. Each one gets a false default in
   * func_70088_a, which must happen before any get or set.
   */
  private static final DataParameter<Boolean> SMASH = EntityDataManager.func_187226_a(YetiEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> PUNCH = EntityDataManager.func_187226_a(YetiEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> THROW_FAR = EntityDataManager.func_187226_a(YetiEntity.class, DataSerializers.field_187198_h);
  private static final DataParameter<Boolean> THROW_CLOSE = EntityDataManager.func_187226_a(YetiEntity.class, DataSerializers.field_187198_h);
  
  private YetiParticlesManager particlesManager;
  
  public YetiEntity(EntityType<? extends YetiEntity> type, World worldIn) {
    super(type, worldIn, BossType.MINI_BOSS);
    
    // Replaces the default navigator with GroundPathNavigatorWide, built on this entity's world.
    this.field_70699_by = new GroundPathNavigatorWide(this, this.field_70170_p);
    this.field_70699_by.func_212239_d(true);
    
    particlesManager = new YetiParticlesManager(this);
  }
  
  public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
    // Base attributes: 18000 max health, 0.30 movement speed, 10 attack damage, 40 follow range,
    // full knockback resistance (1.0) and 2.5 attack knockback.
    return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 18000.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.30D).func_233815_a_(Attributes.field_233823_f_, 10.0D)
            .func_233815_a_(Attributes.field_233819_b_, 40.0D).func_233815_a_(Attributes.field_233820_c_, 1.0D)
            .func_233815_a_(Attributes.field_233825_h_, 2.5D);
  }
  
  @Override
  protected int func_70693_a(PlayerEntity player) {
    // Gives a fixed 3000 experience whatever the killing player.
    return 3000;
  }
  
  private <E extends IAnimatable> PlayState predicateMovement(final AnimationEvent<E> event) {
    // Idle plays only when the swing amount is strictly between -0.15 and 0.15 and the yeti is on
    // the ground. A yeti jumping in place is off the ground, so it plays the walk loop.
    if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F && this.func_233570_aj_()) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.idle", true));
    } else {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.walk", true));
    } 
    return PlayState.CONTINUE;
  }
  
  private <E extends IAnimatable> PlayState predicateAttack(final AnimationEvent<E> event) {
    // Checks run in a fixed order: smash, punch, close throw, far throw. The first set flag wins,
    // so with smash and punch both set only the smash loops. Returning STOP when no flag is set
    // halts the attack controller.
    if (this.field_70180_af.func_187225_a(SMASH).booleanValue()) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.fist.smash", true));
      return PlayState.CONTINUE;
    } 
    if (this.field_70180_af.func_187225_a(PUNCH).booleanValue()) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.quick.punch", true));
      return PlayState.CONTINUE;
    } 
    if (this.field_70180_af.func_187225_a(THROW_CLOSE).booleanValue()) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.throw.snowball", true));
      return PlayState.CONTINUE;
    } 
    if (this.field_70180_af.func_187225_a(THROW_FAR).booleanValue()) {
      event.getController().setAnimation(new AnimationBuilder().addAnimation("yeti.throw.snowball.far", true));
      return PlayState.CONTINUE;
    } 
    return PlayState.STOP;
  }
  
  @Override
  protected void func_70088_a() {
    super.func_70088_a();
    this.field_70180_af.func_187214_a(SMASH, false);
    this.field_70180_af.func_187214_a(PUNCH, false);
    this.field_70180_af.func_187214_a(THROW_FAR, false);
    this.field_70180_af.func_187214_a(THROW_CLOSE, false);
  }
  
  @Override
  public void registerControllers(AnimationData animationData) {
    // The two controllers run side by side: movement always continues, and attack plays only while
    // some flag is set.
    animationData.addAnimationController(new AnimationController(this, "movementController", -1.0F, this::predicateMovement));
    animationData.addAnimationController(new AnimationController(this, "attackController", -1.0F, this::predicateAttack));
  }
  
  @Override
  public void func_70636_d() {
    // Block clearing, freezing and the movement lock happen only on the server side.
    if (!this.field_70170_p.field_72995_K) {
      // While any attack flag is set, or the navigator check in isDoingStuff is true, x and z
      // motion are zeroed every tick. The y motion is kept, so the yeti still falls or rises.
      if (this.isDoingStuff())
        func_213293_j(0.0D, func_213322_ci().field_72448_b, 0.0D);
      destroyBlocks();
      frostWalkEffect();
    } else {
      // The client side only draws particles.
      particlesManager.update();
    } 
    // The base tick runs last, so the motion set above is the motion it moves with this tick.
    super.func_70636_d();
  }
  
  @Override
  protected void func_184651_r() {
    super.func_184651_r();
    // Lower numbers take priority. Quick punch and go-close at 2 come before smash, toss and face
    // snowball at 3, then entity throw at 4, with random walking at 5 only when nothing else runs.
    // Targeting puts retaliation first, then players, then PredatoryNearestTargetGoal.
    this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
    this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
    this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, false));
    this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));
    this.field_70714_bg.func_75776_a(4, new YetiThrowEntityInSnowBallGoal(this, 10));
    this.field_70714_bg.func_75776_a(3, new YetiSmashGoal(this, 10));
    this.field_70714_bg.func_75776_a(3, new YetiTossGoal(this, 30));
    this.field_70714_bg.func_75776_a(2, new YetiQuickPunchGoal(this, 50));
    this.field_70714_bg.func_75776_a(3, new YetiSnowBallInYurFaceGoal(this));
    this.field_70714_bg.func_75776_a(2, new YetiGoCloseGoal(this));
    this.field_70714_bg.func_75776_a(5, new RandomWalkingGoal(this, 1.3F));
  }
  
  @Override
  public AnimationFactory getFactory() {
    return this.factory;
  }
  
  public boolean isDoingStuff() {
    // True when any attack flag is set or the navigator's func_226337_n_ check returns true.
    // func_70636_d uses it to lock horizontal motion.
    return (this.field_70180_af.func_187225_a(SMASH).booleanValue() || this.field_70180_af.func_187225_a(PUNCH).booleanValue() || this.field_70180_af.func_187225_a(THROW_CLOSE).booleanValue() || this.field_70180_af.func_187225_a(THROW_FAR).booleanValue() || func_70661_as().func_226337_n_());
  }
  
  public boolean isSmashing() {
    return this.field_70180_af.func_187225_a(SMASH).booleanValue();
  }
  
  public void setSmashing(boolean smashing) {
    this.field_70180_af.func_187227_b(SMASH, smashing);
  }
  
  public void setPunch(boolean punch) {
    this.field_70180_af.func_187227_b(PUNCH, punch);
  }
  
  public void setThrowClose(boolean flag) {
    // A true close throw clears the far flag so only one throw animation is set. Passing false
    // leaves the far flag as it is. Example: setThrowFar(true) then setThrowClose(true) leaves
    // only the close flag true.
    if (flag)
      this.field_70180_af.func_187227_b(THROW_FAR, false); 
    this.field_70180_af.func_187227_b(THROW_CLOSE, flag);
  }
  
  public void setThrowFar(boolean flag) {
    // Mirrors setThrowClose: a true far throw clears the close flag.
    if (flag)
      this.field_70180_af.func_187227_b(THROW_CLOSE, false); 
    this.field_70180_af.func_187227_b(THROW_FAR, flag);
  }
  
  private void destroyBlocks() {
    // This runs only when world time is a multiple of 20, once every 20 ticks. It then walks every
    // block position inside the current bounding box.
    if (this.field_70170_p.func_82737_E() % 20L == 0L)
      for (BlockPos pos : EntityHelper.getPosInAABB(this.field_70170_p, func_174813_aQ())) {
        BlockState block = this.field_70170_p.func_180495_p(pos);
        // Matching is by exact default state, so a block of either type in any other state is left
        // in place.
        if (block == Blocks.field_196604_cC.func_176223_P() || block == ModBlocks.FROZEN_COBWEB.get().func_176223_P())
          this.field_70170_p.func_175655_b(pos, false); 
      }  
  }
  
  private void frostWalkEffect() {
    if (func_233570_aj_()) {
      BlockState placedState = Blocks.field_196604_cC.func_176223_P();
      
      // min(16, 7) is always 7, so the freeze radius is 7 blocks.
      float radius = Math.min(16, 7);
      BlockPos.Mutable blockPosMutable = new BlockPos.Mutable();
      BlockPos pos = func_233580_cy_();
      // Scans the layer one block below the entity's block position, a 15 by 15 square (225
      // positions), then trims it to a circle with the distance check against the entity's exact
      // position.
      for (BlockPos checkPos : BlockPos.func_218278_a(pos.func_177963_a(-radius, -1.0D, -radius), pos.func_177963_a(radius, -1.0D, radius))) {
        if (checkPos.func_218137_a(func_213303_ch(), radius)) {
          // The block above the candidate must be air, so only surface water freezes.
          blockPosMutable.func_181079_c(checkPos.func_177958_n(), checkPos.func_177956_o() + 1, checkPos.func_177952_p());
          BlockState currentState = this.field_70170_p.func_180495_p(blockPosMutable);
          if (currentState.isAir(this.field_70170_p, blockPosMutable)) {
            BlockState fluidState = this.field_70170_p.func_180495_p(checkPos);
            // A full source is a water block whose level property is 0. Flowing water is skipped.
            boolean isFull = (fluidState.func_177230_c() == Blocks.field_150355_j && ((Integer) fluidState.func_177229_b((Property) FlowingFluidBlock.field_176367_b)).intValue() == 0);
            // Placement also needs the new state to be valid there, no entity collision with it,
            // and the Forge place event not cancelled, since onBlockPlace returns true when
            // cancelled.
            if (fluidState.func_185904_a() == Material.field_151586_h && isFull && placedState.func_196955_c(this.field_70170_p, checkPos) && this.field_70170_p.func_226663_a_(placedState, checkPos, ISelectionContext.func_216377_a()) && !ForgeEventFactory.onBlockPlace(this, BlockSnapshot.create(this.field_70170_p.func_234923_W_(), this.field_70170_p, checkPos), Direction.UP)) {
              this.field_70170_p.func_175656_a(checkPos, placedState);
              // Schedules a block tick 60 to 120 ticks ahead, both ends included, drawn from the
              // entity's random.
              this.field_70170_p.func_205220_G_().func_205360_a(checkPos, Blocks.field_185778_de, MathHelper.func_76136_a(func_70681_au(), 60, 120));
            } 
          } 
        } 
      } 
    } 
  }
}
