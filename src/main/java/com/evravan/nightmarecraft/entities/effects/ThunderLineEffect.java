/*
 * Walks a point across the ground by motion's x and z every delay+1 update calls and strikes
 * lightning at the surface level found there. This runs for maxTime calls, and update returns
 * false once finished so callers can drop the effect.
 */
package com.evravan.nightmarecraft.entities.effects;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ThunderLineEffect
{
	private Vector3d motion;
	private World world;
	private int delay;
	private int timer = 0;
	private int maxTime;
	private int totalTimer = 0;
	private double X, Y, Z;

	public ThunderLineEffect(World world, BlockPos start, Vector3d motion, int delay, int maxTime)
	{
		this.motion = motion;
		this.world = world;
		this.delay = delay;
		// The start block is centred in x and z, so strikes follow the middle of block columns.
		this.X = start.func_177958_n() + 0.5D;
		this.Y = start.func_177956_o();
		this.Z = start.func_177952_p() + 0.5D;
		this.maxTime = maxTime;
	}
	
	public boolean update()
	{
		if(totalTimer < maxTime)
		{
			this.totalTimer++;
			
			// With delay 2, calls raise timer 0 to 1 and 1 to 2, and the third call strikes.
			if(timer < delay)
			{
				this.timer++;
			}
			else
			{
				this.timer = 0;
				
				X += motion.field_72450_a;
				// The y component of motion is ignored; height comes from the surface lookup.
				Z += motion.field_72449_c;
				
				// The lookup is given y 128 as its starting height at the new column.
				summonThunder(EntityHelper.getSurfaceLevel(world, new BlockPos(X, 128, Z)));
			}
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private void summonThunder(BlockPos pos)
	{
		LightningBoltEntity thunder = EntityType.field_200728_aG.func_200721_a(world);
		thunder.func_225653_b_(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		thunder.func_233623_a_(false);
		world.func_217376_c(thunder);
	}
}
