/*
 * Defines a flying hostile knight that steers itself through a fly manager, syncs its strike kind
 * and a play-animation flag to clients, and can spawn a four-member squad. Each server tick it
 * updates the fly manager, clears fall distance and counts down the strike animation. updateStrike
 * lands a hit once the target is within 4 blocks and raises the synced flag. Clients then play the
 * matching shock or scythe clip for 24 ticks. Its own goal set handles movement, circling and
 * formation, and its only target goal picks the nearest sheep.
 */
package com.evravan.nightmarecraft.entities.hostile.knights;

import com.evravan.nightmarecraft.entities.goals.global.FlyNearestTargetGoal;
import com.evravan.nightmarecraft.entities.goals.knights.FindLeaderGoal;
import com.evravan.nightmarecraft.entities.goals.knights.deathknight.GoTowardTargetGoal;
import com.evravan.nightmarecraft.entities.goals.knights.deathknight.RoundArroundEnemyGoal;
import com.evravan.nightmarecraft.entities.goals.knights.deathknight.UpdateMovingFormationGoal;
import com.evravan.nightmarecraft.entities.goals.knights.deathknight.WanderGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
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

public class DeathKnightsEntity extends KnightsEntityBase implements IAnimatable, IFlyingAnimal {

	/**
	 * Synced integer that mirrors Strike.index so the client animation predicate knows which clip
	 * to play: 0 is shock and 1 is scythe.
	 */
	private static final DataParameter<Integer> STRIKE_TYPE = EntityDataManager
			.func_187226_a(DeathKnightsEntity.class, DataSerializers.field_187192_b);
	/**
	 * Synced flag raised when a strike lands and lowered by updateAnimationTimer after maxTimer
	 * ticks.
	 */
	private static final DataParameter<Boolean> SHOULDPLAY = EntityDataManager
			.func_187226_a(DeathKnightsEntity.class, DataSerializers.field_187198_h);

	private AnimationFactory factory = new AnimationFactory(this);
	private DeathKnightsFlyManager flyManager;
	/**
	 * Server-side strike kind read by attackTarget. It stays null until setStrikeType is called,
	 * and in that case the shock branch runs.
	 */
	private Strike strike;
	/**
	 * Counts ticks while SHOULDPLAY is set; it is reset to 0 on reaching maxTimer (24).
	 */
	private int animationTimer = 0;
	private double maxTimer = 24D;

	public DeathKnightsEntity(EntityType<? extends KnightsEntityBase> type, World world) {
		super(type, world);
		// A flying navigator lets the fly manager's setPath compute routes through the air.
		// Gravity is turned off so the manager's motion is not pulled down.
		this.field_70699_by = new FlyingPathNavigator(this, world);
		this.flyManager = new DeathKnightsFlyManager(this);
		this.func_189654_d(true);
	}

	@Override
	protected void func_70088_a() {
		// Both synced keys must be registered here with defaults before any get or set: 0 means
		// shock, and false means no strike animation.
		this.field_70180_af.func_187214_a(STRIKE_TYPE, 0);
		this.field_70180_af.func_187214_a(SHOULDPLAY, false);
		super.func_70088_a();
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		// Maximum health 400000, movement speed 0.30, attack damage 2500 and follow range 40.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 400000D)
				.func_233815_a_(Attributes.field_233821_d_, 0.30D).func_233815_a_(Attributes.field_233823_f_, 2500.0D)
				.func_233815_a_(Attributes.field_233819_b_, 40D);
	}

