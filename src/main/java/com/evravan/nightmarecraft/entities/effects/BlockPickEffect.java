/*
 * Places the given block state into the world at start once every delay calls to update, then
 * steps start to the position returned by func_177984_a, until size placements are done.
 */
package com.evravan.nightmarecraft.entities.effects;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockPickEffect
{
	private World world;
	private BlockPos start;
	private int size;
	private int delay;
	private int timer = 0;
	private BlockState state;
	
	public BlockPickEffect(World world, BlockPos start, int size, int delay, BlockState state)
	{
		this.world = world;
		this.start = start;
		this.delay = delay;
		this.size = size;
		this.state = state;
	}
	
	public void update()
	{
		if(size > 0)
		{
			timer++;
			// Uses equality, so a delay of zero or less is never reached and nothing is placed.
			if(timer == delay)
			{
				timer = 0;
				size--;
				world.func_175656_a(start, state);
				start = start.func_177984_a();
			}
		}
	}
}
