/*
 * Drives a charged area blast for an EnderManT2Entity. func_75249_e resets the counters, spawns a
 * MagicCircleEntity owned by the attacker and sets the AOE flag. Each func_75246_d call first
 * spends charge through updateCharging. After that come blast calls, which apply effects to every
 * living entity in the box except EnderManCore ones and decay plants at random. When
 * shouldContinue drops, func_75251_c calls func_241204_bJ_ on the circle and clears both entity
 * flags.
 */
package com.evravan.nightmarecraft.entities.goals.enderman.t2;

import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManCore;
import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT2Entity;
import com.evravan.nightmarecraft.entities.other.MagicCircleEntity;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.BushBlock;
import net.minecraft.block.GrassBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class AOEBlastGoalT2 extends Goal
{
    private EnderManT2Entity attacker;
    private World world;
    private Random random;
    
    private int charging = 0;
    private int maxCharging = 20;
    
    private boolean shouldContinue = false;
    private boolean isCharging = false;
    
    public static final int radius = 10;
    private int aoeTimer = 0;
    /**
     * shouldContinue drops on the 19th blast call, and that call still applies effects, so a run
     * is 20 charge calls followed by 19 blast calls.
     */
    private int maxAOE = 19;
    
    /**
     * Kept so that func_75251_c can reach the circle; it depends on func_75249_e having set it
     * first.
     */
    MagicCircleEntity circle;
    
    public AOEBlastGoalT2(EnderManT2Entity attacker)
    {
    	this.attacker = attacker;
    	this.world = attacker.field_70170_p;
    	this.random = world.field_73012_v;
    }
    
    @Override
    public boolean func_75250_a()
    {
    	if (attacker.isDoingStuff()) return false;
    	else if (random.nextInt(20) != 0) return false;
    	
    	LivingEntity attacked = attacker.func_70638_az();
    	if (attacked == null) return false;
    	
    	// This distance uses only the first and third coordinates, leaving out height. Offsets of
    	// 3 and 4 give 5, which passes the limit of 6.
    	double dist = Math.hypot(attacker.func_226277_ct_() - attacked.func_226277_ct_(), attacker.func_226281_cx_() - attacked.func_226281_cx_());
    	if (dist > 6) return false;
        
        return true;
    }
    
    @Override
    public void func_75249_e()
    {
    	shouldContinue = true;
    	isCharging = true;
    	charging = 0;
    	aoeTimer = 0;
    	
    	circle = new MagicCircleEntity(ModEntityTypes.MAGIC_CIRCLE.get(), world);
    	// radius / 2 is integer division, so the circle is placed 5 + 10 = 15 above the attacker,
    	// with size 10 - 3 = 7.
    	circle.func_70634_a(attacker.func_226277_ct_(), attacker.func_226278_cu_() + radius / 2 + 10, attacker.func_226281_cx_());
    	circle.setSize(radius - 3);
    	circle.setColor(new Vector3d(0.5, 0, 0.5));
    	circle.setOwner(attacker);
    	world.func_217376_c(circle);
    	
    	attacker.setAOE(true);
    }
    
    @Override
    public void func_75251_c()
    {
		circle.func_241204_bJ_();
		
		attacker.setAOE(false);
		attacker.setAOEParticles(false);
    }
    
    @Override
    public void func_75246_d()
    {
    	// updateCharging returns true on every charge call, including the last one, so the blast
    	// branch starts on the call after charging reaches 20.
    	if (!updateCharging())
        {
        	aoeTimer++;
        	if (aoeTimer >= maxAOE) shouldContinue = false;
        	
			// The box runs from 10 below up to 10 above the enderman.
			AxisAlignedBB box = new AxisAlignedBB(attacker.func_226277_ct_() - radius, attacker.func_226278_cu_() - radius, attacker.func_226281_cx_() - radius, attacker.func_226277_ct_() + radius, attacker.func_226278_cu_() + radius, attacker.func_226281_cx_() + radius);
			if (random.nextInt(3) == 0) transformToBush(box);
			
			List<LivingEntity> entities = world.func_217357_a(LivingEntity.class, box);
			for (LivingEntity entity : entities)
			{
				// EnderManCore entities are skipped; every other living entity in the box is hit
				// on each blast call.
				if (entity instanceof EnderManCore) continue;
				
				// The first effect has duration 1 and amplifier 3; the others run 600 or 1800.
				entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 1, 3));
				entity.func_195064_c(new EffectInstance(ModEffects.AOE_BLAST.get(), 600, 1, false, false));
		    	entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 600, 3));
		    	entity.func_195064_c(new EffectInstance(Effects.field_82731_v, 600, 0));
		    	entity.func_195064_c(new EffectInstance(Effects.field_76437_t, 1800, 0));
			}
        }
    }
    
    private void transformToBush(AxisAlignedBB bb)
    {
		int minX = MathHelper.func_76128_c(bb.field_72340_a);
		int maxX = MathHelper.func_76143_f(bb.field_72336_d);
		// As in the T1 scan, the lower y bound is a fixed -3, independent of the box bottom.
		int minY = -3;
		int maxY = MathHelper.func_76143_f(bb.field_72337_e);
		int minZ = MathHelper.func_76128_c(bb.field_72339_c);
		int maxZ = MathHelper.func_76143_f(bb.field_72334_f);
    
		BlockPos.Mutable mutablePos = new BlockPos.Mutable();
    
		for (int x = minX; x < maxX; x++)
			for (int y = minY; y < maxY; y++)
				for (int z = minZ; z < maxZ; z++)
				{
					BlockState state = world.func_180495_p(mutablePos.func_181079_c(x, y, z));
					if (random.nextInt(25) == 1)
					{
						if (state.func_177230_c() instanceof BushBlock) world.func_175656_a(mutablePos.func_181079_c(x, y, z), Blocks.field_196555_aI.func_176223_P());
						if (state.func_177230_c() instanceof GrassBlock) world.func_175656_a(mutablePos.func_181079_c(x, y, z), Blocks.field_150346_d.func_176223_P());
					}
				}
	}

	@Override
	public boolean func_75253_b()
    {
		return shouldContinue;
	}
	
	private boolean updateCharging()
    {
		if (isCharging)
		{
			charging++;
			if (charging == maxCharging) isCharging = false;
			// Particles turn on at charging 15, five calls before the charge ends at 20; both
			// equality tests rely on charging rising by exactly one per call.
			if (charging == maxCharging - 5) attacker.setAOEParticles(true);
			return true;
		}
		
		return false;
	}

}
