/*
 * Static helpers that spray particles around a point or an entity. starIn scatters amount
 * particles in a cube of half-width radius and sends each toward the center. starOut emits all of
 * them from the center outward along random directions. aroundEntity scatters them inside the
 * entity's bounding box scaled by inflate, all with one fixed velocity.
 */
package com.evravan.nightmarecraft.entities.effects;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ParticlesEffect
{
	public static void starIn(World world, Random rand, IParticleData particle, double x, double y, double z, double v, int amount, double radius)
	{
	    for(int i = 0; i < amount; i++)
	    {
	    	// Each coordinate is uniform in [-radius, radius) around the center, so points fill a
	    	// cube rather than a sphere.
	    	double px = (rand.nextDouble() * 2 - 1) * radius + x;
	    	double py = (rand.nextDouble() * 2 - 1) * radius + y;
	    	double pz = (rand.nextDouble() * 2 - 1) * radius + z;
	    	// Normalizing then scaling by v gives every particle speed v, whatever its distance
	    	// from the center.
	    	Vector3d velocity = new Vector3d(x - px, y - py, z - pz).func_72432_b().func_186678_a(v);
	    	world.func_195594_a(particle, px, py, pz, velocity.field_72450_a, velocity.field_72448_b, velocity.field_72449_c);
	    }
	}
	
	public static void starOut(World world, Random rand, IParticleData particle, double x, double y, double z, double v, int amount, double radius)
	{
	    for(int i = 0; i < amount; i++)
	    {
	    	double px = (rand.nextDouble() * 2 - 1) * radius + x;
	    	double py = (rand.nextDouble() * 2 - 1) * radius + y;
	    	double pz = (rand.nextDouble() * 2 - 1) * radius + z;
	    	Vector3d velocity = new Vector3d(px - x, py - y, pz - z).func_72432_b().func_186678_a(v);
	    	// Every particle starts at the center; the random point only sets its direction.
	    	world.func_195594_a(particle, x, y, z, velocity.field_72450_a, velocity.field_72448_b, velocity.field_72449_c);
	    }
	}
	
	public static void aroundEntity(World world, Random rand, IParticleData particle, LivingEntity entity, double vx, double vy, double vz, int amount, double inflate)
	{
		AxisAlignedBB box = entity.func_174813_aQ();
        // Box size times inflate; with width 0.6 and inflate 1.5, x offsets fall in [-0.45, 0.45).
        double sx = (box.field_72336_d - box.field_72340_a) * inflate;
        double sy = (box.field_72337_e - box.field_72338_b) * inflate;
        double sz = (box.field_72334_f - box.field_72339_c) * inflate;

        for(int i = 0; i < amount; i++)
        {
        	// Offsets are centred on the coordinates from func_226277_ct_, func_226278_cu_ and
        	// func_226281_cx_, not on the box midpoint.
        	double x = entity.func_226277_ct_() + rand.nextDouble() * sx - sx / 2;
            double y = entity.func_226278_cu_() + rand.nextDouble() * sy - sy / 2;
            double z = entity.func_226281_cx_() + rand.nextDouble() * sz - sz / 2;
            world.func_195594_a(particle, x, y, z, vx, vy, vz);
        }
	}
}
