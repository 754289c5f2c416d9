/*
 * Sends a ring-shaped shockwave outward from a center, growing one block of radius every delay
 * calls until it reaches radius. Each new ring lifts its ground blocks into falling block entities
 * and sets a vertical motion on nearby entities. Both use a force that fades linearly as the ring
 * grows. Callers poll update, which returns the entities caught on this step (empty between
 * steps), and stop when isDone is true; a non-null caster is never thrown.
 */
package com.evravan.nightmarecraft.entities.effects;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ImpactBlockWave
{
	private BlockPos center;
	private int radius;
	private double force;
	private World world;
	private int delay;
	private int currentRadius = 0;
	private int timer = 0;
	private LivingEntity caster = null;
	
	public ImpactBlockWave(World world, BlockPos p, int radius, int delay, double force)
	{
		this.world = world;
		this.center = p;
		this.radius = radius;
		this.force = force;
		this.delay = delay;
	}
	
	public ImpactBlockWave(World world, BlockPos p, int radius, int delay, double force, LivingEntity caster)
	{
		this.world = world;
		this.center = p;
		this.radius = radius;
		this.force = force;
		this.delay = delay;
		this.caster = caster;
	}
	
	/**
	 * Returns true once every delay calls and resets the count; a delay of 1 or less fires on
	 * every call.
	 */
	private boolean timer()
	{
		timer++;
		if(timer >= delay)
		{
			timer = 0;
			return true;
		}
		return false;
	}
	
	public List<Entity> update()
	{
		List<Entity> entities = new ArrayList<Entity>();
		
		// Short-circuit order means the timer only advances while the wave is still growing.
		if(currentRadius < radius && timer())
		{
			currentRadius++;
			
			entities = transformBlock();
		}
		return entities;
	}
	
	public boolean isDone()
	{
		return currentRadius >= radius;
	}
	
	private double getForce()
	{
		// Linear falloff: with force 2.0 and radius 4, ring 2 gets 2 - 0.5*2 = 1.0, and the final
		// ring gets 0.
		double attenuation = (((double)currentRadius/radius)*force);
    	return force - attenuation;
	}
	
	private List<Entity> transformBlock()
	{
		List<Entity> entities = new ArrayList<Entity>();
		
		// Rings 0 and 1 are skipped, so the first visible ring is radius 2, after two timer steps.
		if(currentRadius > 1)
		{
			for(int i = -currentRadius; i <= currentRadius; i++)
			{
				for(int j = -currentRadius; j <= currentRadius; j++)
				{
					// Keeps cells whose squared distance lies in ((r-1)^2, r^2], a one-block-thick
					// ring; for r = 2 that takes (1,1) and (2,0) but not (1,0) or (2,1).
					if(i*i + j*j <= currentRadius*currentRadius && i*i + j*j > (currentRadius-1)*(currentRadius-1))
					{
						BlockPos p = getCorrectBlock(center.func_177982_a(i, 0, j));
						if(p != null)
						{
							// The box spans from one block below to two above the chosen ground
							// block, so entities standing on it are included.
							AxisAlignedBB box = new AxisAlignedBB(p.func_177958_n(), p.func_177956_o()-1, p.func_177952_p(), 
																  p.func_177958_n()+1, p.func_177956_o()+2, p.func_177952_p()+1);
						    entities.addAll(world.func_217357_a(Entity.class, box.func_72321_a(0.30000001192092896D, 0.0D, 0.30000001192092896D)));
						    // Iterates the whole accumulated list, not just this cell's hits, so
						    // an entity near several cells is set again on each later cell and may
						    // appear more than once in the returned list.
						    for(Entity e : entities)
						    {
						    	if(!(e instanceof FallingBlockEntity))
						    	{
						    		if(caster != null)
						    		{
						    			if(!e.equals(caster))
						    			{
							    			//Super throw
									    	EntityHelper.setEntityMotion(e, e.func_213322_ci().field_72450_a, getForce() * 2, e.func_213322_ci().field_72449_c);
						    			}
						    		}
						    		else
						    		{
						    			//Super throw
								    	EntityHelper.setEntityMotion(e, e.func_213322_ci().field_72450_a, getForce() * 2, e.func_213322_ci().field_72449_c);
						    		}
						    	}
						    }

						    spawnBlock(p);
						}
					}
				}
			}
		}
		return entities;
	}
	
	/**
	 * Scans three offsets with func_177979_c, then three with func_177981_b, for a block passing
	 * func_200132_m whose neighbour on the other side equals the default state of
	 * Blocks.field_150350_a. The first match wins; null makes the caller skip the cell.
	 */
	private BlockPos getCorrectBlock(BlockPos pos)
	{
		for(int i = 0; i < 3; i++)
		{
			if(world.func_180495_p(pos.func_177979_c(i + 1)).func_200132_m() &&
			world.func_180495_p(pos.func_177979_c(i)) == Blocks.field_150350_a.func_176223_P())
			{
				return pos.func_177979_c(i + 1);
			}
		}
		
		for(int i = 0; i < 3; i++)
		{
			if(world.func_180495_p(pos.func_177981_b(i)).func_200132_m() &&
			world.func_180495_p(pos.func_177981_b(i + 1)) == Blocks.field_150350_a.func_176223_P())
			{
				return pos.func_177981_b(i);
			}
		}
		
		return null;
	}
	
	private boolean spawnBlock(BlockPos pos)
	{
		BlockState block = world.func_180495_p(pos);
		
		// Cells holding that same default state spawn nothing, and the method returns true either
		// way.
		if(block != Blocks.field_150350_a.func_176223_P())
		{
			world.func_217377_a(pos, false);
			
			FallingBlockEntity e = new FallingBlockEntity(world, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.1F, pos.func_177952_p() + 0.5F, block);
			e.field_145812_b = -100;
			e.func_184530_a(e.func_233580_cy_());
			// Blocks launch at the plain ring force, half the speed given to entities.
			e.func_70016_h(0.0D, getForce(), 0.0D);
			
			world.func_217376_c(e);
		}
		
		return true;
	}
	
	public BlockPos getCenter()
	{
		return this.center;
	}
}