	@Override
	protected int func_70693_a(PlayerEntity player) {
		// Fixed experience reward, the same whichever player makes the kill.
		return 34000;
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<>(this, "predicateMovement", 0, this::predicateMovement));
		data.addAnimationController(new AnimationController<>(this, "predicateAttack", 0, this::predicateAttack));
	}

	private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
		if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
			event.getController().setAnimation(
					new AnimationBuilder().addAnimation("animation.death_knight.gallop", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
		}

		return PlayState.CONTINUE;
	}

	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		// While SHOULDPLAY is up, the strike clip wins. Otherwise a moving knight loops the gallop
		// left-arm clip on this layer, and a standing one stops the layer.
		if (this.field_70180_af.func_187225_a(SHOULDPLAY)) {
			if (this.field_70180_af.func_187225_a(STRIKE_TYPE) == 0) {
				// Shock
				event.getController().setAnimation(
						new AnimationBuilder().addAnimation("animation.death_knight.electricshock", true));
			} else {
				// Scythe
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("swing", true));
			}
			return PlayState.CONTINUE;
		} else {
			if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
				event.getController().setAnimation(
						new AnimationBuilder().addAnimation("animation.death_knight.gallopleftarm", true));
				return PlayState.CONTINUE;
			}
		}
		return PlayState.STOP;
	}

	@Override
	protected void func_184651_r() {
		// super is not called, so these goals replace the base class set rather than adding to it.
		this.field_70714_bg.func_75776_a(3, new FindLeaderGoal<>(this, DeathKnightsEntity.class));
		this.field_70714_bg.func_75776_a(2, new GoTowardTargetGoal(this, 0.65D));
		this.field_70714_bg.func_75776_a(2, new RoundArroundEnemyGoal(this, 0.65D, 0.75D));
		this.field_70714_bg.func_75776_a(2, new UpdateMovingFormationGoal(this));
		this.field_70714_bg.func_75776_a(3, new WanderGoal(this, 20));

		this.field_70715_bh.func_75776_a(1, new FlyNearestTargetGoal(this, SheepEntity.class, false));
	}

	@Override
	public void func_70636_d() {
		// Fly steering, the fall-distance reset and the animation countdown run only on the
		// server; clients just read the synced values.
		if (!this.field_70170_p.field_72995_K) {
			this.flyManager.update();
			// Zeroing fall distance every tick keeps a gravity-free flyer from building up fall
			// damage.
			this.field_70143_R = 0;

			updateAnimationTimer();
		}

		super.func_70636_d();
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
			ILivingEntityData spawnDataIn, CompoundNBT dataTag) {

		ILivingEntityData data = super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

		// Squad setup: four followers at the leader's spot, each with the shared group id, a
		// random type from 0 to 2 and a fixed formation slot by index.
		if (this.shouldSpawnSquad) {
			this.setHasLeader();

			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();

			DeathKnightsEntity[] knights = new DeathKnightsEntity[4];

			for (int i = 0; i < 4; i++) {
				DeathKnightsEntity knight = new DeathKnightsEntity(ModEntityTypes.DEATH_KNIGHTS.get(),
						this.field_70170_p);

				knight.func_70634_a(x, y, z);
				// Cleared so followers never spawn squads of their own.
				knight.shouldSpawnSquad = false;
				knight.setGroupId(this.GROUP_ID);

				knight.setTypes(this.field_70146_Z.nextInt(3));
				this.field_70170_p.func_217376_c(knight);

				knights[i] = knight;
			}

			knights[0].setFormationPosition(FormationPosition.FAR_LEFT);
			knights[1].setFormationPosition(FormationPosition.LEFT);
			knights[2].setFormationPosition(FormationPosition.RIGHT);
			knights[3].setFormationPosition(FormationPosition.FAR_RIGHT);
		}

		return data;
	}

	@Override
	protected void attackTarget(LivingEntity entity) {
		if (this.strike == Strike.SCYTHE) {
			if (!entity.func_184585_cz()) {
				entity.func_70097_a(DamageSource.func_76358_a(this), 34.0F);
			} else {
				entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 2));
				entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 40, 0));
			}
		} else {
			entity.func_70097_a(DamageSource.func_76358_a(this), 16.0F);
			entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 0));
		}

	}

	public DeathKnightsFlyManager getFlyManager() {
		return this.flyManager;
	}

	@Override
	protected void updateStrike() {
		// A strike lands only when the attack target is within 4 blocks. Until then the striking
		// flag stays set and the check repeats on the next call. Landing clears the flag and
		// starts the synced animation.
		if (isStrinking()) {
			LivingEntity target = func_70638_az();
			if (target != null && func_70032_d(target) < 4F) {
				attackTarget(target);
				this.setStrike(false);
				this.field_70180_af.func_187227_b(SHOULDPLAY, true);
			}
		}
	}

	private void updateAnimationTimer() {
		if (this.field_70180_af.func_187225_a(SHOULDPLAY)) {
			this.animationTimer++;

			// Example: the flag is raised, and on the 24th server tick after that the counter
			// reaches 24, so the flag drops. Each strike clip therefore shows for 24 ticks.
			if (this.animationTimer == this.maxTimer) {
				this.field_70180_af.func_187227_b(SHOULDPLAY, false);
				this.animationTimer = 0;
			}
		}
	}

	public void setStrikeType(Strike strike) {
		this.strike = strike;
		// Keeps the server field and the synced index in step. strike must be non-null because its
		// index is read here.
		this.field_70180_af.func_187227_b(STRIKE_TYPE, this.strike.index);
	}

	public static enum Strike {
		SHOCK(0), SCYTHE(1);

		/**
		 * Value written to STRIKE_TYPE; predicateAttack treats 0 as shock and anything else as
		 * scythe.
		 */
		int index;

		Strike(int index) {
			this.index = index;
		}

		/**
		 * Even odds: a true nextBoolean gives SCYTHE, and false gives SHOCK.
		 */
		public static Strike getRandomStrike(Random rand) {
			if (rand.nextBoolean()) {
				return SCYTHE;
			}
			return SHOCK;
		}
	}

	public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> type, IServerWorld worldIn,
			SpawnReason reason, BlockPos pos, Random randomIn) {
		// Spawning is refused on Peaceful; otherwise the inherited spawn check decides.
		return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
	}
}
