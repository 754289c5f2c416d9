/*
 * Emits four particles per update call at the mirrored positions of a point orbiting start on a
 * horizontal circle. Each call advances the angle by speed, and every particle gets vertical speed
 * motionY. setStart must be called before update, because start has no default and is read on
 * every call.
 */
package com.evravan.nightmarecraft.entities.effects;

import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ParticleCircleEffect
{
	private World world;
	private Vector3d start;
	private IParticleData type;
	private float speed = 0;
	private float angle = 0;
	private float radius = 1.0F;
	private float motionY = 0.35f;
	
	public ParticleCircleEffect(World world, IParticleData type, float speed)
	{
		this.world = world;
		this.type = type;
		this.speed = speed;
	}
	
	public void setRadius(float radius)
	{
		this.radius = radius;
	}
	
    public void setStart(Vector3d start)
    {
        this.start = start;
    }
    
    public void setMotion(float motion)
    {
    	this.motionY = motion;
    }
    
	public void update()
	{
		// Angle keeps growing without wrapping; cos and sin handle any value.
		angle += speed;
		float posX = (float)Math.cos(angle) * radius;
		float posZ = (float)Math.sin(angle) * radius;
		// The four sign combinations place particles symmetrically about both axes; at angle pi/4
		// and radius 1 they land at (±0.707, ±0.707) around start.
		world.func_195594_a(type, posX + start.field_72450_a, start.field_72448_b, posZ + start.field_72449_c, 0, this.motionY, 0);
		world.func_195594_a(type, -posX + start.field_72450_a, start.field_72448_b, -posZ + start.field_72449_c, 0, this.motionY, 0);
		world.func_195594_a(type, -posX + start.field_72450_a, start.field_72448_b, posZ + start.field_72449_c, 0, this.motionY, 0);
		world.func_195594_a(type, posX + start.field_72450_a, start.field_72448_b, -posZ + start.field_72449_c, 0, this.motionY, 0);
	}
}
