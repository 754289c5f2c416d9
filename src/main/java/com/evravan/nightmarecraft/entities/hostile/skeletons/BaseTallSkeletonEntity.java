/*
 * Defines a tall skeleton monster that fights with a timed, animated block. The four synced
 * booleans SWING, STAB, BLOCK and DEAD are the shared state: setters and tick logic write them,
 * and the two GeckoLib controller predicates read them to choose animations. The damage handler
 * starts a block, and updateBlock then runs it tick by tick: it freezes horizontal motion, turns
 * toward the target and lands one counter-hit at tick 16. The death handler counts up to
 * getDeathTime before removing the entity and spawning particles. Spawn setup fills both hands,
 * and subclasses add their own AI goals before calling this class's goal setup.
 */
package com.evravan.nightmarecraft.entities.hostile.skeletons;

import javax.annotation.Nullable;

import com.evravan.nightmarecraft.entities.ISpecialDeath;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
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

public class BaseTallSkeletonEntity extends NCMonsterEntity implements IAnimatable, ISpecialDeath {
	
	/**
	 * Each instance owns its own AnimationFactory, and getFactory hands it to GeckoLib.
	 */
	private AnimationFactory factory = new AnimationFactory(this);
	
	/**
	 * The four flags are registered on this class's data manager, so their values sync to clients,
	 * where the animation predicates read them. They start false in func_70088_a.
	 */
	private static final DataParameter<Boolean> SWING = EntityDataManager.func_187226_a(BaseTallSkeletonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> STAB = EntityDataManager.func_187226_a(BaseTallSkeletonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> BLOCK = EntityDataManager.func_187226_a(BaseTallSkeletonEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> DEAD = EntityDataManager.func_187226_a(BaseTallSkeletonEntity.class, DataSerializers.field_187198_h);
	
	/**
	 * blockTime is the tick at which a block ends. timer counts ticks inside the current block and
	 * is set back to 0 only by resetBlock.
	 */
	private int blockTime = 40;
	private int timer = 0;
	
	public BaseTallSkeletonEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	@Override
	public CreatureAttribute func_70668_bt()
	{
		return CreatureAttribute.field_223223_b_;
	}
	
	/**
	 * Starts from the MobEntity defaults and overrides six base attribute values. The map must be
	 * registered for this entity type before any instance can use it.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 130.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.2D)
				.func_233815_a_(Attributes.field_233823_f_, 0.5D)
				.func_233815_a_(Attributes.field_233819_b_, 40.0D)
				.func_233815_a_(Attributes.field_233820_c_, 2D)
				.func_233815_a_(Attributes.field_233825_h_, 2.5D);
	}

	@Override
	public boolean func_230279_az_() {
		return true;
	}
	
	@Override
	protected void func_70088_a() {
		// Every flag is defined with false before super runs, so the getters and predicates never
		// read an unregistered parameter.
		this.field_70180_af.func_187214_a(SWING, false);
		this.field_70180_af.func_187214_a(STAB, false);
		this.field_70180_af.func_187214_a(BLOCK, false);
		this.field_70180_af.func_187214_a(DEAD, false);
		super.func_70088_a();
	}

	/**
	 * Returns a fixed 10 whatever player is passed.
	 */
	protected int func_70693_a(PlayerEntity player) {
		return 10;
	}
	
	@Override
	protected void func_184651_r() {
		// Base goals: players and attackers are targeted at priority 1, and random walking away
		// from water runs at priority 4. Subclasses add their goals before calling this.
		this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, false));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70714_bg.func_75776_a(4, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		super.func_184651_r();
	}

	/**
	 * DEAD takes precedence. Otherwise the walk or idle loop is picked from the limb swing amount,
	 * and the controller never stops.
	 */
	private <E extends IAnimatable> PlayState predicateMotion(AnimationEvent<E> event) {
		if (!this.field_70180_af.func_187225_a(DEAD)) {
			if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
			} else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
			}
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("death", true));
		}
		return PlayState.CONTINUE;
	}
	
	/**
	 * Checks the flags in the order SWING, STAB, BLOCK, so only the first true one is animated.
	 * With none set, or once dead, it returns STOP and lets the motion controller show alone.
	 */
	private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
		if (!this.field_70180_af.func_187225_a(DEAD)) {
			if (this.field_70180_af.func_187225_a(SWING)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("swing_right", true));
				return PlayState.CONTINUE;
			} else if (this.field_70180_af.func_187225_a(STAB)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("stab_right", true));
				return PlayState.CONTINUE;
			} else if (this.field_70180_af.func_187225_a(BLOCK)) {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("block", true));
				return PlayState.CONTINUE;
			}
		}
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The motion and attack controllers run side by side with 0 transition ticks. The attack
		// layer only plays while predicateAttack returns CONTINUE.
		data.addAnimationController(new AnimationController<>(this, "predicateMotion", 0, this::predicateMotion));
		data.addAnimationController(new AnimationController<>(this, "predicateAttack", 0, this::predicateAttack));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
	
	@Override
	public void func_70636_d() {
		// Block timing and the counter-hit only run when field_72995_K is false, the same
		// condition that guards the blocking path in func_70097_a. updateBlock runs before the
		// inherited logic in super.
		if (!this.field_70170_p.field_72995_K) {
			updateBlock();
		}
		super.func_70636_d();
	}
	
	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
		// Each hand gets a random entry from FourArmsSkeletonEntity.ITEM_HOLD. That array must not
		// be empty, because nextInt rejects a bound of 0.
		func_184611_a(Hand.MAIN_HAND, new ItemStack(FourArmsSkeletonEntity.ITEM_HOLD[this.field_70146_Z.nextInt(FourArmsSkeletonEntity.ITEM_HOLD.length)]));
		func_184611_a(Hand.OFF_HAND, new ItemStack(FourArmsSkeletonEntity.ITEM_HOLD[this.field_70146_Z.nextInt(FourArmsSkeletonEntity.ITEM_HOLD.length)]));
		// With a 1 in 6 chance the random off-hand item is replaced by Items.field_185159_cQ,
		// which is the only case that enables the blocking branch in func_70097_a.
		if (this.field_70146_Z.nextInt(6) == 0) {
			func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_185159_cQ));
		}
		
		return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
	}
	
	/**
	 * True during a swing or a stab. func_70097_a uses it so that a block never starts in the
	 * middle of an attack.
	 */
	public boolean isAttacking() {
		return getSwing() || getStab();
	}
	
	public void setSwing(boolean swing) {
		this.field_70180_af.func_187227_b(SWING, swing);
	}
	
	public void setStab(boolean stab) {
		this.field_70180_af.func_187227_b(STAB, stab);
	}
	
	public void setBlock(boolean block) {
		this.field_70180_af.func_187227_b(BLOCK, block);
	}
	
	public boolean getSwing() {
		return this.field_70180_af.func_187225_a(SWING);
	}
	
	public boolean getStab() {
		return this.field_70180_af.func_187225_a(STAB);
	}
	
	public boolean getBlock() {
		return this.field_70180_af.func_187225_a(BLOCK);
	}
	
	@Override
	protected void func_70609_aI() {
		// The counter rises and DEAD is set on every call, so the death animation starts on the
		// first dying tick.
		this.field_70725_aQ++;
        this.field_70180_af.func_187227_b(DEAD, true);
        
		// The equality test fires exactly once, when the counter reaches 50 from getDeathTime. The
		// entity is then removed and the particles are spawned.
		if (this.field_70725_aQ == this.getDeathTime()) {
			this.func_70106_y();
			
			// Spawns 20 particles around the body, each with a small Gaussian velocity (standard
			// deviation 0.02) on all three axes.
			for(int i = 0; i < 20; ++i) {
				double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), d0, d1, d2);
			}
		}
	}
	
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
    	// When the flag is true, every hit goes straight to the super call at the end.
    	if (!this.field_70170_p.field_72995_K){
    		// While a block is running, every hit is refused, whatever its source or amount.
    		if (this.field_70180_af.func_187225_a(BLOCK)) {
    			return false;
    		}
        	// Without Items.field_185159_cQ in the off hand, damage is handled normally and a
        	// block is never started here.
        	if (this.func_184592_cb().func_77973_b() != Items.field_185159_cQ) {
        		return super.func_70097_a(source, amount);
        	} else {
        		Entity entity = source.func_76346_g();
    			// A source with no causing entity skips the facing test. It also fails the entity
    			// check below, so it always takes full damage.
    			if(entity != null) {
    				// Attacks from outside the shield's facing arc are not blocked
    				if (!EntityHelper.isFacingEntity(this, entity, 22F)) {
    					return super.func_70097_a(source, amount);
    				}
    			}
    			
        		// A block starts only on a coin flip, when no swing or stab is running and an
        		// attacker exists. resetBlock comes before setBlock so the new block gets its full
        		// timeline. Example: 40 damage is cancelled, while 80 still lands as 40. If the
        		// coin flip fails, the hit falls through to full damage.
        		if(this.field_70146_Z.nextBoolean() && !isAttacking() && entity != null) {
        			resetBlock();
        			setBlock(true);
        			if (amount < 60F) {
        				return false;
        			} else {
        				return super.func_70097_a(source, amount / 2.0F);
        			}
        		}
        	}
    	}
    		
		return super.func_70097_a(source, amount);
	}
	
	/**
	 * Must come before setBlock(true). Otherwise a timer left at 40 would end the next block on
	 * its first tick, with no sound.
	 */
	private void resetBlock() {
		this.timer = 0;
	}
	
	/**
	 * Example timeline after resetBlock: first tick, timer is 0, so the sound plays, then timer
	 * becomes 1. On tick 16 the counter-hit is checked. On tick 40 timer reaches 40. On tick 41
	 * the test fails and BLOCK is cleared, so a block lasts 41 ticks.
	 */
	private void updateBlock() {
		if(!this.field_70180_af.func_187225_a(BLOCK)) {
			return;
		}
		
		// Because the sound is tied to timer 0, it plays once per block, on the tick before the
		// first increment.
		if(timer == 0) {
            this.field_70170_p.func_184133_a(null, this.func_233580_cy_(), SoundInit.soundMap.get("tall_skeleton_attack_block"), this.func_184176_by(), 1.0F, 1.0F);			
		}
		
		// Horizontal velocity is zeroed on every blocking tick, including the final one. Vertical
		// velocity is kept, so falling still works.
		func_213293_j(0, this.func_213322_ci().field_72448_b, 0);
		
		if (timer < this.blockTime) {
    		timer++;
    		LivingEntity target = this.func_70638_az();
    		if (target != null) {
		        EntityHelper.faceEntity(this, target, 180, 180);
		        // The counter-hit is tried only on the tick where timer becomes 16, and only if
		        // the target is closer than 2.5. It deals 20 damage unless the target's
		        // func_184585_cz check is true.
		        if (timer == 16 && this.func_70032_d(target) < 2.5) {
		        	if(!target.func_184585_cz()) {
		        		target.func_70097_a(DamageSource.func_76358_a(this), 20F);
		        	} else {
		 	        	// In that case the item from func_184607_cu takes 30 damage instead. If
		 	        	// that damage breaks it, the callback passes the target's func_184600_cs
		 	        	// hand to func_213334_d.
		 	        	target.func_184607_cu().func_222118_a(30, target, (playerIn) -> {
		 			        playerIn.func_213334_d(target.func_184600_cs());
		 			    });
		        	}
		        }
    		}
        } else {
        	// timer stays at 40 after this, so only resetBlock makes a later block run its full
        	// length again.
        	this.setBlock(false);
        }
	}
	
    protected SoundEvent func_184639_G() {
       return SoundInit.soundMap.get("tall_skeleton_ambient");
    }
    
    @Override
    public SoundEvent func_184615_bR() {
    	return SoundInit.soundMap.get("tall_skeleton_death");
    }
    
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
    	return SoundInit.soundMap.get("tall_skeleton_hurt");
    }
    
    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        this.func_184185_a(SoundInit.soundMap.get("tall_skeleton_walking"), 0.15F, Helpers.getRandomPitch());
    }
    
    @Override
    public int getDeathTime() {
		return 50;
	}
}
