/*
 * Defines a hostile knight mob that runs GeckoLib animations, can spawn a four-member squad around
 * itself, and uses an attack that reacts to blocking. Spawn setup on a squad leader creates the
 * followers and gives each the leader's group id and a formation slot. The animation predicates
 * read the inherited striking flag to choose between the gallop, gallop-with-attack and idle
 * loops. The strike flag, group id and formation state come from the knight base class.
 */
package com.evravan.nightmarecraft.entities.hostile.knights;

import com.evravan.nightmarecraft.entities.goals.knights.FindLeaderGoal;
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
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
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

public class DarkKnightsEntity extends KnightsEntityBase implements IAnimatable {

	AnimationFactory factory = new AnimationFactory(this);

	public DarkKnightsEntity(EntityType<? extends KnightsEntityBase> type, World world) {
		super(type, world);
	}

	/**
	 * Attribute set for this entity type, layered on the default mob attributes: maximum health
	 * 500000, movement speed 0.30, attack damage 4000 and follow range 40.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 500000D)
				.func_233815_a_(Attributes.field_233821_d_, 0.30D).func_233815_a_(Attributes.field_233823_f_, 4000.0D)
				.func_233815_a_(Attributes.field_233819_b_, 40D);
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Two controllers run side by side, one for body movement and one for the attack overlay;
		// a transition length of 0 switches clips without blending.
		data.addAnimationController(new AnimationController<>(this, "predicateMovement", 0, this::predicateMovement));
		data.addAnimationController(new AnimationController<>(this, "predicateAttack", 0, this::predicateAttack));
	}

	private <E extends IAnimatable> PlayState predicateMovement(AnimationEvent<E> event) {
		// Limb swing amount decides moving versus standing. While moving, the striking flag swaps
		// the plain gallop for the gallop-with-attack loop.
		if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
			if (!isStrinking()) {
				event.getController().setAnimation(
						new AnimationBuilder().addAnimation("animation.dark_knight.gallop2", true));
			} else {
				event.getController().setAnimation(
						new AnimationBuilder().addAnimation("animation.dark_knight.gallop+attack", true));
			}
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.dark_knight.idle", true));
		}

		return PlayState.CONTINUE;
	}

	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		// The attack layer plays only while the striking flag is set. Returning STOP otherwise
		// leaves the movement controller alone in charge.
		if (isStrinking()) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.dark_knight.attack", true));
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	@Override
	protected void func_184651_r() {
		// Leader-finding is added at priority 1, and the base class goals are added after it by
		// the super call.
		this.field_70714_bg.func_75776_a(1, new FindLeaderGoal<>(this, DarkKnightsEntity.class));
		super.func_184651_r();
	}

	@Override
	protected int func_70693_a(PlayerEntity player) {
		// Fixed experience reward, the same whichever player makes the kill.
		return 40000;
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
			ILivingEntityData spawnDataIn, CompoundNBT dataTag) {

		// Base spawn setup runs first, and its returned data is passed back unchanged.
		ILivingEntityData data = super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

		// Only a knight flagged to spawn a squad becomes a leader. It creates four followers at
		// its own position, sharing its group id.
		if (this.shouldSpawnSquad) {
			this.setHasLeader();

			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();

			DarkKnightsEntity[] knights = new DarkKnightsEntity[4];

			for (int i = 0; i < 4; i++) {
				DarkKnightsEntity knight = new DarkKnightsEntity(ModEntityTypes.DARK_KNIGHTS.get(), this.field_70170_p);

				knight.func_70634_a(x, y, z);
				// Cleared on each follower so the squad branch never runs for it, which keeps one
				// leader per group.
				knight.shouldSpawnSquad = false;
				knight.setGroupId(this.GROUP_ID);

				// nextInt(3) gives each follower its own type of 0, 1 or 2.
				knight.setTypes(this.field_70146_Z.nextInt(3));
				this.field_70170_p.func_217376_c(knight);

				knights[i] = knight;
			}

			// Array index fixes the formation: followers 0 to 3 fill far left, left, right and far
			// right.
			knights[0].setFormationPosition(FormationPosition.FAR_LEFT);
			knights[1].setFormationPosition(FormationPosition.LEFT);
			knights[2].setFormationPosition(FormationPosition.RIGHT);
			knights[3].setFormationPosition(FormationPosition.FAR_RIGHT);
		}

		return data;
	}

	@Override
	protected void attackTarget(LivingEntity entity) {
		// An unblocked hit deals 30 damage. A blocking target instead has 10 durability taken from
		// the item in use, with the break animation sent for that hand. It also gets Slowness III
		// for 200 ticks and Blindness for 60 ticks.
		if (!entity.func_184585_cz()) {
			entity.func_70097_a(DamageSource.func_76358_a(this), 30.0F);
		} else {
			entity.func_184607_cu().func_222118_a(10, entity, (playerIn) -> {
				playerIn.func_213334_d(entity.func_184600_cs());
			});
			entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 2));
			entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 0));
		}
	}

	public static boolean monsterCanSpawnInLight(EntityType<? extends MonsterEntity> type, IServerWorld worldIn,
			SpawnReason reason, BlockPos pos, Random randomIn) {
		// Spawning is refused outright on Peaceful; otherwise the inherited mob spawn check
		// decides.
		return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
	}
}
