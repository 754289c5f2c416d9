/*
 * Defines a flying mini-boss built on EnderManCore whose appearance follows synced boolean flags.
 * Public setters and the teleport override write the HUG, AOE, WAVE, TELEPORT and PHASE flags. Two
 * GeckoLib controllers read those flags to pick looped animations, and the particle manager reads
 * the two particle flags. Each tick the client updates particles and the server updates flight,
 * then the inherited tick runs. spawnPos is set at first spawn, saved as a long, and reset to the
 * current position when a teleport fails.
 */
package com.evravan.nightmarecraft.entities.hostile.enderman;

import com.evravan.nightmarecraft.entities.goals.enderman.TargetTeleportGoal;
import com.evravan.nightmarecraft.entities.goals.enderman.t2.AOEBlastGoalT2;
import com.evravan.nightmarecraft.entities.goals.enderman.t2.DarkWaveGoal;
import com.evravan.nightmarecraft.entities.goals.enderman.t2.DeathHugGoal;
import com.evravan.nightmarecraft.entities.goals.global.FlyNearestTargetGoal;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.NCBossMonsterEntity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EnderManT2Entity extends EnderManCore implements IAnimatable, IFlyingAnimal
{

	// #region Variables
	AnimationFactory factory = new AnimationFactory(this);

	// animation variables
	private static final DataParameter<Boolean> HUG = EntityDataManager.func_187226_a(EnderManT2Entity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> HUG_PARTICLES = EntityDataManager.func_187226_a(EnderManT2Entity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> AOE = EntityDataManager.func_187226_a(EnderManT2Entity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> AOE_PARTICLES = EntityDataManager.func_187226_a(EnderManT2Entity.class,
			DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> WAVE = EntityDataManager.func_187226_a(EnderManT2Entity.class,
			DataSerializers.field_187198_h);

	private EndermanT2ParticlesManager particlesManager = new EndermanT2ParticlesManager(this);

	private EnderManFlyManager flyManager = new EnderManFlyManager(this);
	/**
	 * Flight home point. It is 30 blocks above the spawn point at first spawn, restored from save
	 * data, and moved to the current position when a teleport fails. It stays null if the entity
	 * is loaded without the saved key.
	 */
	public BlockPos spawnPos;
	// this is where the mob goes flying around
	public BlockPos currentFlightTarget;

	// #endregion

	// #region Constructors
	public EnderManT2Entity(EntityType<? extends EnderManCore> type, World worldIn)
	{
		// Registers as a mini boss and swaps in a flying path navigator so paths can leave the
		// ground.
		super(type, worldIn, NCBossMonsterEntity.BossType.MINI_BOSS);

		// fly
		this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		this.func_189654_d(true);
	}
	// #endregion

	// #region Attributes Override
	/**
	 * Returns the experience dropped when this mob is killed.
	 */
	protected int func_70693_a(PlayerEntity player)
	{
		return 60000;
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes()
	{
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 1000000.0D)
				.func_233815_a_(Attributes.field_233821_d_, 1.0D)
				.func_233815_a_(Attributes.field_233822_e_, 10.0D)
				.func_233815_a_(Attributes.field_233819_b_, 200.0D)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D)
				.func_233815_a_(Attributes.field_233823_f_, 6666.0D);
	}

	// #endregion

	// #region Animation
	private <E extends IAnimatable> PlayState predicateMouvement(AnimationEvent<E> event)
	{
		// Attack flags win in the order HUG, AOE, WAVE, so if two are set only the first plays.
		// With none set, limb swing chooses hover or fly.
		if (this.field_70180_af.func_187225_a(HUG))
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("hug", true));
		}
		else if (this.field_70180_af.func_187225_a(AOE))
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("aoe", true));
		}
		else if (this.field_70180_af.func_187225_a(WAVE))
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("wave", true));
		}
		else
		{
			// Limb swing strictly between -0.2 and 0.2 counts as still: 0.1 gives hover, while
			// 0.25 or -0.3 gives fly.
			if (event.getLimbSwingAmount() > -0.2f && event.getLimbSwingAmount() < 0.2f)
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("hover", true));
			}
			else
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("fly", true));
			}
		}
		return PlayState.CONTINUE;
	}

	private <E extends IAnimatable> PlayState predicateTeleport(AnimationEvent<E> event)
	{
		// While TELEPORT is set, PHASE picks tele_in or tele_out. Any other phase keeps the
		// current animation.
		if (this.field_70180_af.func_187225_a(TELEPORT))
		{
			if (this.field_70180_af.func_187225_a(PHASE) == teleportPhase.IN.value)
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("tele_in", true));
			}
			else if (this.field_70180_af.func_187225_a(PHASE) == teleportPhase.OUT.value)
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("tele_out", true));
			}
			return PlayState.CONTINUE;

		}
		else
		{
			// Clearing the cache when the teleport ends makes the next teleport rebuild its
			// animation rather than reuse the old one.
			event.getController().clearAnimationCache();
			return PlayState.STOP;
		}
	}

	@Override
	public void registerControllers(AnimationData data)
	{
		data.addAnimationController(new AnimationController(this, "movementController", -1, this::predicateMouvement));
		data.addAnimationController(new AnimationController(this, "teleportController", -1, this::predicateTeleport));
	}

	// #endregion

	// #region Tick
	@Override
	public void func_70636_d()
	{
		if (this.field_70170_p.func_201670_d())
		{
			// handle particles
			this.particlesManager.update();
		}
		else
		{
			// server side flight movement
			this.flyManager.update();
		}

		super.func_70636_d();
	}

	// #endregion

	// #region AI
	@Override
	protected void func_184651_r()
	{

		// Target goals. The flying player search and retaliation share priority 1, then come a
		// plain player search and the predatory search. Lower numbers are tried first.
		this.field_70715_bh.func_75776_a(1, new FlyNearestTargetGoal(this, PlayerEntity.class, false));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
		this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));

		// The hug, blast and wave goals share priority 2, so the teleport goal at priority 1 can
		// take precedence over them.
		this.field_70714_bg.func_75776_a(2, new DeathHugGoal(this));
		this.field_70714_bg.func_75776_a(2, new AOEBlastGoalT2(this));

		this.field_70714_bg.func_75776_a(1, new TargetTeleportGoal(this, 20));
		this.field_70714_bg.func_75776_a(2, new DarkWaveGoal(this));
	}

	// #endregion

	// #region Initialize
	@Override
	protected void func_70088_a()
	{
		// TELEPORT and PHASE come from the super call. Every flag declared here needs its default
		// registered here before any read or write, and all start false.
		super.func_70088_a();

		this.field_70180_af.func_187214_a(HUG, false);
		this.field_70180_af.func_187214_a(AOE, false);
		this.field_70180_af.func_187214_a(WAVE, false);

		this.field_70180_af.func_187214_a(AOE_PARTICLES, false);
		this.field_70180_af.func_187214_a(HUG_PARTICLES, false);
	}

	// #endregion

	// #region Custom methods
	@Override
	protected boolean teleport(double x, double y, double z)
	{
		// Moves a cursor down one block at a time until height 0 or a block whose material passes
		// the check. For example, from y 70 with the first such block at 64, it stops at 64.
		BlockPos.Mutable blockpos$mutable = new BlockPos.Mutable(x, y, z);

		while (blockpos$mutable.func_177956_o() > 0
				&& !this.field_70170_p.func_180495_p(blockpos$mutable).func_185904_a().func_76230_c())
		{
			blockpos$mutable.func_189536_c(Direction.DOWN);
		}

		// The landing block must pass that material check and hold no fluid with the checked tag;
		// otherwise false is returned without trying. tryTeleport still receives the original x,
		// y, z, not the scanned position.
		BlockState blockstate = this.field_70170_p.func_180495_p(blockpos$mutable);
		boolean flag = blockstate.func_185904_a().func_76230_c();
		boolean flag1 = blockstate.func_204520_s().func_206884_a(FluidTags.field_206959_a);
		if (flag && !flag1)
		{
			boolean flag2 = this.tryTeleport(x, y, z);
			if (flag2)
			{
				this.field_70180_af.func_187227_b(TELEPORT, true);
				this.field_70180_af.func_187227_b(PHASE, teleportPhase.IN.value);
			}
			else // cancel fly effect
			{
				// A failed jump clears both teleport flags, rehomes at the current position, drops
				// the flight target and zeroes motion.
				this.field_70180_af.func_187227_b(TELEPORT, false);
				this.field_70180_af.func_187227_b(PHASE, teleportPhase.NONE.value);
				this.spawnPos = this.func_233580_cy_();
				this.currentFlightTarget = null;
				
				func_213293_j(0.0, 0, 0.0);
			}

			return flag2;
		}
		else
		{
			return false;
		}
	}

	@Override
	public AnimationFactory getFactory()
	{
		return this.factory;
	}

	@Override
	public boolean isDoingStuff()
	{
		// True during a teleport or while any of the three animation flags is set. The particle
		// flags are not checked.
		return this.isTeleporting() || this.field_70180_af.func_187225_a(AOE)
				|| this.field_70180_af.func_187225_a(HUG) || this.field_70180_af.func_187225_a(WAVE);

	}

	public void setAOE(boolean value)
	{
		this.field_70180_af.func_187227_b(AOE, value);
	}

	public void setHUG(boolean value)
	{
		this.field_70180_af.func_187227_b(HUG, value);
	}
	
	public void setWave(boolean value)
	{
		this.field_70180_af.func_187227_b(WAVE, value);
	}

	public void setAOEParticles(boolean value)
	{
		this.field_70180_af.func_187227_b(AOE_PARTICLES, value);
	}

	public void setHUGParticles(boolean value)
	{
		this.field_70180_af.func_187227_b(HUG_PARTICLES, value);
	}

	/**
	 * isAOE and isHUG return the _PARTICLES flags written by setAOEParticles and setHUGParticles,
	 * not the flags set by setAOE and setHUG. isWave returns WAVE itself.
	 */
	public boolean isAOE()
	{
		return this.field_70180_af.func_187225_a(AOE_PARTICLES);
	}

	public boolean isHUG()
	{
		return this.field_70180_af.func_187225_a(HUG_PARTICLES);
	}
	
	public boolean isWave()
	{
		return this.field_70180_af.func_187225_a(WAVE);
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason,
			ILivingEntityData spawnDataIn, CompoundNBT dataTag)
	{
		// The home point is set before the parent spawn logic runs.
		this.spawnPos = this.func_233580_cy_().func_177981_b(30);
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}

	@Override
	public void func_70020_e(CompoundNBT compound)
	{
		// Reads the home point only if a long is stored under the key. Data without it leaves the
		// field unchanged.
		if (compound.func_150297_b("spawnPos", Constants.NBT.TAG_LONG))
		{
			this.spawnPos = BlockPos.func_218283_e(compound.func_74763_f("spawnPos"));
		}
		super.func_70020_e(compound);
	}

	@Override
	public void func_213281_b(CompoundNBT compound)
	{
		// A null home point is not written. The key matches the read above, which expects a long.
		if (this.spawnPos != null)
		{
			compound.func_74772_a("spawnPos", this.spawnPos.func_218275_a());
		}
		super.func_213281_b(compound);
	}
	// #endregion
}
