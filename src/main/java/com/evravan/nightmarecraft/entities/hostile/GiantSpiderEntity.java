/*
 * Defines a large hostile spider mob that chooses among grab, bite, spit and melee goals, keeps
 * which attack is active in four synced data entries, and drives two GeckoLib animation
 * controllers from those entries and from limb swing. The goal classes change the flags through
 * the public setters, and predicateAttack reads them back, so a flag left true keeps its looping
 * animation playing. A held entity is kept in graped, and func_184232_k pulls a rider closer and
 * higher as BITE_TIME rises.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.goals.giantspider.GiantSpiderBiteGoal;
import com.evravan.nightmarecraft.entities.goals.giantspider.GiantSpiderGrapGoal;
import com.evravan.nightmarecraft.entities.goals.giantspider.GiantSpiderSpitGoal;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GiantSpiderEntity extends NCMonsterEntity
{
	/**
	 * One factory per instance, handed to GeckoLib through getFactory so this entity keeps its own
	 * animation state.
	 */
	AnimationFactory factory = new AnimationFactory(this);

	private static final DataParameter<Boolean> SPIT = EntityDataManager.func_187226_a(GiantSpiderEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> GRAP = EntityDataManager.func_187226_a(GiantSpiderEntity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> BITE = EntityDataManager.func_187226_a(GiantSpiderEntity.class, DataSerializers.field_187198_h);
	/**
	 * Only values from 0 to 12 change rider placement, because percent in func_184232_k is capped
	 * at 1 once timer*2.5/30 reaches 1.
	 */
	private static final DataParameter<Integer> BITE_TIME = EntityDataManager.func_187226_a(GiantSpiderEntity.class, DataSerializers.field_187192_b);

	/**
	 * Kept only in memory and not written by func_213281_b, so after a reload hasGrapped returns
	 * false until a goal sets it again.
	 */
	private LivingEntity graped = null;

	private int soundTimer = 0;
	/**
	 * Lowered by one per call of func_70636_d, in the same branch as soundTimer, stops at 0, and
	 * is saved and loaded across reloads.
	 */
	public int biteCD = 0;
	
	public GiantSpiderEntity(EntityType<? extends GiantSpiderEntity> type, World worldIn)
	{
		super(type, worldIn);
		this.field_70138_W = 1.0F;
		Helpers.setDismountingPrevented(this, true);
	}
	
	@Override
	protected int func_70693_a(PlayerEntity player) { return 10; }

	@Override
	protected void func_70088_a()
	{
		this.field_70180_af.func_187214_a(SPIT, false);
		this.field_70180_af.func_187214_a(GRAP, false);
		this.field_70180_af.func_187214_a(BITE, false);
		// Defaults mean no attack animation plays and a rider is seated at the farthest offset:
		// percent 0 gives a distance of 8 and no extra height.
		this.field_70180_af.func_187214_a(BITE_TIME, 0);
		super.func_70088_a();
	}
	
	@Override
	protected void func_184651_r()
	{
		// Lower numbers take precedence: retaliation first, then players, then the predatory
		// target.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this, new Class[0]));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, false));
		this.field_70715_bh.func_75776_a(3, new PredatoryNearestTargetGoal(this, true));
		this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 1.2000000476837158D, 30));
		this.field_70714_bg.func_75776_a(3, new GiantSpiderGrapGoal(this));
		// Bite, spit and melee share priority 2, above grab and wandering at 3, while swimming at
		// 1 outranks them all.
		this.field_70714_bg.func_75776_a(2, new GiantSpiderBiteGoal(this));
		this.field_70714_bg.func_75776_a(2, new GiantSpiderSpitGoal(this));
		this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.7000000476837158D, false));
		this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
	}
	
	private <E extends IAnimatable>PlayState predicateMovement(AnimationEvent<E> event)
	{
		// A limb swing strictly between -0.15 and 0.15 counts as standing still, so 0.1 stops the
		// walk loop and 0.2 plays it.
		if (event.getLimbSwingAmount() > -0.150f && event.getLimbSwingAmount() < 0.150f) {
			return PlayState.STOP;
		} else {
	
			event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));	
			return PlayState.CONTINUE;
		}
	}
	
	private <E extends IAnimatable>PlayState predicateAttack(AnimationEvent<E> event)
	{
		// Flags are tested in the order grab, bite, spit, so when several are true only the first
		// plays; GRAP and BITE both true shows grab.
		if(this.field_70180_af.func_187225_a(GRAP)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("grab", true));	
			return PlayState.CONTINUE;
		}else if (this.field_70180_af.func_187225_a(BITE)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("bite", true));	
			return PlayState.CONTINUE;
		}else if (this.field_70180_af.func_187225_a(SPIT)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("spit", true));	
			return PlayState.CONTINUE;
		}else {
			return PlayState.STOP;
		}
	}
	
	@Override
	public void registerControllers(AnimationData data) 
	{
		// Two separate controllers let the walk loop and an attack animation play at once; both
		// use a transition length of 0.
		data.addAnimationController(new AnimationController(this, "movementController", 0, this::predicateMovement));
		data.addAnimationController(new AnimationController(this, "attackController", 0, this::predicateAttack));
	}

	@Override
	public AnimationFactory getFactory() { return this.factory; }

	@Override
	public SoundEvent func_184615_bR() { return SoundInit.soundMap.get("giant_spider_death"); }
	
	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) { return SoundInit.soundMap.get("giant_spider_hurt"); }
	
	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) { this.func_184185_a(SoundInit.soundMap.get("giant_spider_footstep"), 0.15F, this.func_70647_i()); }

	@Override
	public float func_70599_aP() { return 0.7F; }
	
	@Override
	public void func_70636_d()
	{
		// Both counters move only in the branch where func_201670_d returns false.
		if(!this.field_70170_p.func_201670_d())
		{
			soundTimer++;
			
			// Past 120 calls the amp sound gets a 1 in 30 chance per call, so plays are at least
			// 121 calls apart and about 150 on average.
			if(soundTimer > 120 && this.field_70146_Z.nextInt(30) == 0)
			{
				this.field_70170_p.func_184133_a((PlayerEntity) null, this.func_233580_cy_(), SoundInit.soundMap.get("giant_spider_amp"), this.func_184176_by(), 1.0F, this.func_70647_i());
				soundTimer = 0;
			}
			
			if(biteCD > 0)
				biteCD--;
		}
		// The parent runs after the counters, whichever branch was taken.
		super.func_70636_d();
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound)
	{
		super.func_213281_b(compound);
		// The key biteCD must match the one read in func_70037_a, or the cooldown is lost on
		// reload.
		compound.func_74768_a("biteCD", biteCD);
	}
	
	
	@Override
	public void func_70037_a(CompoundNBT compound)
	{
		super.func_70037_a(compound);
		this.biteCD = compound.func_74762_e("biteCD");
	}
	
	protected float func_226269_ah_() { return 1.5F; }

	public static AttributeModifierMap.MutableAttribute setCustomAttributes()
	{
		return MobEntity.func_233666_p_()
				.func_233815_a_(Attributes.field_233818_a_, 400.0D)
				.func_233815_a_(Attributes.field_233821_d_, 0.2D)
				.func_233815_a_(Attributes.field_233823_f_, 0.5D)
				.func_233815_a_(Attributes.field_233819_b_, 40.0D)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D)
				.func_233815_a_(Attributes.field_233825_h_, 2.5D);
	}
	
	/**
	 * Grab is left out, so a spider that is holding a target without biting or spitting reports
	 * false.
	 */
	public boolean isDoingThing() { return (this.field_70180_af.func_187225_a(SPIT) || this.field_70180_af.func_187225_a(BITE)); }
	
	public void setGraped(LivingEntity graped) { this.graped = graped; }
	public LivingEntity getGraped() { return this.graped; }
	
	public void setGrap(boolean flag) { this.field_70180_af.func_187227_b(GRAP, flag); }
	public void setBiting(boolean flag) { this.field_70180_af.func_187227_b(BITE, flag); }
	public void setSpit(boolean flag) { this.field_70180_af.func_187227_b(SPIT, flag); }
	public void setBittingTimer(int time) { this.field_70180_af.func_187227_b(BITE_TIME, time); }
	
	/**
	 * Depends only on graped, not on the GRAP flag, so the two can differ when only one of them is
	 * set.
	 */
	public boolean hasGrapped() { return getGraped() != null; }
	
	public boolean isBiting() { return (this.field_70180_af.func_187225_a(BITE)); }
	
	@Override
    public void func_184232_k(Entity passenger) {
	        // Worked example: BITE_TIME 6 gives percent 0.5, placing the rider 6 units out and 1
	        // unit up; at 12 or more percent is 1, giving 4 out and 2 up.
	        double timer = this.field_70180_af.func_187225_a(BITE_TIME);
	        double maxTimer = 30;
	        double percent = Math.min((timer*2.5)/maxTimer, 1);
	        
	        // The vector built from field_70125_A and field_70177_z is scaled so its length
	        // shrinks from 8 to 4 as percent goes from 0 to 1.
	        Vector3d vec = Vector3d.func_189986_a(this.field_70125_A, this.field_70177_z).func_186678_a(8-(percent*4));
	        
	        // Only field_72450_a and field_72449_c of vec are added; the height offset is
	        // percent*2 alone.
	        passenger.func_70107_b(this.func_226277_ct_() + vec.field_72450_a, this.func_226278_cu_() + (percent*2), this.func_226281_cx_() + vec.field_72449_c);
	    
	}
	
	@Override
	public boolean func_184603_cC()  { return false; }
	
	/**
	 * Adds nothing to the parent's handling; the result is whatever super returns.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) { return super.func_70097_a(source, amount); }
}
