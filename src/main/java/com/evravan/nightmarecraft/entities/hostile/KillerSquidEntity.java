/*
 * A hostile water mob with a geckolib-animated model that swims in a pulsing squid-style cycle,
 * targets players, grabs, spits ink and drags a chain of sub-hitbox entities. On the server,
 * onAddedToWorld spawns four linked SubHitboxEntity parts, which the per-tick update moves along
 * the current movement vector; death releases any grab and removes them. The vector held in
 * randomMotionVecX/Y/Z is the shared steering state: MoveRandomGoal and the public movement
 * methods write it, and the tick turns it into velocity, the IS_MOVING flag, part positions and
 * ink particles. Synced data carries moving, grabbing and ink-countdown state to the client, where
 * animationPredicate chooses the animation.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.entities.goals.killer_squid.InkSquirtGoal;
import com.evravan.nightmarecraft.entities.goals.killer_squid.PropelTowardTargetGoal;
import com.evravan.nightmarecraft.entities.goals.killer_squid.SquidGrabGoal;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.entities.projectile.KillerSquidInkProjectile;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class KillerSquidEntity extends NCWaterEntity implements IMob
{
	/**
	 * Synced state read by animationPredicate and isAttacking; IS_MOVING is only written on the
	 * server by updateIsMoving.
	 */
	private static final DataParameter<Boolean> IS_MOVING = EntityDataManager.func_187226_a(KillerSquidEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Integer> INK_TICK_COUNT = EntityDataManager.func_187226_a(KillerSquidEntity.class, DataSerializers.field_187192_b);
	private static final DataParameter<Boolean> IS_GRABBING = EntityDataManager.func_187226_a(KillerSquidEntity.class, DataSerializers.field_187198_h);
	
	/**
	 * Checked against the Y coordinate only while a movement vector is set and its Y part is
	 * positive.
	 */
	public static final int DEPTH_LIMIT = 58; //Squid will be forced downwards above this height in order to stay in bounds.
	
	/**
	 * Kept as current/previous pairs; each previous value is copied from its current one at the
	 * start of every tick update.
	 */
	public float squidPitch;
	public float prevSquidPitch;
	public float squidYaw;
	public float prevSquidYaw;
	public float squidRotation;
	public float prevSquidRotation;
	public float tentacleAngle;
	public float lastTentacleAngle;
	
	/**
	 * Multiplies the movement vector into velocity; starts at 0 and is only ever set to 1 late in
	 * a swim stroke.
	 */
	private float randomMotionSpeed;
	/**
	 * Radians added to squidRotation each tick, in the range 0.1 to 0.2.
	 */
	private float rotationVelocity;
	private float rotateSpeed;
	private float randomMotionVecX;
	private float randomMotionVecY;
	private float randomMotionVecZ;
	
	/**
	 * Below zero means no grab; counts up on the client only. It starts at 0 and becomes -1 on the
	 * first client tick that sees no grab.
	 */
	private int grabTime; //The visual representation of a grab is slightly different to when it actually grabs. This shows the model before the grab actually occurs.
	
	public PropelTowardTargetGoal chaseGoal;
	public SquidGrabGoal grabGoal;
    /**
     * Stays null on the client; on the server it is filled by onAddedToWorld.
     */
    public List<SubHitboxEntity> parts;
    
    private AnimationFactory factory = new AnimationFactory(this);
	
	public KillerSquidEntity(EntityType<? extends WaterMobEntity> type, World worldIn)
	{
		super(type, worldIn);
		// 0.2 / (r + 1) with r in [0, 1); for example r = 0.5 gives 0.1333 radians per tick.
		this.rotationVelocity = 1.0F / (this.field_70146_Z.nextFloat() + 1.0F) * 0.2F;
	}
	
	@Override
	protected int func_70693_a(PlayerEntity player)
	{
		return 50;
	}
	
	@Override
	public void onAddedToWorld()
	{
		super.onAddedToWorld();
		if (!this.field_70170_p.func_201670_d())
		{
			// Four parts, each linked to this squid before being spawned, so updateParts can move
			// them as one chain.
			parts = new ArrayList<SubHitboxEntity>(4);
			for (int i = 0; i < 4; i++)
			{
				SubHitboxEntity part = new SubHitboxEntity(ModEntityTypes.KILLER_SQUID_PART.get(), field_70170_p);

				// Link the part to its owner.
				part.linkToOwner(this);
				this.field_70170_p.func_217376_c(part);
				parts.add(part);
			}
		}
	}
	
	public static AttributeModifierMap.MutableAttribute setCustomAttributes()
	{
		return MobEntity.func_233666_p_() //registerAttributes
				// Specify custom values:
					.func_233815_a_(Attributes.field_233818_a_, 400) // Max Health
					.func_233815_a_(Attributes.field_233823_f_, 2) // Melee Damage
					.func_233815_a_(Attributes.field_233819_b_, 24); // Follow Range
	}
	
	@Override
	public SoundCategory func_184176_by() {
		return SoundCategory.HOSTILE;
	}
	
	@Override
	protected void func_184651_r() {
		super.func_184651_r();
		
		// Grab, ink and chase goals share this selector with the two targeting goals, at
		// priorities 2 and 3; the shared player check is the predicate overridden below.
		this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 1, true, false, this::func_213336_c));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this ));
		this.grabGoal = new SquidGrabGoal(this);
		this.field_70715_bh.func_75776_a(2, grabGoal);
		this.field_70715_bh.func_75776_a(2, new InkSquirtGoal(this));
		this.chaseGoal = new PropelTowardTargetGoal(this, 2.0D);
		this.field_70715_bh.func_75776_a(3, chaseGoal);
		this.field_70714_bg.func_75776_a(4, new KillerSquidEntity.MoveRandomGoal(this));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
		this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
	}
	
	@Override
	public boolean func_213336_c(@Nullable LivingEntity player) {
		// True only for a PlayerEntity for which neither func_175149_v nor func_184812_l_ holds
		// and func_70090_H does.
		if (player != null && player instanceof PlayerEntity)
		{
			if(((PlayerEntity)player).func_175149_v() || ((PlayerEntity)player).func_184812_l_())
			{
				return false;
			}
			return player.func_70090_H();
		}
		return false;
	}
	
	//Updates the absolute positions of each hitbox part, based on the main body and the rotation
	private void updateParts()
	{
		// Parts are laid out from the body along the normalized movement direction, or straight up
		// when there is no vector. Example: vector (0.2, 0, 0) gives direction (1, 0, 0), so the
		// parts sit at x + 0.5, 1.5, 2.5 and 3.5.
		Vector3d movementDirection = new Vector3d(randomMotionVecX, randomMotionVecY, randomMotionVecZ).func_72432_b();
		if (!this.hasMovementVector())
		{
			movementDirection = new Vector3d(0, 1, 0); //Up
		}
		Vector3d pos = this.func_213303_ch().func_178787_e(movementDirection.func_186678_a(0.5d));
		for (SubHitboxEntity part : parts)
		{
			// Re-spawns a part that is not in the world while the squid is still alive.
			if (!part.isAddedToWorld() && this.func_70089_S()) //Make sure it wasn't removed from the world yet
				this.func_130014_f_().func_217376_c(part);
			
			part.setPosVec(pos);
			
			pos = pos.func_178787_e(movementDirection);
		}
	}
	
	@Override
	public void func_70645_a(DamageSource cause) 
	{
		super.func_70645_a(cause);
		if (!this.field_70170_p.func_201670_d())
		{
			// The grab is released before the parts are removed; this runs only on the server,
			// where parts is set.
			this.grabGoal.releaseTarget();
			for (SubHitboxEntity part : this.parts)
			{
				part.func_70106_y();
			}
		}
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_187214_a(IS_MOVING, false);
		this.field_70180_af.func_187214_a(IS_GRABBING, false);
		this.field_70180_af.func_187214_a(INK_TICK_COUNT, 0);
	}
	
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		
		// Parts exist only on the server. Leaving the water clears the vector, which also turns
		// off IS_MOVING and the ink trail.
		if (!this.field_70170_p.func_201670_d() && this.parts != null)
		{
			this.updateParts();
			if (!func_70090_H())
				this.setMovementVector(0, 0, 0);
		}		

		this.prevSquidPitch = this.squidPitch;
		this.prevSquidYaw = this.squidYaw;
		this.prevSquidRotation = this.squidRotation;
		this.lastTentacleAngle = this.tentacleAngle;

		// Wrap handling: the client holds the value at 2π until the server's event 19 resets it to
		// 0; the server subtracts 2π (6.35 → 0.0668), re-rolls the speed one time in ten and sends
		// the event.
		this.squidRotation += this.rotationVelocity;
		if ((double) this.squidRotation > (Math.PI * 2D)) //Wrap around after a full turn
		{
			if (this.field_70170_p.field_72995_K)
			{
				this.squidRotation = ((float) Math.PI * 2F);
			} else
			{
				this.squidRotation = (float) ((double) this.squidRotation - (Math.PI * 2D));
				if (this.field_70146_Z.nextInt(10) == 0)
				{
					this.rotationVelocity = 1.0F / (this.field_70146_Z.nextFloat() + 1.0F) * 0.2F;
				}

				this.field_70170_p.func_72960_a(this, (byte) 19);
			}
		}

		if (this.func_203005_aq())
		{
			// Stroke phase: with f = rotation / π, the tentacle angle is sin(f²·π)·π/4, so f = 0.5
			// gives about 0.555. Past f = 0.75 both speeds reset to 1; earlier the spin decays by
			// 0.8 each tick.
			if (this.squidRotation < (float) Math.PI) //On keyframe
			{
				float f = this.squidRotation / (float) Math.PI;
				this.tentacleAngle = MathHelper.func_76126_a(f * f * (float) Math.PI) * (float) Math.PI * 0.25F;
				if ((double) f > 0.75D) //Smooth motion between swims
				{
					this.randomMotionSpeed = 1.0F;
					this.rotateSpeed = 1.0F;
				} else
				{
					this.rotateSpeed *= 0.8F;
				}
			} else
			{
				// Second half of the cycle: tentacles rest and the spin decays slowly.
				this.tentacleAngle = 0.0F;
				this.rotateSpeed *= 0.99F;
			}

			// Only the server sets velocity from the vector; speed 1 with vector (0.2, 0.05, 0)
			// gives exactly that velocity.
			if (!this.field_70170_p.field_72995_K)
			{
				this.func_213293_j(this.randomMotionVecX * this.randomMotionSpeed,
						this.randomMotionVecY * this.randomMotionSpeed, this.randomMotionVecZ * this.randomMotionSpeed);
			}

			Vector3d vector3d = this.func_213322_ci();
			float f1 = MathHelper.func_76133_a(func_213296_b(vector3d));
			//Keep facing the direction of horizontal movement
			this.field_70761_aq += (-((float) MathHelper.func_181159_b(vector3d.field_72450_a, vector3d.field_72449_c)) * (180F / (float) Math.PI) - this.field_70761_aq) * 0.1F;
			this.field_70177_z = this.field_70761_aq;
			this.squidYaw = (float) ((double) this.squidYaw + Math.PI * (double) this.rotateSpeed * 1.5D);
			this.squidPitch += (-((float) MathHelper.func_181159_b((double) f1, vector3d.field_72448_b)) * (180F / (float) Math.PI) - this.squidPitch) * 0.1F;
			
		} else
		{
			// Outside the func_203005_aq branch the tentacles follow |sin(rotation)|·π/4 and no
			// steering is applied.
			this.tentacleAngle = MathHelper.func_76135_e(MathHelper.func_76126_a(this.squidRotation)) * (float) Math.PI
					* 0.25F;
			if (!this.field_70170_p.field_72995_K)
			{
				double d0 = this.func_213322_ci().field_72448_b;

				// With effect field_188424_y, vertical speed becomes 0.05 × (func_76458_c() + 1);
				// a value of 1 gives 0.1, then 0.098 after the 0.98 damping.
				if (this.func_70644_a(Effects.field_188424_y))
				{
					d0 = 0.05D * (this.func_70660_b(Effects.field_188424_y).func_76458_c() + 1);
				} else if (!this.func_189652_ae())
				{
					d0 -= 0.08D;
				}

				this.func_213293_j(0.0D, d0 * (double) 0.98F, 0.0D); //No steering velocity, only vertical movement (levitation or falling)
			}

			// Pitch closes 2% of the gap to -90 each tick.
			this.squidPitch = (float) ((double) this.squidPitch + (double) (-90.0F - this.squidPitch) * 0.02D);
		}
		
		this.updateIsMoving();
		
		int inkTickCount = this.field_70180_af.func_187225_a(INK_TICK_COUNT);
		// Counts the ink animation down by one per tick until it reaches 0.
		if (inkTickCount > 0)
		{
			this.field_70180_af.func_187227_b(INK_TICK_COUNT, inkTickCount - 1);
		}
		
		if (this.field_70170_p.field_72995_K)
		{
			if (this.isGrabbing())
			{
				// The first grabbing tick moves grabTime from -1 to 0; later ticks count the
				// frames of the grab animation.
				this.grabTime = this.grabTime < 0 ? 0 : this.grabTime + 1;
			}
			else if (this.grabTime >= 0)
			{
				this.grabTime = -1;
			}
		}
		
		//Ink particles
		if (!this.field_70170_p.func_201670_d() && this.hasMovementVector() && this.field_70146_Z.nextInt(3) == 0 && this.parts.size() > 0)
		{
			// On one tick in three while moving, one particle is spawned at the centre of the
			// second part's bounding box.
			Vector3d end = this.parts.get(1).func_174813_aQ().func_189972_c();
			((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197612_e, end.field_72450_a, end.field_72448_b, end.field_72449_c, 1, 0d, 0d, 0d, 0d);
		}
		
		
		if (this.hasMovementVector() && this.func_226278_cu_() > DEPTH_LIMIT && this.randomMotionVecY > 0)
		{
			// Flips only the vertical part, so a Y of 0.08 becomes -0.08 while the horizontal
			// heading stays the same.
			this.randomMotionVecY *= -1; //Force squid downwards if above the limit.
		}
	}
	
	public void setMovementVector(float randomMotionVecXIn, float randomMotionVecYIn, float randomMotionVecZIn) {
	      this.randomMotionVecX = randomMotionVecXIn;
	      this.randomMotionVecY = randomMotionVecYIn;
	      this.randomMotionVecZ = randomMotionVecZIn;
	}

	/**
	 * An all-zero vector means the squid is not moving; this check drives IS_MOVING, the part
	 * layout and the particles.
	 */
	public boolean hasMovementVector() {
	      return this.randomMotionVecX != 0.0F || this.randomMotionVecY != 0.0F || this.randomMotionVecZ != 0.0F;
	}
		
	public void squirtInk(LivingEntity target)
	{
		float inkSpeed = 2f;
		// Starts the 18-tick countdown that plays the spit animation and makes isAttacking return
		// true.
		this.triggerInkSquirtAnimation();
		KillerSquidInkProjectile ink = new KillerSquidInkProjectile(ModEntityTypes.KILLER_SQUID_INK.get(), this.field_70170_p);
		ink.func_212361_a(this);
		ink.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		
		// Aims at the centre of the target's bounding box; the ink starts at the squid's own Y, so
		// d1 uses the same height.
		Vector3d targetPos = target.func_174813_aQ().func_189972_c();
		double d0 = targetPos.field_72450_a - this.func_226277_ct_();
		double d1 = targetPos.field_72448_b - ink.func_226278_cu_();
		double d2 = targetPos.field_72449_c - this.func_226281_cx_();
		ink.func_70186_c(d0, d1, d2, inkSpeed, 0);
		
		// Pitch is 1 / (r × 0.4 + 0.8), from 0.8 up to 1.25; r = 0.5 gives 1.0.
		this.func_184185_a(SoundInit.soundMap.get("killersquid_inkspit"), 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		
		this.field_70170_p.func_217376_c(ink); 
	}
	
	public void triggerInkSquirtAnimation()
	{
		this.field_70180_af.func_187227_b(INK_TICK_COUNT, 18); //18 tick animation
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_70103_a(byte id)
	{
		// Event 19 comes from the server's wrap step and resets the client's stroke cycle,
		// together with the clamp at 2π.
		if (id == 19) {
			this.squidRotation = 0.0F;
		} else {
			super.func_70103_a(id);
		}

	}
	
	//Predictive collision calculation, to stop the squid from running into blocks
	public boolean canMoveForwards()
	{
		Vector3d movement = new Vector3d(randomMotionVecX, randomMotionVecY, randomMotionVecZ);
		//Look six blocks ahead along the movement direction
		Vector3d end = this.func_213303_ch().func_178787_e(movement.func_72432_b().func_186678_a(6d));
		
		BlockRayTraceResult ray = field_70170_p.func_217299_a(new RayTraceContext(this.func_213303_ch(), end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
		boolean isWater = field_70170_p.func_180495_p(new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c)).func_204520_s().func_206886_c() == Fluids.field_204546_a; //Can only move within water
		return ray.func_216346_c() == RayTraceResult.Type.MISS && isWater;
	}
	
	public void faceUpwards()
	{
		// Length 1, five or more times any vector from startRandomMovement.
		this.setMovementVector(0f, 1f, 0f);
	}
	
	public void startRandomMovement()
	{
		// Picks a random horizontal angle: X and Z lie on a circle of radius 0.2 and Y is in
		// [-0.1, 0.1). An angle of 0 gives (0.2, y, 0).
		float f = this.func_70681_au().nextFloat() * ((float) Math.PI * 2F);
		float randomX = MathHelper.func_76134_b(f) * 0.2F;
		float randomY = -0.1F + this.func_70681_au().nextFloat() * 0.2F;
		float randomZ = MathHelper.func_76126_a(f) * 0.2F;
		this.setMovementVector(randomX, randomY, randomZ);
	}
	
	@Override
	public boolean func_70097_a(DamageSource source, float amount)  //attackEntityFrom
	{
		 //The squid cannot be hurt by its own ink.
		if (source.func_76364_f() instanceof KillerSquidInkProjectile)
		{
			return false;
		}
		else
		{
			return super.func_70097_a(source, amount);
		}
	}
	
	/**
	 * Wandering that runs only without a target: it re-rolls when the path ahead is blocked, stops
	 * once func_70654_ax exceeds 100, and otherwise re-rolls one time in 50, or when idle, while
	 * in water.
	 */
	class MoveRandomGoal extends Goal {
		private final KillerSquidEntity squid;

		public MoveRandomGoal(KillerSquidEntity squid) {
	         this.squid = squid;
	    }

		public boolean func_75250_a()
		{
			return this.squid.func_70638_az() == null;
		}
		
		public void func_75246_d() //tick()
		{
	         if (this.squid.func_70638_az() != null)
	         {
	            return;
	         }
	         
	         if (!this.squid.canMoveForwards())
	         {
	        	 squid.startRandomMovement();
	         }
	         
	         int i = this.squid.func_70654_ax();
	         if (i > 100)
	         {
	            this.squid.setMovementVector(0.0F, 0.0F, 0.0F);
	         } else if (this.squid.func_70681_au().nextInt(50) == 0 || !this.squid.hasMovementVector())
	         {
	        	 if (squid.func_70090_H())
	        		 squid.startRandomMovement();
	         }  
	      }
	   }
	

	private <E extends IAnimatable> PlayState animationPredicate(AnimationEvent<E> event)
	{
		// Priority order: ink spit, then grab, then swim, then idle.
		int inkTickCount = this.field_70180_af.func_187225_a(INK_TICK_COUNT);
		if (inkTickCount > 0)
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.inkspit", true));
			return PlayState.CONTINUE;
		}
		
		if (this.grabTime >= 0)
		{
			if (this.grabTime < 32) //32 ticks = 1.6s. Exactly final pose on the last frame
			{
				// grabTime 0 to 31 plays the one-shot grab, and from 32 the looping hold takes
				// over.
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.grab", false));
			}
			else
			{
				event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.grabhold", true));
			}
			return PlayState.CONTINUE;
		}
		
		if (isMoving())
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.swim", true));
			return PlayState.CONTINUE;
		}
		else
		{
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.idle", true));
			return PlayState.CONTINUE;
		}
	}
	
	private void updateIsMoving()
	{
		// The client only reads the flag, so it is set on the server.
		if (this.field_70170_p.field_72995_K)
			return;
		
		//Swimming is the main movement state for the Killer Squid and is used for all movements.
		boolean isMoving = this.hasMovementVector();
		this.field_70180_af.func_187227_b(IS_MOVING, isMoving);
	}
	
	public boolean isMoving()
	{
		return this.field_70180_af.func_187225_a(IS_MOVING);
	}
	
	public void setIsGrabbing(boolean flag)
	{
		this.field_70180_af.func_187227_b(IS_GRABBING, flag);
	}
	
	public boolean isGrabbing()
	{
		return this.field_70180_af.func_187225_a(IS_GRABBING);
	}
	
	public boolean isAttacking()
	{
		return this.field_70180_af.func_187225_a(INK_TICK_COUNT) > 0;
	}
	
	@Override
    public void registerControllers(AnimationData data)
	{
		// One controller, transition length 0, using animationPredicate.
		data.addAnimationController(new AnimationController<>(this, "moveController", 0, this::animationPredicate));
	}

	@Override
	public AnimationFactory getFactory()
	{
		return this.factory;
	}
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSource) //getHurtSound
	{
		return SoundInit.soundMap.get("killersquid_hurt");
	}

	@Override
	public SoundEvent func_184615_bR() //getDeathSound
	{
		return SoundInit.soundMap.get("killersquid_death");
	}
	
	@Override
	protected SoundEvent func_184184_Z() //getSwimSound
	{
		return SoundInit.soundMap.get("killersquid_swim");
	}
	
	@Override
	protected SoundEvent func_184639_G() //getAmbientSound
	{
		return SoundInit.soundMap.get("killersquid_idle");
	}
	
	public static boolean canSquidSpawn(EntityType<? extends KillerSquidEntity> entity, IWorld world, SpawnReason reason, BlockPos pos, Random rand)
	{
		// Needs field_206959_a fluid 4 and 2 blocks above, a 1-in-20 roll or func_175710_j false,
		// a difficulty other than peaceful, and either a spawner or that fluid at the position
		// itself.
		return world.func_204610_c(pos.func_177981_b(4)).func_206884_a(FluidTags.field_206959_a)
			      && world.func_204610_c(pos.func_177981_b(2)).func_206884_a(FluidTags.field_206959_a)
			      && (rand.nextInt(20) == 0 || !world.func_175710_j(pos))
			      && world.func_175659_aa() != Difficulty.PEACEFUL
			      && (
			    		  reason == SpawnReason.SPAWNER 
			    		  ||
			    		  world.func_204610_c(pos).func_206884_a(FluidTags.field_206959_a)
			    		  );	
	}
}
