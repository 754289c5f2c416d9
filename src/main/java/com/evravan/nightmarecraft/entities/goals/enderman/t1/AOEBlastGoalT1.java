/*
 * Runs a two-stage area attack for an EnderManT1Entity. func_75249_e raises the entity's charging
 * flag, and func_75246_d counts charge calls until it swaps that flag for the aoe flag. It then
 * counts blast calls, applying effects to players nearby and decaying plants at random. The
 * current stage is kept in the entity's flags rather than in this goal, and only the blast stage
 * clears shouldContinue.
 */
package com.evravan.nightmarecraft.entities.goals.enderman.t1;

import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT1Entity;
import com.evravan.nightmarecraft.init.ModEffects;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.BushBlock;
import net.minecraft.block.GrassBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class AOEBlastGoalT1 extends Goal
{
    private EnderManT1Entity attacker;
    private LivingEntity attacked;
    private World world;
    private Random random;
    
    private int charging = 0;
    /**
     * Charge length: the flags flip on the 30th charge call of func_75246_d.
     */
    private int maxCharging = 30;
    
    private int aoeTimer = 0;
    /**
     * On the 36th blast call shouldContinue drops, but that call still applies the effects, so 36
     * blast calls hit players in all.
     */
    private int maxAOE = 36;
    
    private boolean shouldContinue = false;
    
    private final int radius = 10;
    
    public AOEBlastGoalT1(EnderManT1Entity attacker)
    {
    	this.attacker = attacker;
    	this.world = attacker.field_70170_p;
    	this.random = world.field_73012_v;
    }
    
    @Override
    public boolean func_75250_a()
    {
    	// Starts only when the entity is idle, a nextBoolean veto fails (half the time), and a
    	// target exists at func_70032_d of 8 or less.
    	if (attacker.isDoingStuff()) return false;
    	else if (random.nextBoolean()) return false;
    	
    	LivingEntity attacked = attacker.func_70638_az();
    	if (attacked == null) return false;
    	else if (attacker.func_70032_d(attacked) > 8) return false;
        
        return true;
    }
    
    @Override
    public void func_75249_e()
    {
    	shouldContinue = true;
    	// Both counters are reset on each start, or a second run would begin with the blast
    	// already past its limit.
    	charging = 0;
    	aoeTimer = 0;
    	attacker.setCharging(true);
    	attacker.setAoe(false);
    }
    
    @Override
    public void func_75246_d()
    {
    	if (attacker.getCharging())
        {
        	charging++;
        	if (charging >= maxCharging)
        	{
	    		attacker.setCharging(false);
	    		attacker.setAoe(true);
        	}
        }
        else
        {
        	aoeTimer++;
        	if (aoeTimer >= maxAOE)
        	{
        		attacker.setAoe(false);
        		shouldContinue = false;
        	}
			
			AxisAlignedBB box = new AxisAlignedBB(attacker.func_226277_ct_() - radius, attacker.func_226278_cu_() - radius, attacker.func_226281_cx_() - radius, attacker.func_226277_ct_() + radius, attacker.func_226278_cu_() + radius, attacker.func_226281_cx_() + radius);
			if (random.nextInt(3) == 0) transformToBush(box);
			
			List<PlayerEntity> entities = world.func_217357_a(PlayerEntity.class, box);
			for (PlayerEntity entity : entities)
			{
				// These are applied again on every blast call, with durations 60, 600, 600 and
				// 1800 and amplifiers 0, 1, 0 and 0.
				entity.func_195064_c(new EffectInstance(ModEffects.AOE_BLAST.get(), 60, 0, false, false));
		    	entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 600, 1));
		    	entity.func_195064_c(new EffectInstance(Effects.field_76431_k, 600, 0));
		    	entity.func_195064_c(new EffectInstance(Effects.field_76437_t, 1800, 0));
			}
        }
    }
    
    private void transformToBush(AxisAlignedBB bb)
    {
		int minX = MathHelper.func_76128_c(bb.field_72340_a);
		int maxX = MathHelper.func_76143_f(bb.field_72336_d);
		// The vertical range starts at a fixed -3 rather than at the box bottom, so the scan
		// covers every layer from -3 up to the box top.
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
					// A 1-in-25 draw is made at every position scanned, whatever block is there;
					// only bush and grass blocks that win it are replaced.
					if (random.nextInt(25) == 1)
					{
						if (state.func_177230_c() instanceof BushBlock) world.func_175656_a(mutablePos.func_181079_c(x, y, z), Blocks.field_196555_aI.func_176223_P());
						if (state.func_177230_c() instanceof GrassBlock) world.func_175656_a(mutablePos.func_181079_c(x, y, z), Blocks.field_150346_d.func_176223_P());
					}
				}
	}

	@Override
	public boolean func_75253_b() {
		return shouldContinue;
	}

}
