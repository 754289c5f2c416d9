/*
 * Defines a scythe-wielding skeleton minion mob, animated with GeckoLib and driven by five boolean
 * values synced from server to clients. The attack goals registered in the goal setup flip the
 * swing, push, top-swing and bottom-swing flags through the public setters. Two animation
 * controllers read those flags, together with the death flag, to pick which clip plays. Difficulty
 * adds a health boost at construction, and the idle and walk loops are moved and advanced from the
 * tick and step hooks. A custom death countdown removes the body after 70 ticks with a particle
 * burst, and gun and projectile damage is ignored.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss;

import com.evravan.nightmarecraft.damage_sources.GunDamageSource;
import com.evravan.nightmarecraft.entities.ISpecialDeath;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.scytheminion.SkeletonMinionScytheGoTowardGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.scytheminion.SkeletonMinionScythePushGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.scytheminion.SkeletonMinionScytheSwingBottomGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.scytheminion.SkeletonMinionScytheSwingGoal;
import com.evravan.nightmarecraft.entities.goals.boss.skeletonboss.scytheminion.SkeletonMinionScytheSwingTopGoal;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class SkeletonMinionScytheEntity extends NCMonsterEntity implements ISkeletonBoss, ISpecialDeath {
	/**
	 * Holds the GeckoLib animation state handed out by getFactory.
	 */
	AnimationFactory factory = new AnimationFactory(this);

	/**
	 * Each key is a synced boolean: the setters below write it on the server, and both animation
	 * predicates and isDoingThing read it.
	 */
	private static final DataParameter<Boolean> SWING = EntityDataManager.func_187226_a(SkeletonMinionScytheEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> PUSH = EntityDataManager.func_187226_a(SkeletonMinionScytheEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> SWINGTOP = EntityDataManager.func_187226_a(SkeletonMinionScytheEntity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> SWINGBOTTOM = EntityDataManager.func_187226_a(SkeletonMinionScytheEntity.class,
			DataSerializers.field_187198_h);
	/**
	 * Raised on every tick of the death countdown and never cleared by this class.
	 */
	private static final DataParameter<Boolean> DEAD = EntityDataManager.func_187226_a(SkeletonMinionScytheEntity.class,
			DataSerializers.field_187198_h);

	/**
	 * Pairs an effect loop with a voice loop; it is advanced only from the step hook, so it plays
	 * while the mob is walking.
	 */
	private SFXVOCLoopingSound walkSound = new SFXVOCLoopingSound(
			new LoopingSound(null,
					new Sound(20, SoundInit.soundMap.get("skeleton_minion_scythe_walk_sfx"), this.func_184176_by()),
					null),
			new LoopingSound(null,
					new Sound(20, SoundInit.soundMap.get("skeleton_minion_scythe_walk_voc"), this.func_184176_by()),
					null));

	/**
	 * Advanced on every server tick while the mob is alive, unlike the walk loop.
	 */
	private LoopingSound idleSound = new LoopingSound(null,
			new Sound(56, SoundInit.soundMap.get("skeleton_minion_scythe_idle_sfx"), this.func_184176_by()),
			null);

	/**
	 * Added to the max-health attribute on top of its 3500 base, so Normal gives 4000 and Hard
	 * gives 5000; any other difficulty keeps 3500.
	 */
	private static final AttributeModifier HEALTH_BOOST_NORMAL = new AttributeModifier(UUID.fromString("5c1f31bc-68a0-46c2-b83b-b2d1ae68c78f"), "SKELETON_MINION_SCYTHE_HEALTH_BOOST_NORMAL", 500D, AttributeModifier.Operation.ADDITION);
	private static final AttributeModifier HEALTH_BOOST_HARD = new AttributeModifier(UUID.fromString("8590bdf5-b701-41e4-b219-5a1aa9b8fa4d"), "SKELETON_MINION_SCYTHE_HEALTH_BOOST_HARD", 1500D, AttributeModifier.Operation.ADDITION);

	public SkeletonMinionScytheEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);

		// Infinite looping is switched on before either sound is ever updated; stopIdleSound and
		// startIdleSound toggle it for the idle loop later.
		idleSound.shouldLoopInf(true);
		walkSound.shouldLoopInf(true);

		// Walk volume is fixed once here from the volume override (5), while the idle volume is
		// reapplied on each tick.
		walkSound.setVolume(this.func_70599_aP());

		// Difficulty is read only at construction, so a later difficulty change leaves this mob's
		// health boost as it was.
		switch(worldIn.func_175659_aa()) {
			case NORMAL:
				this.func_110148_a(Attributes.field_233818_a_).func_233769_c_(HEALTH_BOOST_NORMAL);
				break;
			case HARD:
				this.func_110148_a(Attributes.field_233818_a_).func_233769_c_(HEALTH_BOOST_HARD);
				break;
			default: break;
		}

		// Health is raised to the boosted maximum so the mob starts full rather than at the value
		// it had before the modifier was added.
		this.func_70606_j(this.func_110138_aP());
	}

	/**
	 * The 3500 set here is the base of the same attribute that the constructor's difficulty
	 * modifiers add to.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 3500.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.35D)
				.func_233815_a_(Attributes.field_233823_f_, 15.0D)
				.func_233815_a_(Attributes.field_233820_c_, 4.0D)
				.func_233815_a_(Attributes.field_233819_b_, 100.0D);
	}


	// region ==Geo==
	private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {
		// While the bottom-swing flag is set, this controller stops so the bottom-swing clip from
		// the attack controller plays alone. Otherwise death wins over walking, and walking wins
		// over idle. When standing still during another attack, no clip is set, so the current one
		// keeps running.
		if(!this.field_70180_af.func_187225_a(SWINGBOTTOM)) {
			if(this.field_70180_af.func_187225_a(DEAD))
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.death", true));
			else if(EntityHelper.isMoving(event.getLimbSwingAmount()))
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.walk", true));
			else if(!this.isDoingThing())
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.idle", true));

			return PlayState.CONTINUE;
		}

		return PlayState.STOP;
	}

	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		// A dead mob stops the attack controller, leaving only the death clip from the motion
		// controller.
		if(this.field_70180_af.func_187225_a(DEAD)) return PlayState.STOP;

		// Flags are tested in a fixed order, so if several are true at once the first one wins:
		// swing and push together play the swing clip.
		if(this.field_70180_af.func_187225_a(SWING)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.swing", true));
			return PlayState.CONTINUE;
		} else if(this.field_70180_af.func_187225_a(SWINGBOTTOM)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.below_above_swing", true));
			return PlayState.CONTINUE;
		} else if(this.field_70180_af.func_187225_a(SWINGTOP)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.updownswing", true));
			return PlayState.CONTINUE;
		} else if(this.field_70180_af.func_187225_a(PUSH)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.push", true));
			return PlayState.CONTINUE;
		}

		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Both controllers run side by side with no transition ticks: one handles body motion and
		// one handles attacks.
		data.addAnimationController(new AnimationController<SkeletonMinionScytheEntity>(this, "motionController", 0, this::predicateMotion));
		data.addAnimationController(new AnimationController<SkeletonMinionScytheEntity>(this, "attackController", 0, this::predicateAttack));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
	//endregion

	@Override
	public float func_70599_aP() {

		// This value also sets the walk-loop volume at construction and the idle-loop volume on
		// each tick.
		return 5F;
	}

	@Override
	protected void func_184651_r() {
		// The target selector looks for the nearest player. The approach goal and the four attack
		// goals all share priority 2 and are added before the parent class's goals.
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
		this.field_70714_bg.func_75776_a(2, new SkeletonMinionScytheGoTowardGoal(this, 0.80D));
		this.field_70714_bg.func_75776_a(2, new SkeletonMinionScythePushGoal(this, 16, 34, 16));
		this.field_70714_bg.func_75776_a(2, new SkeletonMinionScytheSwingBottomGoal(this, new int[]{ 8 , 26 }, 43, 22));
		this.field_70714_bg.func_75776_a(2, new SkeletonMinionScytheSwingGoal(this, 28, 48, 15));
		this.field_70714_bg.func_75776_a(2, new SkeletonMinionScytheSwingTopGoal(this, new int[]{ 30 , 56 }, 70, 18));
		super.func_184651_r();
	}

	@Override
	protected void func_70088_a() {
		// All five flags default to false, so a freshly spawned or loaded mob starts with no
		// attack or death pose.
		this.field_70180_af.func_187214_a(SWING, false);
		this.field_70180_af.func_187214_a(SWINGBOTTOM, false);
		this.field_70180_af.func_187214_a(SWINGTOP, false);
		this.field_70180_af.func_187214_a(PUSH, false);
		this.field_70180_af.func_187214_a(DEAD, false);
		super.func_70088_a();
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// The idle loop is moved and advanced only on the server and only while the mob is alive,
		// so it stops advancing once death begins.
		if(!this.field_70170_p.func_201670_d() && this.func_70089_S()) {
			idleSound.setPos(this.func_213303_ch());
			idleSound.setVolume(this.func_70599_aP());
			idleSound.update(this.field_70170_p);
		}
	}

	/**
	 * Lets callers wait for the idle loop to finish after stopIdleSound has turned off infinite
	 * looping.
	 */
	public boolean isIdleSoundDone() {
		return idleSound.isDone();
	}

	public void stopIdleSound() {
		// This only clears the loop flag; the current pass of the sound is not cut short here.
		idleSound.shouldLoopInf(false);
	}

	public void startIdleSound() {
		// The loop flag is set before the reset so the restarted sound repeats again.
		idleSound.shouldLoopInf(true);
		idleSound.reset();
	}

	public void setSwing(boolean flag) {
		// Goals call these setters on the server; because the keys are synced, clients' animation
		// predicates see the change.
		this.field_70180_af.func_187227_b(SWING, flag);
	}

	public void setSwingTop(boolean flag) {
		this.field_70180_af.func_187227_b(SWINGTOP, flag);
	}

	public void setSwingBottom(boolean flag) {
		this.field_70180_af.func_187227_b(SWINGBOTTOM, flag);
	}

	public void setPush(boolean flag) {
		this.field_70180_af.func_187227_b(PUSH, flag);
	}

	public boolean isDoingThing() {
		// True while any attack flag is set; predicateMotion uses it to stop the idle clip from
		// replacing an attack pose.
		return this.field_70180_af.func_187225_a(SWING) || this.field_70180_af.func_187225_a(SWINGBOTTOM) || this.field_70180_af.func_187225_a(SWINGTOP) || this.field_70180_af.func_187225_a(PUSH);
	}

	@Override
	protected void func_70609_aI() {
		// The counter rises once per death tick and DEAD is raised each tick. Because the check
		// uses == against 70, removal and the particle burst happen exactly once, on the 70th
		// tick.
		++this.field_70725_aQ;
		this.field_70180_af.func_187227_b(DEAD, true);

		if (this.field_70725_aQ == this.getDeathTime()) {
			this.func_70106_y();

			// Twenty particles are spawned at random points around the body, each with a small
			// Gaussian velocity scaled by 0.02 on every axis.
			for(int i = 0; i < 20; ++i) {
				double xSpeed = this.field_70146_Z.nextGaussian() * 0.02D;
				double ySpeed = this.field_70146_Z.nextGaussian() * 0.02D;
				double zSpeed = this.field_70146_Z.nextGaussian() * 0.02D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), xSpeed, ySpeed, zSpeed);
			}
		}
	}

	@Override
	public void func_213352_e(Vector3d travelVector) {
		// Movement is simulated only where this side controls the entity. It then takes one of
		// four branches: water, lava, gliding, or ground and air.
		if (this.func_70613_aW() || this.func_184186_bw()) {
			double d0 = 0.08D;

			ModifiableAttributeInstance gravity = this.func_110148_a(ForgeMod.ENTITY_GRAVITY.get());
			// True when vertical speed is zero or falling; the fluid branches pass it on to adjust
			// falling speed.
			boolean flag = this.func_213322_ci().field_72448_b <= 0.0D;

			// The 0.08 default is replaced by the gravity attribute, so every branch uses the
			// attribute value.
			d0 = gravity.func_111126_e();

			FluidState fluidstate = this.field_70170_p.func_204610_c(this.func_233580_cy_());
			if (this.func_70090_H() && this.func_241208_cS_() && !this.func_230285_a_(fluidstate.func_206886_c())) {
				double d8 = this.func_226278_cu_();
				float f5 = this.func_70051_ag() ? 0.9F : this.func_189749_co();
				float f6 = 0.02F;
				// The enchantment level is capped at 3 and halved off the ground. It then blends
				// the drag f5 toward 0.546 and the speed f6 toward movement speed by f7/3: f7 = 3
				// on the ground gives f5 exactly 0.546, and f7 = 1.5 moves it halfway.
				float f7 = (float)EnchantmentHelper.func_185294_d(this);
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

				f6 *= this.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111126_e();
				this.func_213309_a(f6, travelVector);
				this.func_213315_a(MoverType.SELF, this.func_213322_ci());
				Vector3d vector3d6 = this.func_213322_ci();
				// Against a wall while on a climbable block, vertical speed becomes 0.2 so the mob
				// climbs out.
				if (this.field_70123_F && this.func_70617_f_()) {
					vector3d6 = new Vector3d(vector3d6.field_72450_a, 0.2D, vector3d6.field_72449_c);
				}

				this.func_213317_d(vector3d6.func_216372_d(f5, 0.8F, f5));
				Vector3d vector3d3 = this.func_233626_a_(d0, flag, this.func_213322_ci());
				this.func_213317_d(vector3d3);
				// If blocked sideways but the space 0.6 higher is free, the mob hops with 0.3
				// upward speed to step onto the edge.
				if (this.field_70123_F && this.func_70038_c(vector3d3.field_72450_a, vector3d3.field_72448_b + (double)0.6F - this.func_226278_cu_() + d8, vector3d3.field_72449_c)) {
					this.func_213293_j(vector3d3.field_72450_a, (double)0.3F, vector3d3.field_72449_c);
				}
			} else if (this.func_180799_ab() && this.func_241208_cS_() && !this.func_230285_a_(fluidstate.func_206886_c())) {
				double d7 = this.func_226278_cu_();

				// Lava uses a fixed 0.02 input speed; the mob is damped more gently while shallow
				// and halved on every axis once the lava is deeper than the jump threshold.
				this.func_213309_a(0.02F, travelVector);
				this.func_213315_a(MoverType.SELF, this.func_213322_ci());
				if (this.func_233571_b_(FluidTags.field_206960_b) <= this.func_233579_cu_()) {
					this.func_213317_d(this.func_213322_ci().func_216372_d(0.5D, 0.8F, 0.5D));
					Vector3d vector3d4 = this.func_233626_a_(d0, flag, this.func_213322_ci());
					this.func_213317_d(vector3d4);
				} else {
					this.func_213317_d(this.func_213322_ci().func_186678_a(0.5D));
				}

				if (!this.func_189652_ae()) {
					// Unless gravity is off, a further quarter of gravity is pulled down on each
					// lava tick.
					this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -d0 / 4.0D, 0.0D));
				}

				Vector3d vector3d2 = this.func_213322_ci();
				if (this.field_70123_F && this.func_70038_c(vector3d2.field_72450_a, vector3d2.field_72448_b + (double)0.6F - this.func_226278_cu_() + d7, vector3d2.field_72449_c)) {
					this.func_213293_j(vector3d2.field_72450_a, (double)0.3F, vector3d2.field_72449_c);
				}
			} else if (this.func_184613_cA()) {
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
				// f1 is the squared cosine of the pitch, scaled by look length over 0.4 and capped
				// at 1. Level flight gives f1 near 1, which cancels 75% of gravity in the next
				// line, while a steep dive gives almost no lift.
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
				// Crashing sideways while gliding deals damage equal to speed lost times 10 minus
				// 3. For example, slowing from 0.8 to 0.3 gives 0.5 * 10 - 3 = 2; a loss under 0.3
				// deals nothing.
				if (this.field_70123_F && !this.field_70170_p.field_72995_K) {
					double d10 = Math.sqrt(func_213296_b(this.func_213322_ci()));
					double d6 = d3 - d10;
					float f2 = (float)(d6 * 10.0D - 3.0D);
					if (f2 > 0.0F) {
						this.func_184185_a(this.func_184588_d((int) f2), 1.0F, 1.0F);
						this.func_70097_a(DamageSource.field_188406_j, f2);
					}
				}

				// On landing the server clears shared flag 7, ending the glide.
				if (this.field_70122_E && !this.field_70170_p.field_72995_K) {
					this.func_70052_a(7, false);
				}
			} else {
				BlockPos blockpos = this.func_226270_aj_();
				// f3 is fixed at 1.0, so f4 is 0.91 both on and off the ground; blockpos is used
				// only for the loaded-chunk check.
				float f3 = 1.0F;
				float f4 = 0.91F;
				if (this.field_70122_E) {
					f4 = f3 * 0.91F;
				}

				Vector3d vector3d5 = this.func_233633_a_(travelVector, f3);
				double d2 = vector3d5.field_72448_b;
				if (this.func_70644_a(Effects.field_188424_y)) {
					// The amplified effect moves vertical speed 20% of the way toward 0.05 per
					// level each tick. For example, amplifier 0 at rest adds 0.01. It also clears
					// fall distance.
					d2 += (0.05D * (double)(this.func_70660_b(Effects.field_188424_y).func_76458_c() + 1) - vector3d5.field_72448_b) * 0.2D;
					this.field_70143_R = 0.0F;
				} else if (this.field_70170_p.field_72995_K && !this.field_70170_p.func_175667_e(blockpos)) {
					if (this.func_226278_cu_() > 0.0D) {
						d2 = -0.1D;
					} else {
						d2 = 0.0D;
					}
				} else if (!this.func_189652_ae()) {
					d2 -= d0;
				}

				// Horizontal speed keeps 91% and vertical speed 98% after gravity each tick.
				this.func_213293_j(vector3d5.field_72450_a * (double)f4, d2 * (double)0.98F, vector3d5.field_72449_c * (double)f4);
			}
		}

		// Runs after every branch, even when movement was skipped, keeping the limb-swing values
		// current; predicateMotion reads them through EntityHelper.isMoving.
		this.func_233629_a_(this, this instanceof IFlyingAnimal);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Returns false without damage for an invulnerable mob, any GunDamageSource, or a
		// projectile source; every other hit goes to the parent handler.
		if(this.func_190530_aW() || source instanceof GunDamageSource || source.func_76352_a())
			return false;

		return super.func_70097_a(source, amount);
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Liquid blocks are skipped, so the walk loop advances only on solid steps.
		if(!blockIn.func_185904_a().func_76224_d()) {
			walkSound.setPos(this.func_213303_ch());
			walkSound.update(this.field_70170_p);
		}
	}

	@Override
	public int getDeathTime() {
		// The death handler compares its tick counter against this value, so the body lingers 70
		// ticks while the death clip plays.
		return 70;
	}

}
