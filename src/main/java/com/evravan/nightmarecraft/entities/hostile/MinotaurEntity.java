/*
 * Runs a GeckoLib-animated mini-boss whose current move is an Animation index kept in the entity's
 * synced data. The server-side living tick counts a timer up to each move's tick length and fixes
 * movement per move. The client-side predicate turns the index into a looping animation name.
 * Moves flagged shouldStop clear a synced continue flag one tick before they end, which makes the
 * client clear its animation cache and stop once. Other code drives moves through setAnimation,
 * getTimer and resetTimer. A variant from 0 to 6 is rolled at spawn and saved under "type".
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.controller.RotationBodyController;
import com.evravan.nightmarecraft.entities.goals.minotaur.ChargeGoal;
import com.evravan.nightmarecraft.entities.goals.minotaur.FinishingGoal;
import com.evravan.nightmarecraft.entities.goals.minotaur.RandomWalkGoal;
import com.evravan.nightmarecraft.entities.goals.minotaur.SideSlashGoal;
import com.evravan.nightmarecraft.entities.goals.minotaur.SpinningGoal;
import com.evravan.nightmarecraft.entities.goals.minotaur.StabGoal;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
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

public class MinotaurEntity extends NCBossMonsterEntity {

	/**
	 * Holds an Animation index and starts at 0 (IDLE). It is synced so that the client-side
	 * predicate reads what the server set.
	 */
	private static final DataParameter<Integer> ANIMATION = EntityDataManager.func_187226_a(MinotaurEntity.class, DataSerializers.field_187192_b);
	/**
	 * Stays true except for the one tick after a shouldStop move reaches duration - 1. The client
	 * turns a false read into the reset flag.
	 */
	private static final DataParameter<Boolean> SHOULD_ANIMATION_CONTINUE = EntityDataManager.func_187226_a(MinotaurEntity.class, DataSerializers.field_187198_h);
	/**
	 * Variant number, rolled as 0 to 6 at spawn and restored from NBT on load.
	 */
	private static final DataParameter<Integer> TYPE = EntityDataManager.func_187226_a(MinotaurEntity.class, DataSerializers.field_187192_b);

	AnimationFactory factory = new AnimationFactory(this);

	/**
	 * Ticks spent in the current move, counted only on the server. It never wraps or resets
	 * itself: it stops at the move's duration until resetTimer is called.
	 */
	private int timer = 0;
	/**
	 * Client-only latch set when the continue flag reads false. predicate consumes it on its next
	 * call.
	 */
	private boolean reset = false;

	public MinotaurEntity(final EntityType<? extends MinotaurEntity> type, final World worldIn) {
		super(type, worldIn, BossType.MINI_BOSS);

		Helpers.getDuck(this).setProtectedFromNMCDaylightBurn(true);
	}

	protected BodyController func_184650_s() {
		return new RotationBodyController(this);
	}

	@Override
	protected void func_184651_r() {
		super.func_184651_r();

		// Target-picking goals go to field_70715_bh. Player targeting at priority 2 outranks
		// PredatoryNearestTargetGoal at 3.
		field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
		field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));

		field_70714_bg.func_75776_a(5, new RandomWalkGoal(this, 100));
		field_70714_bg.func_75776_a(1, new SwimGoal(this));

		// Charge, side slash, spin and stab share priority 2, so the selector decides among them
		// by its own rules. Finishing at 4 and wandering at 5 rank below them.
		field_70714_bg.func_75776_a(2, new ChargeGoal(this));
		field_70714_bg.func_75776_a(4, new FinishingGoal(this));
		field_70714_bg.func_75776_a(2, new SideSlashGoal(this));
		field_70714_bg.func_75776_a(2, new SpinningGoal(this));
		field_70714_bg.func_75776_a(2, new StabGoal(this));
	}

	protected int func_70693_a(final PlayerEntity player) {
		// Fixed reward of 1000000, whatever the player.
		return 1000000;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();

		field_70180_af.func_187214_a(ANIMATION, 0);
		field_70180_af.func_187214_a(TYPE, 0);
		field_70180_af.func_187214_a(SHOULD_ANIMATION_CONTINUE, true);
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		// Builds on the base mob attribute map with six overrides. The first is Integer.MAX_VALUE,
		// widened to a double.
		return MobEntity.func_233666_p_()
						.func_233815_a_(Attributes.field_233818_a_, Integer.MAX_VALUE)
						.func_233815_a_(Attributes.field_233821_d_, 0.2)
						.func_233815_a_(Attributes.field_233823_f_, 3000)
						.func_233815_a_(Attributes.field_233819_b_, 20)
						.func_233815_a_(Attributes.field_233820_c_, 1)
						.func_233815_a_(Attributes.field_233825_h_, 3);
	}

	public int getVariance() {
		return field_70180_af.func_187225_a(TYPE);
	}

	/**
	 * Rejects every position on Peaceful and otherwise defers to the inherited func_223315_a
	 * check.
	 */
	public static boolean monsterCanSpawnInLight(final EntityType<? extends MonsterEntity> type, final IServerWorld worldIn, final SpawnReason reason, final BlockPos pos,
			final Random randomIn) {
		return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
	}

	public boolean isAnimationDone() {
		// Idle and walk have no fixed length, so they always count as done
		if (getAnimation() == Animation.IDLE || getAnimation() == Animation.WALK) {
			return true;
		}

		// An index with no matching constant gives null, which counts as done. Otherwise a move is
		// done only when timer equals its duration: STAB needs 27 ticks counted, and a zero-length
		// CHARGE is done only while timer is 0.
		final Animation animation = Animation.getAnimation(field_70180_af.func_187225_a(ANIMATION));

		return animation == null || timer == animation.duration;
	}

	/**
	 * Must be called when a new timed move starts, because updateAnimationTimer only counts
	 * upward.
	 */
	public void resetTimer() {
		timer = 0;
	}

	public int getTimer() {
		return timer;
	}

	public void setAnimation(final Animation animation) {
		// Writes only the index. On the server the change reaches clients through the data
		// manager.
		field_70180_af.func_187227_b(ANIMATION, animation.getIndex());
	}

	public Animation getAnimation() {
		return Animation.getAnimation(field_70180_af.func_187225_a(ANIMATION));
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();

		if (!field_70170_p.field_72995_K) {
			// Re-enable the animation after a one-tick stop
			if (!(boolean) field_70180_af.func_187225_a(SHOULD_ANIMATION_CONTINUE)) {
				field_70180_af.func_187227_b(SHOULD_ANIMATION_CONTINUE, true);
			}

			// Read before the taunt roll below, so the movement check later in this tick still
			// uses the pre-taunt move.
			final Animation animation = getAnimation();

			updateAnimationTimer(animation);

			// While idle there is a 1 in 20 chance per tick to start a taunt.
			if ((getAnimation()) == Animation.IDLE && field_70146_Z.nextInt(20) == 0) {
				setAnimation(Animation.TAUNT);
			}

			if (getAnimation() == Animation.TAUNT && timer == 0) {
				func_70642_aH();
			}

			// Non-moving moves zero the horizontal velocity and keep the vertical part, so the
			// entity stands still while attacking. Moving moves other than CHARGE are forced to
			// WALK.
			if (!animation.isMoving) {
				func_213293_j(0.0, func_213322_ci().field_72448_b, 0.0);
			} else {
				if (animation != Animation.CHARGE) {
					setAnimation(Animation.WALK);
				}
			}
		}
		else {
			// The client only records the stop here. The actual cache clear waits for the
			// animation predicate.
			if (!(boolean) field_70180_af.func_187225_a(SHOULD_ANIMATION_CONTINUE)) {
				reset = true;
			}

			summonParticles();
		}
	}

	private void updateAnimationTimer(final Animation animation) {
		// Zero-duration moves (IDLE, WALK, CHARGE) never advance the timer. Timed moves stop
		// counting once the timer reaches their duration.
		if (animation.duration > 0 && timer < animation.duration) {
			timer++;

			// Only SPINNING has shouldStop. With duration 56 the flag drops when the timer becomes
			// 55.
			if (animation.shouldStop && timer == animation.duration - 1) {
				field_70180_af.func_187227_b(SHOULD_ANIMATION_CONTINUE, false);
			}
		}
	}

	@Override
	public ILivingEntityData func_213386_a(final IServerWorld worldIn, final DifficultyInstance difficultyIn, final SpawnReason reason, final ILivingEntityData spawnDataIn,
	                                       final CompoundNBT dataTag) {
		// Rolls the variant before the inherited spawn setup runs.
		field_70180_af.func_187227_b(TYPE, field_70146_Z.nextInt(7));

		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	private <E extends IAnimatable> PlayState predicate(final AnimationEvent<E> event) {
		// Clears the cached animation and returns STOP for this one call. The next call starts the
		// animation fresh.
		if (reset) {
			reset = false;

			event.getController().clearAnimationCache();

			return PlayState.STOP;
		}

		// Idle and walk are chosen here on the client from limb swing. Any value strictly between
		// -0.15 and 0.15 counts as standing, so 0.1 gives IDLE and 0.2 gives WALK.
		if (getAnimation() == Animation.IDLE || getAnimation() == Animation.WALK) {
			if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
				setAnimation(Animation.IDLE);
			} else {
				setAnimation(Animation.WALK);
			}
		}

		// Indices 1 to 7 map to their own looping clips. Index 0, index 8 (SPIN_STAGGER) and any
		// other value fall through to idle.
		switch (field_70180_af.func_187225_a(ANIMATION)) {
		case 1:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.taunt", true));
			break;
		case 2:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.walk", true));
			break;
		case 3:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.finisher", true));
			break;
		case 4:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.stepstab", true));
			break;
		case 5:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.charge", true));
			break;
		case 6:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.sideslash", true));
			break;
		case 7:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.spin", true));
			break;
		default:
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.minotaur.idle", true));
			break;
		}

		return PlayState.CONTINUE;
	}

	@Override
	public void func_213281_b(final CompoundNBT compound) {
		super.func_213281_b(compound);

		// Stored under "type", the same key the load method below reads.
		compound.func_74768_a("type", getVariance());
	}

	@Override
	public void func_70020_e(final CompoundNBT compound) {
		super.func_70020_e(compound);

		field_70180_af.func_187227_b(TYPE, compound.func_74762_e("type"));
	}

	private void summonParticles() {
		if (getAnimation() == Animation.CHARGE) {
			// Charging emits five particles per client tick. Each is placed at random inside a box
			// as wide as the entity and as tall as it, centred on its x and z.
			for (int i = 0; i < 5; ++i) {
				final double x = func_226277_ct_() + field_70146_Z.nextDouble() * this.func_213311_cf() - this.func_213311_cf() / 2f;
				final double y = func_226278_cu_() + field_70146_Z.nextDouble() * this.func_213302_cg();
				final double z = func_226281_cx_() + field_70146_Z.nextDouble() * this.func_213311_cf() - this.func_213311_cf() / 2f;

				field_70170_p.func_195594_a(ParticleTypes.field_197631_x, x, y, z, 0, 0, 0);
			}
		}

		if (getAnimation() == Animation.SPINNING) {
			// Walks a grid from -6 to 6 in steps of 0.1, about 121 by 121 points. It keeps points
			// whose squared distance lies between 33.64 and 36, a ring of radius 5.8 to 6. The
			// ring holds about 740 grid points, so the 1 in 450 roll gives roughly one or two
			// particles per tick, 3 blocks above the feet.
			for (float i = -6f; i <= 6; i += 0.1f) {
				for (float j = -6f; j <= 6; j += 0.1f) {
					final float temp = i * i + j * j;
					if (temp < 36 && temp > 33.64 && field_70146_Z.nextInt(450) == 0) {
						final double x = func_226277_ct_() + i;
						final double y = func_226278_cu_() + 3;
						final double z = func_226281_cx_() + j;

						field_70170_p.func_195594_a(ParticleTypes.field_197613_f, x, y, z, 0, 0, 0);
					}
				}
			}
		}
	}

	public boolean func_213397_c(final double distanceToClosestPlayer) {
		// True only when the passed value exceeds 256.0, for example 300 gives true and 256 gives
		// false.
		return distanceToClosestPlayer > 256.0D;
	}

	@Override
	public boolean func_213380_a(final IWorld worldIn, final SpawnReason spawnReasonIn) {
		// Accepts every world and spawn reason.
		return true;
	}

	@Override
	public void registerControllers(final AnimationData animationData) {
		// A single controller named "movementController", with a transition length of -1, drives
		// every clip through predicate.
		animationData.addAnimationController(new AnimationController(this, "movementController", -1, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	/**
	 * Each constant holds its synced index, a length in ticks where 0 means open-ended, whether it
	 * allows movement, and whether it ends with the one-tick stop.
	 */
	public enum Animation {
		IDLE(0, 0, false, false),
		TAUNT(1, 41, false, false),
		WALK(2, 0, true, false),
		FINISHER(3, 47, false, false),
		STAB(4, 27, false, false),
		CHARGE(5, 0, true, false),
		SIDE_SLASH(6, 30, false, false),
		SPINNING(7, 56, false, true),
		SPIN_STAGGER(8, 16, false, false);

		private final int index;
		private final int duration;
		private final boolean isMoving;
		private final boolean shouldStop;

		Animation(final int index, final int duration, final boolean isMoving, final boolean shouldStop) {
			this.index = index;
			this.duration = duration;
			this.isMoving = isMoving;
			this.shouldStop = shouldStop;
		}

		public int getIndex() {
			return index;
		}

		public static Animation getAnimation(final int index) {
			// Linear search over all constants. It returns null for an unmatched index such as 9.
			for (final Animation animation : Animation.values()) {
				if (animation.index == index) {
					return animation;
				}
			}

			return null;
		}
	}

	protected SoundEvent func_184639_G() {
		// Each sound is looked up by key in SoundInit.soundMap.
		return SoundInit.soundMap.get("minotaur_ambient");
	}

	@Override
	public SoundEvent func_184615_bR() {
		return SoundInit.soundMap.get("minotaur_death");
	}

	protected SoundEvent func_184601_bQ(final DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("minotaur_hurt");
	}

	protected void func_180429_a(final BlockPos pos, final BlockState blockIn) {
		// Footsteps play at volume 0.15 with a pitch from Helpers.getRandomPitch.
		func_184185_a(SoundInit.soundMap.get("minotaur_walking"), 0.15f, Helpers.getRandomPitch());
	}
	
	// So we don't spam the ambient sound
	@Override
	public void func_70642_aH() {
		// Any other move, including taunt and walk, suppresses the ambient sound.
		if (Animation.IDLE.equals(getAnimation())) {
			super.func_70642_aH();
		}
	}
}
