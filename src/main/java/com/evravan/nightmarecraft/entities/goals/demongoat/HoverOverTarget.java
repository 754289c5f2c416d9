/*
 * Keeps the demon goat above its target. It starts only when the goat has an attack target and no
 * current path. On start it picks a point near the target through offsetBlockPosInRadius with 15
 * and 15, raises it 10 blocks, and paths to that block's centre at speed 2. It holds the MOVE flag
 * and ends when the path finishes or the tick counter reaches maxTime.
 */
package com.evravan.nightmarecraft.entities.goals.demongoat;

import com.evravan.nightmarecraft.entities.hostile.DemonGoatEntity;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class HoverOverTarget extends Goal {

	protected MonsterEntity goat;
	protected World world;
	protected Random rand;
	
	/**
	 * 140 ticks is a 7-second cap on one hover.
	 */
	private int timer = 0, maxTime = 140;
	
	public HoverOverTarget(DemonGoatEntity goat) {
		this.goat = goat;
		this.world = goat.field_70170_p;
		this.rand = this.world.field_73012_v;
		
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}
	
	@Override
	public boolean func_75250_a() {
		//Aka no target to hover over
		LivingEntity target = goat.func_70638_az();
		if (target == null || this.goat.func_70661_as().func_226337_n_())
			return false;
		return true;
	}
	
	@Override
	public void func_75249_e() {
		
		this.timer = 0;
		
		LivingEntity target = goat.func_70638_az();
		
		BlockPos targetPos = Helpers.offsetBlockPosInRadius(target.func_233580_cy_(), 15.0d, 15.0d);
		
		targetPos = targetPos.func_177981_b(10);
		
		// Adding 0.5 aims at the centre of the chosen block.
		this.goat.func_70661_as().func_75492_a(targetPos.func_177958_n() + 0.5f, targetPos.func_177956_o() + 0.5f, targetPos.func_177952_p() + 0.5f, 2.0d);
	}
	
	@Override
	public void func_75246_d() {
		this.timer++;
	}
	
	@Override
	public boolean func_75253_b() {
		return this.goat.func_70661_as().func_226337_n_() && this.timer < this.maxTime;
	}
}
