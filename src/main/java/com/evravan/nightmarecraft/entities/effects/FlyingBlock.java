/*
 * Throws ground blocks around a center into the air as falling block entities. Each update call
 * advances two timers, and every delay+1 calls a random column near the center is picked. The
 * block just below that column's world-surface height is removed and respawned as a falling block
 * with vertical velocity force. Work stops once timer passes maxTime.
 */
package com.evravan.nightmarecraft.entities.effects;

import net.minecraft.block.BlockState;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class FlyingBlock
{
	private BlockPos center;
	private int radius;
	private double force;
	private World world;
	private int timerDelay = 0;
	private int delay;
	private int timer = 0;
	private int maxTime;
	
	public FlyingBlock(World world, BlockPos p, int radius, int delay, int maxTime, double force)
	{
		this.world = world;
		this.center = p;
		this.radius = radius;
		this.force = force;
		this.maxTime = maxTime;
		this.delay = delay;
	}
	
	public void update()
	{
		// Since timer goes from 0 up to maxTime before this returns, the effect does work on
		// maxTime+1 calls.
		if(timer > maxTime)
		{
			return;
		}
		timer++;
		timerDelay++;
		// timerDelay must exceed delay, so with delay 2 a block is thrown on every third call.
		if(timerDelay > delay)
		{
			timerDelay = 0;
			
			// Offsets run from -radius to radius-1; nextInt needs a positive bound, so a radius of
			// zero or less throws.
			int x = center.func_177958_n() + world.field_73012_v.nextInt(radius * 2) - radius;
			int z = center.func_177952_p() + world.field_73012_v.nextInt(radius * 2) - radius;
		    int y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, x, z);
		    
		    // y - 1 targets the block under the reported surface height, not the air above it.
		    spawnBlock(new BlockPos(x, y - 1, z));
		}
	}
	
	private boolean spawnBlock(BlockPos pos)
	{
		BlockState block = world.func_180495_p(pos);
		
		world.func_217377_a(pos, false);
		
		FallingBlockEntity e = new FallingBlockEntity(world, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.1F, pos.func_177952_p() + 0.5F, block);
		e.field_145812_b = -100;
		e.func_184530_a(e.func_233580_cy_());
		e.func_70016_h(0.0D, force, 0.0D);
		
		world.func_217376_c(e);
		
		return true;
	}
}
