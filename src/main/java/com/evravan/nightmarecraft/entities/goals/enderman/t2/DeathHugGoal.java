/*
 * Runs a grab-and-throw move for an EnderManT2Entity against its current target. Each func_75246_d
 * call first holds the target at an offset from the attacker through updateFirstPhase. After that,
 * a second counter deals percentage damage at step 10 and sets the target's motion from step 18
 * on. func_75253_b ends the move when that counter reaches 24, and func_75251_c clears the HUG
 * flags and releases whoever was last held.
 */
package com.evravan.nightmarecraft.entities.goals.enderman.t2;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT2Entity;
import com.evravan.nightmarecraft.init.ModEffects;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class DeathHugGoal extends Goal
{
	private EnderManT2Entity attacker;
	private World world;
	private Random random;
	
	private int firstPhaseMax = 16;
	private int firstPhase = 0;
	
	/**
	 * A full run is 16 first-phase calls plus 24 second-phase calls, because the first call on
	 * which updateFirstPhase returns false already counts as step 1.
	 */
	private int secondPhaseMax = 24;
	private int secondPhase = 0;
	
	private BlockPos targetPos;
	private LivingEntity held;
	
	public DeathHugGoal(EnderManT2Entity attacker)
	{
		this.attacker = attacker;
		this.world = attacker.field_70170_p;
	    this.random = world.field_73012_v;
	}
	
	@Override
	public boolean func_75250_a() {
		if (attacker.isDoingStuff()) return false;
		else if (random.nextInt(8) != 0) return false;
    	
    	LivingEntity attacked = attacker.func_70638_az();
    	if (attacked == null) return false;
    	else if (attacker.func_70032_d(attacked) > 6) return false;
        
        return true;
	}
	
	@Override
	public void func_75249_e() {
		firstPhase = 0;
		secondPhase = 0;
		// The position is fixed at start, so both offset vectors are computed from where the
		// target stood then, not from where it moves later.
		targetPos = attacker.func_70638_az().func_233580_cy_();
		attacker.setHUG(true);
	}
	
	@Override
	public void func_75251_c() {
		attacker.setHUG(false);
		attacker.setHUGParticles(false);
		if (held != null) held.func_189654_d(false);
		held = null;
	}
	
	@Override
	public void func_75246_d() {
		LivingEntity attacked = attacker.func_70638_az();
		if (attacked == null)
		{
			// Jumping the counter to its maximum makes func_75253_b return false, which ends the
			// goal.
			secondPhase = secondPhaseMax;
			return;
		}
		
		// If the target changes mid-run, the previous one gets func_189654_d(false), so only the
		// current target stays held.
		if (held != null && held != attacked) held.func_189654_d(false);
		held = attacked;
		
		// Gravity off and a 5-tick effect are reapplied every tick; the effect fades soon after the
		// goal ends and gravity is restored when it stops.
		attacked.func_189654_d(true);
		attacked.func_195064_c(new EffectInstance(ModEffects.IMMOBILITY.get(), 5, 0));
		
    	EntityHelper.faceEntity(attacker, attacked, 180, 180);
    	if (!updateFirstPhase(attacked))
    	{
    		secondPhase++;
    		
    		if (secondPhase == 10)
    		{
    			attacker.setHUGParticles(true);
    			EntityHelper.dealPercentDamage(attacked, DamageSource.func_76358_a(attacker), 90);
    		}
    		
    		// From step 18 (24 - 6) through 24, this func_189654_d(false) overrides the true set
    		// earlier in the same call, and the motion vector has its second axis set to zero.
    		if (secondPhase >= secondPhaseMax - 6)
    		{
    			attacked.func_189654_d(false);
    			
    			Vector3d vecPos = EntityHelper.blockPosToVec(targetPos);
    			Vector3d vec = EntityHelper.normalizeDist(attacker.func_213303_ch(), new Vector3d(vecPos.field_72450_a, attacker.func_213303_ch().field_72448_b, vecPos.field_72449_c)).func_186678_a(3);
    			EntityHelper.setEntityMotion(attacked, new Vector3d(vec.field_72450_a, 0, vec.field_72449_c));
    			attacker.setHUGParticles(false);
    		}
    	}
    	if (!attacker.func_203003_aK()) attacked.func_189654_d(false);
	}
	
	@Override
	public boolean func_75253_b() {
		return secondPhase < secondPhaseMax;
	}
	
	private boolean updateFirstPhase(LivingEntity attacked)
	{
		Vector3d vecPos = EntityHelper.blockPosToVec(targetPos);
		Vector3d vec = EntityHelper.normalizeDist(attacker.func_213303_ch(), new Vector3d(vecPos.field_72450_a, attacker.func_213303_ch().field_72448_b, vecPos.field_72449_c)).func_186678_a(4);
		
		// While the target's height is under the attacker's plus 8, each call lifts it by 0.5; 16
		// first-phase calls at 0.5 add up to exactly 8.
		if (attacked.func_226278_cu_() < attacker.func_226278_cu_() + 8) attacked.func_70634_a(attacker.func_226277_ct_() + vec.field_72450_a, attacked.func_226278_cu_() + 0.5, attacker.func_226281_cx_() + vec.field_72449_c);
		if (firstPhase < firstPhaseMax)
		{
			firstPhase++;
			return true;
		}
		else
		{
			// Once the first phase is over, every call places the target at a fixed 6 above the
			// attacker.
			attacked.func_70634_a(attacker.func_226277_ct_() + vec.field_72450_a, attacker.func_226278_cu_() + 6, attacker.func_226281_cx_() + vec.field_72449_c);
			return false;
		}
	}

}
