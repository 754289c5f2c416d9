/*
 * A ShroomEffect that, on each func_76394_a call, adds a ChasingPigEntity at the affected entity's
 * coordinates to its world. finish calls func_70106_y on all recorded pigs. The pig list lives on
 * the effect instance, so finish removes pigs made for every entity with this effect, not only the
 * one passed in. Each pig returns false from func_70097_a and runs a FollowTargetGoal that moves
 * it toward its target. The goal calls func_70106_y on the pig once the target fails func_70089_S.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;

public class PorkicchiniConfectionShroomEffect extends ShroomEffect
{
	/**
	 * Grows by one per func_76394_a call; only finish empties it.
	 */
	private List<LivingEntity> pigs = new ArrayList<>(0);
	
	public PorkicchiniConfectionShroomEffect(int liquidColorIn)
	{
		super(liquidColorIn);
	}
	
	@Override
	public boolean func_76397_a(int duration, int amplifier)
	{
		// True when duration is a multiple of 60, such as 600, 540 and 480.
		return duration%60 == 0;
	}
	
	@Override
	public void func_76394_a(LivingEntity entityLivingBaseIn, int amplifier)
	{
		// A target failing func_70089_S gets no new pig.
		if (!entityLivingBaseIn.func_70089_S()) return;
		
		LivingEntity pig = new ChasingPigEntity(entityLivingBaseIn);
		entityLivingBaseIn.func_130014_f_().func_217376_c(pig);
		pigs.add(pig);
	}
	
	@Override
	public void finish(LivingEntity entityLivingBaseIn)
	{
		for (LivingEntity pig : pigs)
		{
			// Pigs that their goal has already removed are still listed and get func_70106_y again
			// here.
			pig.func_70106_y();
		}
		
		pigs.clear();
	}
	
	static class ChasingPigEntity extends PigEntity
	{
		protected final LivingEntity target;
		
		public ChasingPigEntity(LivingEntity targetIn)
		{
			super(EntityType.field_200784_X, targetIn.func_130014_f_());
			this.target = targetIn;
			
			this.func_184224_h(true);
			// The pig starts at the target's exact coordinates, in the target's world.
			this.func_70107_b(targetIn.func_226277_ct_(), targetIn.func_226278_cu_(), targetIn.func_226281_cx_());
		}
		
		@Override
		public boolean func_70097_a(DamageSource source, float Amount)
		{
			// Returns false for every DamageSource.
			return false;
		}
		
		@Override
		protected void func_184651_r()
		{
			// Priorities are 0 for swimming, 1 for following the target and 7 for looking at
			// players within 6.0; lower numbers come first.
			this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(1, new FollowTargetGoal(this, 1.25D));
			this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 6.0F));
		}
		
		@Override
		public void func_70642_aH()
		{
			NightmareCraft.LOGGER.debug("played pig sound");
			NightmareCraft.LOGGER.debug(SoundInit.soundMap.get("loudpig"));
			// Plays the soundMap entry under "loudpig" with a pitch from Helpers.getRandomPitch.
			this.func_184185_a(SoundInit.soundMap.get("loudpig"), 1.0F, Helpers.getRandomPitch());
		}
		
		class FollowTargetGoal extends Goal
		{
			protected final ChasingPigEntity owner;
			private final double speedTowardsTarget;
			
			public FollowTargetGoal(ChasingPigEntity creature, double speedIn)
			{
				this.owner = creature;
				this.speedTowardsTarget = speedIn;
				// Claiming MOVE and LOOK keeps other goals that use those flags from running at
				// the same time.
				this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
			}
			
			@Override
			public boolean func_75250_a()
			{
				return owner.target != null && owner.target.func_70089_S();
			}
			
			@Override
			public boolean func_75253_b()
			{
				// Besides answering, this removes the pig itself once the target is null or fails
				// func_70089_S.
				boolean targetExists = owner.target != null && owner.target.func_70089_S();
				if (!targetExists)
					owner.func_70106_y();
				
				return targetExists;
			}
			
			@Override
			public void func_75246_d()
			{
				owner.func_70671_ap().func_75651_a(owner.target, 30.0F, 30.0F);
				owner.func_70661_as().func_75497_a(owner.target, this.speedTowardsTarget);
				
				// A 1-in-100 chance per call makes the pig play the loudpig sound through
				// func_70642_aH.
				if (owner.field_70146_Z.nextInt(100) == 0)
				{
					owner.func_70642_aH();
				}
			}
		}
	}
}
