/*
 * Defines a land bear cub that wanders, panics, swims, looks around and follows nearby adult
 * bears, animated through GeckoLib and given its own sounds. Following is coordinated through the
 * synced FOLLOWING_BEAR flag: FollowBearGoal sets it on start and clears it on stop, and
 * BetterWaterAvoidingRandomWalkingGoal refuses to start while it is true, so the two movement
 * goals at priority 2 do not fight over the cub. Spawns other than eggs, spawners, summons and
 * breeding also place an adult bear beside the cub, and breeding yields another cub. The flag is
 * written to NBT but reset to false on load.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCAnimalEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BearCubEntity extends NCAnimalEntity implements IAnimatable {
	AnimationFactory factory = new AnimationFactory(this);
	
	public BearCubEntity(EntityType<? extends BearCubEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
		// SwimGoal at 0 outranks panic (1), following and wandering (both 2) and looking (6, 7).
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.2));
		this.field_70714_bg.func_75776_a(2, new FollowBearGoal<BearEntity>(this, BearEntity.class, 1));
		this.field_70714_bg.func_75776_a(2, new BetterWaterAvoidingRandomWalkingGoal(this, 1));
	}
	
	/**
	 * Registered on the entity data manager so the follow state is synced with clients;
	 * func_70088_a gives it the default false.
	 */
	protected static final DataParameter<Boolean> FOLLOWING_BEAR = EntityDataManager.func_187226_a(BearCubEntity.class, DataSerializers.field_187198_h);
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(FOLLOWING_BEAR, false);
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound) {
		// The key is still written, but the read method always starts the flag as false, since no
		// follow goal is running after loading.
		compound.func_74757_a("FOLLOWING_BEAR", this.isFollowingBear());
		super.func_213281_b(compound);
	}
	
	@Override
	public void func_70037_a(CompoundNBT compound) {
		this.field_70180_af.func_187227_b(FOLLOWING_BEAR, false);
		super.func_70037_a(compound);
	}
	
	public boolean isFollowingBear() {
		return this.field_70180_af.func_187225_a(FOLLOWING_BEAR);
	}
	
	public void setFollowingBear(boolean f) {
		this.field_70180_af.func_187227_b(FOLLOWING_BEAR, f);
	}
	
	/**
	 * Entity attributes
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
        		.func_233815_a_(Attributes.field_233818_a_, 15.0D)
        		.func_233815_a_(Attributes.field_233821_d_, (double)0.19F);
    }
	
	/**
	 * Spawns a Bear next to the Bear Cub, unless it comes from a spawn egg, spawner, summon or breeding
	 */
	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
		// Excluding these three reasons plus BREEDING leaves the remaining spawn reasons, which
		// get a companion bear; the superclass result is returned in every case.
		if (reason != SpawnReason.SPAWN_EGG && reason != SpawnReason.SPAWNER && reason != SpawnReason.MOB_SUMMONED) {
			if (reason != SpawnReason.BREEDING) {
				BearEntity entity = ModEntityTypes.BEAR.get().func_200721_a(worldIn.func_201672_e());
				// nextInt(2) yields 0 or 1, so a cub at x 10.5, z 4.2 puts the bear at block x 10
				// or 9 and z 4 or 3 on the same y, with yaw and pitch both 0.
				BlockPos entityPos = new BlockPos(this.func_226277_ct_() - this.field_70146_Z.nextInt(2), this.func_226278_cu_(), this.func_226281_cx_() - this.field_70146_Z.nextInt(2));
				entity.func_174828_a(entityPos, 0.0F, 0.0F);
				worldIn.func_242417_l(entity);
			}
		}
		
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}
	
	@Nullable
	@Override
	public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		// Ignores the mate; the offspring is always a new BEARCUB.
		return ModEntityTypes.BEARCUB.get().func_200721_a(world);
	}
	
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// While the client's func_147113_T check is true the controller stops, freezing the
		// animation.
		if(Minecraft.func_71410_x().func_147113_T()) {
			return PlayState.STOP;
		}

		// field_70721_aZ strictly within ±0.05 loops mouthopen, e.g. 0.02 or -0.04, while 0.3 or
		// -0.2 loops the walk animation.
		if ((this.field_70721_aZ > -0.05f) && (this.field_70721_aZ < 0.05f)) {
			if (this.field_70721_aZ > -0.05f) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bearcub.mouthopen", true));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bearcub.idle", true));
			}
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.bearcub.walk", true));
		}
		
		return PlayState.CONTINUE;
	}
	
	@Override
	public void registerControllers(AnimationData animationData) {
		animationData.addAnimationController(new AnimationController<BearCubEntity>(this, "movementController", 10, this::predicate));
	}
	
	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
	
	/*
	 * This is the goal for following the Bear
	 */
	public static class FollowBearGoal<T extends LivingEntity> extends Goal {
		protected BearCubEntity theEntity;
		protected Class<T> classToFollow;
		protected Predicate<LivingEntity> targetPredicate;
		protected Predicate<LivingEntity> asBuiltTarget;
		
		protected double followSpeed;
		protected EntityPredicate builtTargetSelector;
		/**
		 * Nearest matching entity found by func_75250_a; cleared again in func_75251_c.
		 */
		protected T targetToFollow;
		protected Path path;
		protected PathNavigator navigation;
		/**
		 * Ticks left until the next path request; reset to 0 when the goal starts.
		 */
		private int recalculatePath;
		
		public FollowBearGoal(BearCubEntity theEntity, Class<T> classToFollow, double followSpeed) {
			// Defaults accept every entity and use EntityPredicates.field_188444_d as the base
			// test.
			this(theEntity, classToFollow, (param) -> true, followSpeed, EntityPredicates.field_188444_d::test);
		}
		
		public FollowBearGoal(BearCubEntity theEntity, Class<T> classToFollow, Predicate<LivingEntity> targetPredicate, double followSpeed, Predicate<LivingEntity> asBuiltTarget) {
			this.theEntity = theEntity;
			this.classToFollow = classToFollow;
			this.targetPredicate = targetPredicate;
			this.followSpeed = followSpeed;
			this.asBuiltTarget = asBuiltTarget;
			navigation = theEntity.func_70661_as();
			// Claims the MOVE flag, so it cannot run alongside other goals holding MOVE.
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
			// Search range of 12, and a candidate must pass both asBuiltTarget and
			// targetPredicate.
			builtTargetSelector = (new EntityPredicate()).func_221013_a(12.0d).func_221012_a(asBuiltTarget.and(targetPredicate));
		}
		
		@Override
		public boolean func_75250_a() {
			// Looks for the nearest entity of classToFollow inside the cub's box grown 12 blocks
			// horizontally and 3 vertically, filtered by builtTargetSelector.
			targetToFollow = theEntity.field_70170_p.func_225318_b(classToFollow, builtTargetSelector, theEntity, theEntity.func_226277_ct_(), theEntity.func_226278_cu_(), theEntity.func_226281_cx_(), theEntity.func_174813_aQ().func_72314_b(12.0d, 3.0d, 12.0d));
			if(targetToFollow == null) {
				return false;
			}
			
			// closestDistance starts at Double.MAX_VALUE, so any finite distance replaces it.
			double closestDistance = Double.MAX_VALUE;
			double distance = theEntity.func_70032_d(targetToFollow);
			if(distance > closestDistance) {
			} else {
				closestDistance = distance;
			}
			
			// Only starts when the bear is at least 9 blocks away: at 5 the cub stays put, at 10
			// it follows.
			if(closestDistance < 9) {
				return false;
			}
			
			return true;
		}
		
		@Override
		public boolean func_75253_b() {
			// Stops once func_70089_S reports false for the target.
			if(!targetToFollow.func_70089_S()) {
				return false;
			}
			
			double distance = theEntity.func_70032_d(targetToFollow);
			// Keeps following while the distance is between 9 and 256 inclusive; at 8.9 the cub is
			// close enough and stops, and beyond 256 it gives up.
			if(distance < 9) {
				return false;
			} else if (distance > 256) {
				return false;
			}
			
			return true;
		}
		
		@Override
		public void func_75249_e() {
			recalculatePath = 0;
			// Raising the flag keeps the random walk goal from starting for as long as this goal
			// runs.
			theEntity.setFollowingBear(true);
		}
		
		@Override
		public void func_75251_c() {
			targetToFollow = null;
			// Clearing the flag lets the random walk goal start again.
			theEntity.setFollowingBear(false);
		}
		
		@Override
		public void func_75246_d() {
			// The counter starts at 0, so the first tick drops it to -1 and requests a path at
			// once; after that, a fresh path toward the moving target is requested every 10 ticks
			// at followSpeed.
			--recalculatePath;
			
			if(recalculatePath <= 0) {
				recalculatePath = 10;
				theEntity.func_70661_as().func_75497_a(targetToFollow, followSpeed);
			}
		}
	}
	
	/*
	 * Better Random Walk goal that works with the follow goal
	 */
	public static class BetterWaterAvoidingRandomWalkingGoal extends WaterAvoidingRandomWalkingGoal {
		/**
		 * Held as BearCubEntity so the follow flag can be read.
		 */
		BearCubEntity field_75457_a;
		
		public BetterWaterAvoidingRandomWalkingGoal(BearCubEntity creature, double speedIn) {
			super(creature, speedIn);
			field_75457_a = creature;
		}
		
		@Override
		public boolean func_75250_a() {
			// Declines to start while the cub is following; otherwise the superclass decides.
			if (field_75457_a.isFollowingBear()) {
				return false;
			} else {
				return super.func_75250_a();
			}
		}
	}
	
	/**
	 * Bear Cub Sounds
	 */
	@Override
	protected SoundEvent func_184639_G() {
		// Each sound is looked up by its key in SoundInit.soundMap.
		return SoundInit.soundMap.get("bear_cub_ambient");
	}
	
	@Override
	public SoundEvent func_184615_bR() {
		return SoundInit.soundMap.get("bear_cub_death");
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundInit.soundMap.get("bear_cub_hurt");
	}
	
	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Step sound at a fixed volume of 0.15 with pitch from func_70647_i, the same for every
		// block.
		this.func_184185_a(SoundInit.soundMap.get("bear_cub_walking"), 0.15F, this.func_70647_i());
	}
}
