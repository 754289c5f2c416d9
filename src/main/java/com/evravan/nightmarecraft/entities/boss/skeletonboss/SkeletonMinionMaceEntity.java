/*
 * Defines a mace-wielding boss minion mob that hunts players, drives GeckoLib animations from
 * synced attack flags and plays its own looping sounds. AI goals toggle the smash, swing and
 * three-phase helicopter flags through the setters. Those flags live in the entity data manager,
 * so the animation predicates can read them to pick clips. Each server tick moves the looping idle
 * sound, footsteps drive the walk sound, and max health is raised by difficulty at construction.
 * Dying keeps the body for a long death animation before removal, and gun, projectile or
 * invulnerable-time damage is refused.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss;

import com.evravan.nightmarecraft.damage_sources.GunDamageSource;
import com.evravan.nightmarecraft.entities.ISpecialDeath;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.maseminion.SkeletonMinionMaceGoTowardGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.maseminion.SkeletonMinionMaceHelicopterGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.maseminion.SkeletonMinionMaceSmashGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.maseminion.SkeletonMinionMaceSwingGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.sounds.LoopingSound;
import com.evravan.nightmarecraft.entities.sounds.SFXVOCLoopingSound;
import com.evravan.nightmarecraft.entities.sounds.Sound;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Implements both boss marker interfaces so other code can treat it as part of the skeleton boss
 * fight and as having a custom, timed death.
 */
public class SkeletonMinionMaceEntity extends NCMonsterEntity implements ISkeletonBoss, ISpecialDeath {
	/**
	 * Holds the GeckoLib animation state for this instance and is returned by getFactory.
	 */
	AnimationFactory factory = new AnimationFactory(this);
    
