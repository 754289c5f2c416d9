/*
 * Steers an EnderManT2Entity through the air. On each update, unless isDoingStuff is true, it
 * keeps or replaces currentFlightTarget and eases velocity and yaw toward it. While func_70090_H
 * is true it also calls teleportRandomly. New targets are random points near the entity, pulled
 * back near spawnPos when they stray too far.
 */
package com.evravan.nightmarecraft.entities.hostile.enderman;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EnderManFlyManager 
{
	protected EnderManT2Entity enderman;
	private World world;
	private Random random;

	public EnderManFlyManager(EnderManT2Entity enderman)
	{
		this.enderman = enderman;
		this.world = enderman.field_70170_p;
		this.random = world.field_73012_v;
	}
	
	public void update() 
	{
		if(!this.enderman.isDoingStuff())
			this.goFlyEnderman();
		
		if(this.enderman.func_70090_H()) {
			this.enderman.teleportRandomly();
		}
	}
	
	private void flyToTarget()
	{
		if(this.enderman.currentFlightTarget != null) 
		{ 
			double deltaX = this.enderman.currentFlightTarget.func_177958_n() + 0.5D - this.enderman.func_226277_ct_();
			double deltaY = this.enderman.currentFlightTarget.func_177956_o() + 1.0D - this.enderman.func_226278_cu_();
			double deltaZ = this.enderman.currentFlightTarget.func_177952_p() + 0.5D - this.enderman.func_226281_cx_();
			// Each axis closes part of the gap to a fixed speed toward the target: 8% toward ±0.6
			// horizontally and 5% toward ±0.7 vertically; e.g. velX 0 with positive deltaX gives
			// 0.6 * 0.08 = 0.048.
			double velX = this.enderman.func_213322_ci().field_72450_a + (Math.signum(deltaX) * 0.6D - this.enderman.func_213322_ci().field_72450_a) * 0.08D;
			double velY = this.enderman.func_213322_ci().field_72448_b + (Math.signum(deltaY) * 0.7D - this.enderman.func_213322_ci().field_72448_b) * 0.05D;
			double velZ = this.enderman.func_213322_ci().field_72449_c + (Math.signum(deltaZ) * 0.6D - this.enderman.func_213322_ci().field_72449_c) * 0.08D;
			this.enderman.func_213293_j(velX, velY, velZ);
			// Yaw turns a tenth of the wrapped gap to the new velocity's heading on each call.
			float targetYaw = (float)(Math.atan2(velZ, velX) * 180.0D / Math.PI) - 90.0F;
			float yawDiff = MathHelper.func_76142_g(targetYaw - this.enderman.field_70177_z);
			this.enderman.field_191988_bg = 0.5F;
			this.enderman.field_70177_z += yawDiff / 10.0F;			
		}	
	}
	
	private void goFlyEnderman()
	{
		// A target is dropped when func_175623_d fails for it, its y is below 1, or the block
		// above it is Blocks.field_150355_j.
		if (this.enderman.currentFlightTarget != null && (!this.world.func_175623_d(this.enderman.currentFlightTarget) || this.enderman.currentFlightTarget.func_177956_o() < 1 || world.func_180495_p(this.enderman.currentFlightTarget.func_177984_a()).func_177230_c() == Blocks.field_150355_j))
	    {
			this.enderman.currentFlightTarget = null;
	    }

		// Retargets when there is no target, on a 1-in-30 chance, beyond 16 blocks (256 is 16
		// squared), or after a horizontal collision.
		if(this.enderman.currentFlightTarget == null || (this.random.nextInt(30) == 0 || this.enderman.func_70092_e((double)this.enderman.currentFlightTarget.func_177958_n(), (double)this.enderman.currentFlightTarget.func_177956_o(), (double)this.enderman.currentFlightTarget.func_177952_p()) > 256.0D) || this.enderman.field_70123_F) {
    		// Offsets run -6 to 6 on x and z and -2 to 2 on y, each the difference of two draws.
    		BlockPos newEnderManTarget = new BlockPos((int)this.enderman.func_226277_ct_() + this.random.nextInt(7) - this.random.nextInt(7), (int)this.enderman.func_226278_cu_() + this.random.nextInt(3) - this.random.nextInt(3), (int)this.enderman.func_226281_cx_() + this.random.nextInt(7) - this.random.nextInt(7));
    		// 256 * 9 is 48 squared, so a target more than 48 blocks from spawnPos is replaced by
    		// a point within 31 blocks on x and z and 5 on y of spawnPos.
    		if (this.enderman.spawnPos != null && this.enderman.spawnPos.func_177951_i(newEnderManTarget) > 256.0*9.0)
			    newEnderManTarget = this.enderman.spawnPos.func_177982_a(this.random.nextInt(32) - this.random.nextInt(32), this.random.nextInt(6) - this.random.nextInt(6), this.random.nextInt(32) -  this.random.nextInt(32));
    		
    		this.enderman.currentFlightTarget = newEnderManTarget;
    	}
		this.flyToTarget();
	}
}
