package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.util.Helpers;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.Heightmap;

public class NopeEffect extends ShroomEffect
{
	/**
	 * The position saved by the most recent initial call on this instance. Each entity's own
	 * saved position is also kept in positions, which finish reads first.
	 */
	private double x, y, z;
	private final Map<LivingEntity, double[]> positions = new WeakHashMap<>();
	
	public NopeEffect()
	{
		super(0);
	}
	
	@Override
	public void initial(LivingEntity entity)
	{
		World world = entity.field_70170_p;
		
		// The client returns here, so the position is saved and moved only on the server.
		if (world.field_72995_K)
		{
			return;
		}
		
		// Save pre-transport position
		x = entity.func_226277_ct_();
		y = entity.func_226278_cu_();
		z = entity.func_226281_cx_();
		positions.put(entity, new double[] {x, y, z});
		
		// Random teleport
		Random rng = entity.func_70681_au();
		// Split a 640 block offset between the x and z axes
		double offsetX = rng.nextDouble() * 640;
		// The offsets always sum to 640 in magnitude. Example: offsetX 200 gives offsetZ 440.
		double offsetZ = Math.max(640 - offsetX, 0);
		// Randomly make positive/negative
		offsetX *= rng.nextBoolean() ? -1 : 1;
		offsetZ *= rng.nextBoolean() ? -1 : 1;
		// Add our offset
		int dx = (int) (x + offsetX);
		// The int cast truncates toward zero.
		int dz = (int) (z + offsetZ);
		
		// Check chunk is generated
		BlockPos dest = new BlockPos(dx, y, dz);
		Chunk chunk = world.func_175726_f(dest);
		chunk.func_177417_c(true);
		// The +1 puts the entity above the highest motion-blocking block rather than inside it.
		int dy = chunk.func_201576_a(Heightmap.Type.MOTION_BLOCKING, dx, dz) + 1; // get first valid y (not a false positive)
		
		// Dismount entity if mounted
		if (entity.func_184218_aH())
		{
			entity.func_184210_p();
		}
		// Set location
		entity.func_70634_a(dx, dy, dz);
		
		// Play sounds
		SoundEvent soundevent = SoundEvents.field_187534_aX;
		world.func_184148_a(null, dx, dy, dz, soundevent, SoundCategory.PLAYERS, 1.0F, Helpers.getRandomPitch());
		entity.func_184185_a(soundevent, 1.0F, Helpers.getRandomPitch());
	}
	
	@Override
	public void finish(LivingEntity entity)
	{
		// Coordinates saved for this entity by the server-side initial call; otherwise the last
		// saved coordinates, or zeros if none has run on this instance.
		double[] pos = positions.remove(entity);
		if (pos == null) pos = new double[] {x, y, z};
		entity.func_70634_a(pos[0], pos[1], pos[2]);
	}
}