    /**
     * Every flag is a synced boolean keyed to this class. Each must be registered in func_70088_a
     * before any get or set, or the data manager has no entry for it.
     */
    private static final DataParameter<Boolean> SMASH = EntityDataManager.func_187226_a(SkeletonMinionMaceEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> HELICOPTER = EntityDataManager.func_187226_a(SkeletonMinionMaceEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> HELICOPTER_START = EntityDataManager.func_187226_a(SkeletonMinionMaceEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> HELICOPTER_STOP = EntityDataManager.func_187226_a(SkeletonMinionMaceEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DEAD = EntityDataManager.func_187226_a(SkeletonMinionMaceEntity.class, DataSerializers.field_187198_h);
    /**
     * Swing is split into left and right flags, but getSwing reads them together and only one
     * swing animation is played.
     */
    private static final DataParameter<Boolean> SWING_LEFT = EntityDataManager.func_187226_a(SkeletonMinionMaceEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> SWING_RIGHT = EntityDataManager.func_187226_a(SkeletonMinionMaceEntity.class, DataSerializers.field_187198_h);
    
    /**
     * Built during field initialisation, so the sound category comes from func_184176_by on the
     * half-built entity. It loops forever until stopIdleSound turns looping off.
     */
    private LoopingSound idleSound = new LoopingSound(null, new Sound(58, SoundInit.soundMap.get("skeleton_minion_mace_idle_sfx"), func_184176_by()), null);
    /**
     * Pairs an effect layer with a voice layer so one walk sound object can be moved, updated and
     * set to loop as a unit.
     */
    private SFXVOCLoopingSound walkSound = new SFXVOCLoopingSound(new LoopingSound(null, new Sound(20, SoundInit.soundMap.get("skeleton_minion_mace_walk_sfx"), func_184176_by()), null), new LoopingSound(null, new Sound(20, SoundInit.soundMap.get("skeleton_minion_mace_walk_voc"), func_184176_by()), null));
    
    /**
     * Fixed UUIDs identify the modifiers on the attribute, so the same boost is recognised each
     * time it is applied.
     */
    private static final AttributeModifier HEALTH_BOOST_NORMAL = new AttributeModifier(UUID.fromString("39c56811-8f9b-4e01-ac4e-bcf42fb7b6ec"), "SKELETON_MINION_MACE_HEALTH_BOOST_NORMAL", 1000, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier HEALTH_BOOST_HARD = new AttributeModifier(UUID.fromString("fe950cb5-b02a-4d19-a97a-de3b97e40514"), "SKELETON_MINION_MACE_HEALTH_BOOST_HARD", 3500, AttributeModifier.Operation.ADDITION);


	/**
	 * Sets both sounds to loop forever, sets the walk volume once from func_70599_aP, then adds a
	 * difficulty-based health boost.
	 */
	public SkeletonMinionMaceEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
		this.idleSound.shouldLoopInf(true);
		this.walkSound.shouldLoopInf(true);
		this.walkSound.setVolume(func_70599_aP());
		
		// Base max health is 9000. NORMAL adds 1000 for 10000 and HARD adds 3500 for 12500, while
		// any other difficulty keeps 9000.
		switch(worldIn.func_175659_aa()) {
			case NORMAL:
				this.func_110148_a(Attributes.field_233818_a_).func_233769_c_(HEALTH_BOOST_NORMAL);
				break;
			case HARD:
				this.func_110148_a(Attributes.field_233818_a_).func_233769_c_(HEALTH_BOOST_HARD);
				break;
			default:
				break;
		}
		
		// Current health is set only after the modifier, so the mob spawns at its boosted maximum
		// and not at the old value.
		this.func_70606_j(this.func_110138_aP());
	}
	
    /**
     * Base attributes for registration, including 9000 max health. The difficulty boost in the
     * constructor is added on top of this value.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
        		.func_233815_a_(Attributes.field_233818_a_, 9000.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.33D)
                .func_233815_a_(Attributes.field_233823_f_, 3.0D)
                .func_233815_a_(Attributes.field_233820_c_, 4.0D)
                .func_233815_a_(Attributes.field_233819_b_, 100.0D);
    }
	
	 /**
	  * Death outranks everything. Walking comes next, and idle plays only while no attack flag is
	  * set. When the mob stands still during an attack, no new motion clip is chosen and the
	  * attack controller leads.
	  */
	 private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {
        if(this.field_70180_af.func_187225_a(DEAD)) {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_knight.death", true));
        } else if(EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_knight.walk", true));
        } else if(!isDoingThing()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_knight.idle", true));
        } 

        return PlayState.CONTINUE;
    }

    /**
     * Checks flags in a fixed priority: dead, smash, swing, then helicopter start, loop and stop.
     * If two flags are set at once, only the first in this order plays.
     */
    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
      if(this.field_70180_af.func_187225_a(DEAD)) {
    	return PlayState.STOP;
      } else if(this.field_70180_af.func_187225_a(SMASH)) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_knight.smash", true));
        return PlayState.CONTINUE;
      } else if(getSwing()) {
    	  event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_knight.swing", true));
    	  return PlayState.CONTINUE;
      } else if(this.field_70180_af.func_187225_a(HELICOPTER_START)) {
        // Start and stop clips play once, while the loop clip repeats for as long as HELICOPTER
        // stays true.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_knight.spinstart", false));
        return PlayState.CONTINUE;
      } else if(this.field_70180_af.func_187225_a(HELICOPTER)) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_knight.spinloop", true));
        return PlayState.CONTINUE;
      } else if(this.field_70180_af.func_187225_a(HELICOPTER_STOP)) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.skeleton_knight.spinstop", false));
        return PlayState.CONTINUE;
      }

      // With no attack flag set, the cache is cleared so the next attack restarts its clip from
      // the beginning.
      event.getController().clearAnimationCache();
      return PlayState.STOP;
    }

	@Override
	public void registerControllers(AnimationData data) {
		// Both controllers run side by side with zero transition ticks: one for movement or death,
		// one for attacks.
		data.addAnimationController(new AnimationController<SkeletonMinionMaceEntity>(this, "motionController", 0, this::predicateMotion));
        data.addAnimationController(new AnimationController<SkeletonMinionMaceEntity>(this, "attackController", 0, this::predicateAttack));
	}

	@Override
	public AnimationFactory getFactory() { return this.factory; }
	
	@Override
    public float func_70599_aP() { return 2.0f; }
    
    @Override
    protected void func_184651_r() {
    	// Targets the nearest player. Every attack goal below shares priority 3, so their own
    	// start checks decide which one runs.
    	this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
    	
    	this.field_70714_bg.func_75776_a(3, new SkeletonMinionMaceGoTowardGoal(this, 0.75D));
    	this.field_70714_bg.func_75776_a(3, new SkeletonMinionMaceHelicopterGoal(this));
		this.field_70714_bg.func_75776_a(3, new SkeletonMinionMaceSmashGoal(this, 56, 76, 3));
		this.field_70714_bg.func_75776_a(3, new SkeletonMinionMaceSwingGoal(this, 15, 32));
    	
    	// Called last, so any goals the parent adds come after these.
    	super.func_184651_r();
    }
    
    @Override
    protected void func_70088_a() {
    	// Every flag starts false, so a fresh entity is idle and alive.
    	this.field_70180_af.func_187214_a(SMASH, false);
        this.field_70180_af.func_187214_a(HELICOPTER, false);
        this.field_70180_af.func_187214_a(HELICOPTER_START, false);
        this.field_70180_af.func_187214_a(HELICOPTER_STOP, false);
        this.field_70180_af.func_187214_a(SWING_LEFT, false);
        this.field_70180_af.func_187214_a(SWING_RIGHT, false);
        this.field_70180_af.func_187214_a(DEAD, false);

		super.func_70088_a();
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Runs only on the server and only while alive, keeping the idle loop at the mob's current
		// position and volume each tick.
		if (!this.field_70170_p.func_201670_d() && this.func_70089_S()) {
			this.idleSound.setPos(this.func_213303_ch());
			this.idleSound.setVolume(func_70599_aP());
			this.idleSound.update(this.field_70170_p);
		}
	}
	
	public boolean isIdleSoundDone() { return this.idleSound.isDone(); }
	/**
	 * Only turns off endless looping. startIdleSound turns it back on and also resets playback.
	 */
	public void stopIdleSound() { this.idleSound.shouldLoopInf(false); }
	public void startIdleSound() { this.idleSound.shouldLoopInf(true); this.idleSound.reset(); }

	public void setSmash(boolean active) { this.field_70180_af.func_187227_b(SMASH, active); }

	/**
	 * Phase 0 is the start, 1 the loop and 2 the stop. Any other phase number changes nothing, and
	 * each phase flag has to be cleared on its own.
	 */
	public void setHelicopter(boolean active, int phase) {
		if(phase == 0)
        	this.field_70180_af.func_187227_b(HELICOPTER_START, active);
        else if(phase == 1)
        	this.field_70180_af.func_187227_b(HELICOPTER, active);
        else if(phase == 2)
        	this.field_70180_af.func_187227_b(HELICOPTER_STOP, active);
	}
	
	/**
	 * Turning swing on picks a side at random and sets only that flag. Turning it off clears both,
	 * whichever side was picked.
	 */
	public void setSwing(boolean active) { 
		if(active) {
			if(this.field_70146_Z.nextBoolean())
				this.field_70180_af.func_187227_b(SWING_LEFT, active);
			else
				this.field_70180_af.func_187227_b(SWING_RIGHT, active);
		} else {
			this.field_70180_af.func_187227_b(SWING_LEFT, active);
			this.field_70180_af.func_187227_b(SWING_RIGHT, active);
		}
	}

	public boolean getSmash() { return this.field_70180_af.func_187225_a(SMASH); }
	/**
	 * True during any of the three helicopter phases, which keeps the idle clip from playing
	 * between start, loop and stop.
	 */
	public boolean getHelicopter() { return this.field_70180_af.func_187225_a(HELICOPTER) || this.field_70180_af.func_187225_a(HELICOPTER_START) || this.field_70180_af.func_187225_a(HELICOPTER_STOP); }
	public boolean getSwing() { return this.field_70180_af.func_187225_a(SWING_LEFT) || this.field_70180_af.func_187225_a(SWING_RIGHT); }
	public boolean isDoingThing() { return getSmash() || getHelicopter() || getSwing(); }
    
    @Override
    protected void func_70609_aI() {
		// The counter rises once per call while DEAD stays true for the death animation. At 140
		// calls, about seven seconds at 20 ticks per second, the entity is removed and 20
		// particles burst out with small random velocities.
		++this.field_70725_aQ;
		this.field_70180_af.func_187227_b(DEAD, true);
		if (this.field_70725_aQ == this.getDeathTime()) {
			this.func_70106_y();
			for (int i = 0; i < 20; ++i) {
				double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D), this.func_226279_cv_(),
						this.func_226287_g_(1.0D), d0, d1, d2);
			}
		}
	}
    
    // Applies the living-entity movement physics using the gravity attribute, in place of the default travel
    @Override
    public void func_213352_e(Vector3d travelVector) {
        // Physics runs only when this side controls the motion. The limb-swing update after this
        // block runs in every case.
        if(this.func_70613_aW() || this.func_184186_bw()) {
        	double d0 = 0.08D;
        	ModifiableAttributeInstance Gravity = this.func_110148_a(net.minecraftforge.common.ForgeMod.ENTITY_GRAVITY.get());
        	boolean flag = this.func_213322_ci().field_72448_b <= 0.0D;
        	// The gravity attribute replaces the 0.08 default, so changing that attribute changes
        	// fall speed in every branch.
        	d0 = Gravity.func_111126_e();

        	FluidState fluidstate = this.field_70170_p.func_204610_c(this.func_233580_cy_());
        	// Water movement is used only when fluids push the mob and it cannot stand on the
        	// fluid.
        	if (this.func_70090_H() && this.func_241208_cS_() && !this.func_230285_a_(fluidstate.func_206886_c())) {
        		double d8 = this.func_226278_cu_();
        		float f5 = this.func_70051_ag() ? 0.9F : this.func_189749_co();
        		float f6 = 0.02F;
        		// Depth strider is capped at 3 and halved off the ground. At level 3 on the
        		// ground, a drag of 0.8 becomes 0.8 + (0.546 - 0.8) * 3 / 3 = 0.546. Off the
        		// ground, the level drops to 1.5 and the drag becomes 0.673.
        		float f7 = (float) EnchantmentHelper.func_185294_d(this);
        		if (f7 > 3.0F) {
        			f7 = 3.0F;
        		}

        		if (!this.field_70122_E) {
        			f7 *= 0.5F;
        		}

        		if (f7 > 0.0F) {
        			f5 += (0.54600006F - f5) * f7 / 3.0F;
        			f6 += (this.func_70689_ay() - f6) * f7 / 3.0F;
        		}

        		if (this.func_70644_a(Effects.field_206827_D)) {
        			f5 = 0.96F;
        		}

        		// Swim acceleration is scaled by the swim speed attribute after the depth strider
        		// and dolphin adjustments.
        		f6 *= (float) func_110148_a(net.minecraftforge.common.ForgeMod.SWIM_SPEED.get()).func_111126_e();
        		
        		this.func_213309_a(f6, travelVector);
        		this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        		Vector3d vector3d4 = this.func_213322_ci();
        		if (this.field_70123_F && this.func_70617_f_()) {
        			vector3d4 = new Vector3d(vector3d4.field_72450_a, 0.2D, vector3d4.field_72449_c);
        		}

        		this.func_213317_d(vector3d4.func_216372_d(f5, 0.8F, f5));
        		Vector3d vector3d2 = this.func_233626_a_(d0, flag, this.func_213322_ci());
        		this.func_213317_d(vector3d2);
        		// When blocked sideways, the mob gets an upward push of 0.3 if the space 0.6
        		// higher is free, letting it climb out onto a ledge.
        		if (this.field_70123_F && this.func_70038_c(vector3d2.field_72450_a, vector3d2.field_72448_b + (double) 0.6F - this.func_226278_cu_() + d8, vector3d2.field_72449_c)) {
        			this.func_213293_j(vector3d2.field_72450_a, (double) 0.3F, vector3d2.field_72449_c);
        		}
        	} else if(this.func_180799_ab() && this.func_241208_cS_() && !this.func_230285_a_(fluidstate.func_206886_c())) {
        		double d7 = this.func_226278_cu_();
        		this.func_213309_a(0.02F, travelVector);
        		this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        		// In shallow lava only horizontal speed is halved and normal falling applies.
        		// Deeper down, all speed is halved, and both cases add a quarter of gravity as
        		// extra sinking.
        		if (this.func_233571_b_(FluidTags.field_206960_b) <= this.func_233579_cu_()) {
        			this.func_213317_d(this.func_213322_ci().func_216372_d(0.5D, (double)0.8F, 0.5D));
        			Vector3d vector3d3 = this.func_233626_a_(d0, flag, this.func_213322_ci());
        			this.func_213317_d(vector3d3);
        		} else {
        			this.func_213317_d(this.func_213322_ci().func_186678_a(0.5D));
        		}

        		if (!this.func_189652_ae()) {
        			this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -d0 / 4.0D, 0.0D));
        		}

        		Vector3d vector3d1 = this.func_213322_ci();
        		if (this.field_70123_F && this.func_70038_c(vector3d1.field_72450_a, vector3d1.field_72448_b + (double)0.6F - this.func_226278_cu_() + d7, vector3d1.field_72449_c)) {
        			this.func_213293_j(vector3d1.field_72450_a, (double)0.3F, vector3d1.field_72449_c);
        		}
        	} else if(this.func_184613_cA()) {
        		Vector3d vector3d = this.func_213322_ci();
        		if (vector3d.field_72448_b > -0.5D) {
        			this.field_70143_R = 1.0F;
        		}

        		Vector3d vector3d1 = this.func_70040_Z();
        		float f = this.field_70125_A * ((float)Math.PI / 180F);
        		double d1 = Math.sqrt(vector3d1.field_72450_a * vector3d1.field_72450_a + vector3d1.field_72449_c * vector3d1.field_72449_c);
        		double d3 = Math.sqrt(func_213296_b(vector3d));
        		double d4 = vector3d1.func_72433_c();
        		float f1 = MathHelper.func_76134_b(f);
        		f1 = (float)((double)f1 * (double)f1 * Math.min(1.0D, d4 / 0.4D));
        		vector3d = this.func_213322_ci().func_72441_c(0.0D, d0 * (-1.0D + (double)f1 * 0.75D), 0.0D);
        		if (vector3d.field_72448_b < 0.0D && d1 > 0.0D) {
        			double d5 = vector3d.field_72448_b * -0.1D * (double)f1;
        			vector3d = vector3d.func_72441_c(vector3d1.field_72450_a * d5 / d1, d5, vector3d1.field_72449_c * d5 / d1);
        		}

        		if (f < 0.0F && d1 > 0.0D) {
        			double d9 = d3 * (double)(-MathHelper.func_76126_a(f)) * 0.04D;
        			vector3d = vector3d.func_72441_c(-vector3d1.field_72450_a * d9 / d1, d9 * 3.2D, -vector3d1.field_72449_c * d9 / d1);
        		}

        		if (d1 > 0.0D) {
        			vector3d = vector3d.func_72441_c((vector3d1.field_72450_a / d1 * d3 - vector3d.field_72450_a) * 0.1D, 0.0D, (vector3d1.field_72449_c / d1 * d3 - vector3d.field_72449_c) * 0.1D);
        		}

        		this.func_213317_d(vector3d.func_216372_d((double)0.99F, (double)0.98F, (double)0.99F));
        		this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        		if (this.field_70123_F && !this.field_70170_p.field_72995_K) {
        			// Speed lost in a collision becomes damage: a drop of 0.5 gives 0.5 * 10 - 3 =
        			// 2, and drops of 0.3 or less do no harm.
        			double d10 = d3 - Math.sqrt(func_213296_b(this.func_213322_ci()));
        			float f2 = (float)(d10 * 10.0D - 3.0D);
        			if (f2 > 0.0F) {
        				this.func_184185_a(this.func_184588_d((int)f2), 1.0F, 1.0F);
        				this.func_70097_a(DamageSource.field_188406_j, f2);
        			}
        		}

        		if (this.field_70122_E && !this.field_70170_p.field_72995_K) {
        			this.func_70052_a(7, false);
        		}
        	} else {
        		BlockPos blockpos = this.func_226270_aj_();
        		float f3 = 1.0F;
        		// Horizontal friction is fixed at 0.91 whether grounded or not, so the block
        		// underfoot does not change it.
        		float f4 = 0.91F;
        		if (this.field_70122_E) {
        			f4 = 0.91F;
        		}

        		float f8 = f4;
        		Vector3d vector3d5 = this.func_233633_a_(travelVector, f3);
        		double d6 = vector3d5.field_72448_b;
        		// Levitation eases vertical speed toward 0.05 per amplifier level plus one, moving
        		// 20% of the gap each tick, and resets fall distance.
        		if (this.func_70644_a(Effects.field_188424_y)) {
        			d6 += (0.05D * (double)(this.func_70660_b(Effects.field_188424_y).func_76458_c() + 1) - vector3d5.field_72448_b) * 0.2D;
        			this.field_70143_R = 0.0F;
        		} else if (this.field_70170_p.field_72995_K && !this.field_70170_p.func_175667_e(blockpos)) {
        			if (this.func_226278_cu_() > 0.0D) {
        				d6 = -0.1D;
        			} else {
        				d6 = 0.0D;
        			}
        		} else if (!this.func_189652_ae()) {
        			d6 -= d0;
        		}

        		this.func_213293_j(vector3d5.field_72450_a * (double)f8, d6 * (double)0.98F, vector3d5.field_72449_c * (double)f8);
        	}
        }
        
	    this.func_233629_a_(this, this instanceof IFlyingAnimal);
    }
	
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
       	if(!this.func_190530_aW() && !(source instanceof GunDamageSource) && !source.func_76352_a()) {
       		return super.func_70097_a(source, amount);
       	}
       	
       	return false;
    }
    
    @Override
    public SoundEvent func_184615_bR() { return SoundInit.soundMap.get("skeleton_minion_scythe_death_sfx"); }
    
    @Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Footsteps on liquid make no sound. Otherwise the walk sound moves to the mob and
		// advances once per step, not once per tick.
		if(!blockIn.func_185904_a().func_76224_d()) {
			walkSound.setPos(this.func_213303_ch());
			walkSound.update(this.field_70170_p);
		}
	}

	@Override
	public int getDeathTime() { return 140; }
}
