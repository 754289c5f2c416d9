/*
 * Defines a flying seagull mob that switches between walking on the ground and free flight,
 * carries one food item, and arrives in flocks. The synced FLYING flag holds the movement mode,
 * and setFlying swaps the navigator, the movement controller and gravity together with it. The
 * server branch of func_70636_d decides when to take off, using the player check and the fly, food
 * and ground timers. The carried item is a synced FOOD stack: setFood fills it, the tick expires
 * it, NBT saves it and death drops it. On the client, the animation predicate reads the same flag
 * to pick the fly, walk or idle clip.
 */
package com.evravan.nightmarecraft.entities.passive;

import com.evravan.nightmarecraft.entities.NCAnimalEntity;
import com.evravan.nightmarecraft.entities.controller.BetterGroundPathNavigator;
import com.evravan.nightmarecraft.entities.controller.FlightMoveController;
import com.evravan.nightmarecraft.entities.goals.flying.WanderGoal;
import com.evravan.nightmarecraft.entities.goals.seagull.FoodOwnerTargetGoal;
import com.evravan.nightmarecraft.entities.goals.seagull.SeagullFishingGoal;
import com.evravan.nightmarecraft.entities.goals.seagull.SeagullFlyAwayGoal;
import com.evravan.nightmarecraft.entities.goals.seagull.SeagullLandGoal;
import com.evravan.nightmarecraft.entities.goals.seagull.SeagullStealFoodGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ItemParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class SeagullEntity extends NCAnimalEntity implements IFlyingAnimal
{
	
	/**
	 * Holds the GeckoLib animation state for this instance; getFactory hands it back to the
	 * library.
	 */
	AnimationFactory factory = new AnimationFactory(this);
	
	/**
	 * Synced to clients so the client tick can draw particles of the carried item; an empty stack
	 * means no food.
	 */
	static final DataParameter<ItemStack> FOOD = EntityDataManager.func_187226_a(SeagullEntity.class, DataSerializers.field_187196_f);
	/**
	 * setFlying writes this together with the navigator and controller swap, so writing it
	 * directly would leave them out of step.
	 */
	static final DataParameter<Boolean> FLYING = EntityDataManager.func_187226_a(SeagullEntity.class, DataSerializers.field_187198_h);
	
	/**
	 * Tick countdowns and their base durations, each refilled through resetTimer: FLY_TIME 400
	 * gives 200 to 599 ticks before canLand is true, FOOD_TIME 600 gives 300 to 899 ticks of
	 * carrying, and GROUND_TIME 800 gives 400 to 1199 ticks on the ground.
	 */
	protected int flyTimer = 0, FLY_TIME = 400, foodTimer = 0, FOOD_TIME = 600, groundTimer = 0, GROUND_TIME = 800;
	/**
	 * Half the side of the cube that isPlayerAround searches; 10 gives a 20-block cube centred on
	 * the gull.
	 */
	public int RADIUS = 10;
	
	public SeagullEntity(EntityType<? extends SeagullEntity> type, World worldIn)
	{
		super(type, worldIn);
		// Starts in ground mode, matching the FLYING default of false set in func_70088_a.
		this.field_70699_by = new BetterGroundPathNavigator(this, worldIn);
		this.field_70765_h = new MovementController(this);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Defaults are no food and not flying; these entries must be registered before any get or
		// set on the data manager.
		this.field_70180_af.func_187214_a(FOOD, ItemStack.field_190927_a);
		this.field_70180_af.func_187214_a(FLYING, false);
	}
	
	@Override
	protected void func_184651_r()
	{
		super.func_184651_r();
		// Goes to the target selector, which is separate from the goal selector used below.
		this.field_70715_bh.func_75776_a(1, new FoodOwnerTargetGoal(this));
		SwimGoal swimGoal = new SwimGoal(this);
		// Claiming MOVE and JUMP lets swimming keep other movement goals out while the gull is in
		// water.
		swimGoal.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
		this.field_70714_bg.func_75776_a(1, swimGoal);
		// Lower numbers win, so wandering at 4 yields to the four seagull goals at 3 and to
		// swimming at 1.
		this.field_70714_bg.func_75776_a(4, new WanderGoal(this, 0.5, 0.1523F));
		this.field_70714_bg.func_75776_a(3, new SeagullFlyAwayGoal<>(this, PlayerEntity.class, 6, 0.5, 0.8, 80));
		this.field_70714_bg.func_75776_a(3, new SeagullLandGoal(this));
		this.field_70714_bg.func_75776_a(3, new SeagullStealFoodGoal(this));
		this.field_70714_bg.func_75776_a(3, new SeagullFishingGoal(this));
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes()
	{
		// Max health 12, flying speed 0.8 and ground movement speed 0.25.
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 12.0D)
				.func_233815_a_(Attributes.field_233822_e_, 0.8000000119209290D)
				.func_233815_a_(Attributes.field_233821_d_, 0.25D);
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag)
	{
		ILivingEntityData livingData = super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		
		// 4 to 7 extra gulls; the count is drawn on every spawn, even when it goes unused.
		int randCount = worldIn.func_201674_k().nextInt(4) + 4;
		
		// Natural spawns bring a flock along
		if(reason != SpawnReason.SPAWN_EGG && reason != SpawnReason.SPAWNER && reason != SpawnReason.MOB_SUMMONED && reason != SpawnReason.BREEDING)
		{
			for(int i = 0; i < randCount; ++i)
			{
				SeagullEntity dummyEntity1 = ModEntityTypes.SEAGULL.get().func_200721_a(worldIn.func_201672_e());
				// Each companion is placed 0 to 3 blocks toward negative x and z, at this gull's
				// height and facing.
				BlockPos spawnblockPos = new BlockPos(this.func_226277_ct_() - field_70146_Z.nextInt(4), this.func_226278_cu_(), this.func_226281_cx_() - field_70146_Z.nextInt(4));
				dummyEntity1.func_174828_a(spawnblockPos, this.field_70177_z, 0.0F);
				
				worldIn.func_242417_l(dummyEntity1);
			}
		}
		
		// About a 1 in 1523 chance of a giant: SIZE_PERCENT becomes 3.251, which getSize turns
		// into roughly 0.81.
		if(field_70146_Z.nextInt(1523) == 0)
		{
			this.field_70180_af.func_187227_b(SIZE_PERCENT, 3.251F);
		}
		
		return livingData;
	}

	@Nullable
	@Override
	public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate)
	{
		// Returning null means breeding produces no offspring.
		return null;
	}

	public float getSize()
	{
		// Divides the synced SIZE_PERCENT by four; for example, 3.251 gives 0.81275.
		return this.field_70180_af.func_187225_a(SIZE_PERCENT) / 4;
	}
	
	@Override
	public void registerControllers(AnimationData animationData)
	{
		animationData.addAnimationController(new AnimationController(this, "movementController", 0, this::predicate));
	}

	@Override
	public AnimationFactory getFactory()
	{
		return this.factory;
	}
	
	private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
	{
		// Flying takes precedence over ground movement, and a limb swing beyond 0.1 in either
		// direction counts as walking; all three clips loop.
		if(this.isFlying())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.fly", true));
		}
		else if (event.getLimbSwingAmount() < -0.1F || event.getLimbSwingAmount() > 0.1F)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.walk", true));
		}
		else
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.idle", true));
		}
		
		return PlayState.CONTINUE;
	}
	
	public boolean isPlayerAround()
	{		
		// The box runs from position minus RADIUS to position plus RADIUS on every axis.
		AxisAlignedBB box = new AxisAlignedBB(this.func_213303_ch().func_72441_c(-RADIUS, -RADIUS, -RADIUS), this.func_213303_ch().func_72441_c(RADIUS, RADIUS, RADIUS));
		return this.field_70170_p.func_217357_a(PlayerEntity.class, box).size() > 0;
	}
	
	@Override
	public void func_70636_d()
	{
		// The server side runs the timers and take-off decisions; the client branch below only
		// draws particles.
		if(!this.field_70170_p.field_72995_K)
		{
			if(this.flyTimer > 0)
			{
				--this.flyTimer;
			}
			
			// Takes off when grounded with a player in range, or whenever there is an attack
			// target; with a target, setFlying(true) runs on each such tick, rebuilding the
			// navigator and refilling flyTimer.
			if((!isFlying() && isPlayerAround()) || this.func_70638_az() != null)
			{ 
				this.setFlying(true);
			}
			
			// Carried food is dropped once the timer runs out
			if(foodTimer > 0 && this.hasFood())
			{
				--this.foodTimer;
			}
			else
			{
				// Reached when the countdown hits zero or nothing is carried; with no food the
				// timer is refilled every tick, so a fresh countdown is ready when food arrives.
				// The food is cleared from the data, not spawned as an item.
				this.foodTimer = resetTimer(FOOD_TIME);
				if(hasFood())
				{
					this.removeFood();
				}
			}
			
			if(!this.isFlying())
			{
				// groundTimer is drawn only by setFlying(false); from its start value of 0 it goes
				// negative on the first grounded tick, so a gull that never landed through
				// setFlying takes off at once.
				--this.groundTimer;
				if(this.groundTimer < 0)
				{
					this.setFlying(true);
				}
			}
		}
		else
		{
			if(this.hasFood())
			{
				// 40% chance per tick, and only for edible stacks: particles of the item appear
				// 0.7 blocks ahead along the look direction and 0.5 above the feet.
				if(this.field_70146_Z.nextFloat() < 0.4F)
				{
					if(getFood().func_222117_E())
					{
						ItemParticleData data = new ItemParticleData(ParticleTypes.field_197591_B, this.getFood());
						Vector3d dir = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z).func_186678_a(0.7F);
						this.field_70170_p.func_195594_a(data, this.func_226277_ct_() + dir.field_72450_a, this.func_226278_cu_() + 0.5D, this.func_226281_cx_() + dir.field_72449_c, 0.0, 0.0, 0.0);
					}
				}
			}
		}
		
		// Runs last, after any mode switch made above.
		super.func_70636_d();
	}
	
	@Override
	public void func_70037_a(CompoundNBT compound)
	{
		this.flyTimer = compound.func_74762_e("flyTimer");
		this.foodTimer = compound.func_74762_e("foodTimer");
		this.groundTimer = compound.func_74762_e("groundTimer");
		// setFlying draws a fresh flyTimer or groundTimer for the stored mode, replacing the value
		// read just above.
		setFlying(compound.func_74767_n("fly"));
		
		// A missing key yields an empty compound and so an empty stack, leaving no food; only the
		// item type is restored, so count and tags are not kept.
		CompoundNBT nbt = compound.func_74775_l("food");
		setFood(ItemStack.func_199557_a(nbt).func_77973_b());
		
		super.func_70037_a(compound);
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound)
	{
		compound.func_74768_a("flyTimer", this.flyTimer);
		compound.func_74768_a("foodTimer", this.foodTimer);
		compound.func_74768_a("groundTimer", this.groundTimer);
		compound.func_74757_a("fly", this.isFlying());
		
		// The key is written only when food is carried, and the read side treats its absence as no
		// food.
		if(hasFood())
		{
			CompoundNBT nbt = new CompoundNBT();
			nbt = getFood().func_77955_b(nbt);
			compound.func_218657_a("food", nbt);
		}
		
		super.func_213281_b(compound);
	}
	
	@Override
	public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn)
	{
		// Spawning is allowed at any position offered.
		return true;
	}
	
	public boolean canLand()
	{
		return this.flyTimer <= 0;
	}
	
	public boolean isFlying()
	{
		return this.field_70180_af.func_187225_a(FLYING);
	}
	
	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier)
	{
		// No fall damage is ever taken.
		return false;
	}
	
	/**
	 * Left empty, so fall distance is not accumulated.
	 */
	@Override
	protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) { }
	
	public void setFlying(boolean flag)
	{
		this.field_70180_af.func_187227_b(FLYING, flag);
		// Clears the old navigator's path before it is replaced.
		this.field_70699_by.func_75499_g();
		if(flag)
		{
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
			this.field_70765_h = new FlightMoveController(this);
			// Gravity is off in flight and back on for the ground.
			this.func_189654_d(true);
			this.func_230245_c_(false);
			this.flyTimer = this.resetTimer(FLY_TIME);
		}
		else
		{
			this.field_70765_h = new MovementController(this);
			this.field_70699_by = new BetterGroundPathNavigator(this, this.field_70170_p);
			this.func_189654_d(false);
			this.func_230245_c_(true);
			this.groundTimer = this.resetTimer(GROUND_TIME);
		}
	}
	
	// Random duration between TIME / 2 and 1.5 * TIME
	private int resetTimer(int TIME)
	{
		// TIME must be positive, since nextInt rejects zero or less; for example, TIME 600 gives
		// 300 plus 0 to 599.
		return TIME / 2 + this.field_70146_Z.nextInt(TIME);
	}
	
	public void setFood(Item item)
	{
		// Stores a fresh single-item stack; an air item gives an empty stack, so hasFood becomes
		// false.
		this.field_70180_af.func_187227_b(FOOD, new ItemStack(item));
	}
	
	public void removeFood()
	{
		this.field_70180_af.func_187227_b(FOOD, ItemStack.field_190927_a);
	}
	
	public ItemStack getFood()
	{
		return this.field_70180_af.func_187225_a(FOOD);
	}
	
	public boolean hasFood()
	{
		return !this.getFood().func_190926_b();
	}
	
	@Override
	protected SoundEvent func_184639_G()
	{
		return SoundInit.soundMap.get("seagull_idle");
	}
	
	@Override
	protected void func_70609_aI()
	{
		// Custom death countdown: on the 20th tick the body is removed, and 20 poof particles
		// spread with small random speeds.
		++this.field_70725_aQ;
		if(this.field_70725_aQ == 20)
		{
			this.func_70106_y();

			for(int i = 0; i < 20; ++i)
			{
				double velX = this.field_70146_Z.nextGaussian() * 0.02D;
				double velY = this.field_70146_Z.nextGaussian() * 0.02D;
				double velZ = this.field_70146_Z.nextGaussian() * 0.02D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), velX, velY, velZ);
			}
		}
	}
	
	@Override
	public void func_70645_a(DamageSource cause)
	{
		// On the server only, and before the parent handler runs, the carried stack drops at the
		// gull's feet as an item entity.
		if(!this.field_70170_p.field_72995_K)
		{
			if(this.hasFood())
			{
				ItemEntity item = new ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.getFood());
				this.field_70170_p.func_217376_c(item);
			}
		}
		super.func_70645_a(cause);
	}
	
}
