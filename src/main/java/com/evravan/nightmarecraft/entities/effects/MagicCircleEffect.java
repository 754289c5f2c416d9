/*
 * Spawns amount magic circle entities owned by a totem, all at start, each paired by index with a
 * looping sound from EyeEvilTotemEntity. Each update call turns the formation by speed radians in
 * the negative direction. The circles are spaced evenly on a horizontal circle of the current
 * radius around start. Sounds follow their circles while they should keep playing for the given
 * time left. isDone is true only once func_70089_S is false for every circle, and remove applies
 * func_241204_bJ_ to each.
 */
package com.evravan.nightmarecraft.entities.effects;

import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.entities.other.MagicCircleEntity;
import com.evravan.nightmarecraft.entities.sounds.LoopingSound;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class MagicCircleEffect
{
	private World world;
	private Vector3d start;
	private float speed = 0;
	private float angle = 0;
	private float radius = 1.0F;
	private int amount = 0;
	private double angleOffset = 0;
	private List<MagicCircleEntity> circles = new ArrayList<MagicCircleEntity>();
	private List<LoopingSound> circlesSounds = new ArrayList<LoopingSound>();
	
	public MagicCircleEffect(World world, EyeEvilTotemEntity caster, Vector3d start, int amount, float size, float speed, Vector3d color)
	{
		this.world = world;
		this.start = start;
		this.speed = speed;
		this.amount = amount;
		// Even spacing: amount 4 gives pi/2 between circles; amount 0 divides to infinity but then
		// every loop runs zero times.
		this.angleOffset = (2 * Math.PI) / (double)amount;
		for(int i = 0; i < amount; i++)
		{
			MagicCircleEntity circle = new MagicCircleEntity(ModEntityTypes.MAGIC_CIRCLE.get(), world);
			circle.setOwner(caster);
			circle.setSize(size);
			circle.setColor(color);
			// All circles begin stacked on the center; the first update spreads them out.
			circle.func_70107_b(start.func_82615_a(), start.func_82617_b(), start.func_82616_c());
			circles.add(circle);
			world.func_217376_c(circle);
			
			circlesSounds.add(EyeEvilTotemEntity.generateCircleSound());
		}
	}
	
	public void setRadius(float radius)
	{
		this.radius = radius;
	}
	
    public void setStart(Vector3d start)
    {
        this.start = start;
    }
    
	public void update(int timeLeft)
	{
		angle -= speed;
		// Index i matches in both lists because they are filled together in the constructor.
		for(int i = 0; i < amount; i++)
		{
			
			// Circle i sits at angle + i*angleOffset; with radius 2 and that sum at 0, it is
			// offset (+2, 0) in x and z.
			float posX = (float)Math.cos(angle + (angleOffset * i)) * radius;
			float posZ = (float)Math.sin(angle + (angleOffset * i)) * radius;
			circles.get(i).func_70634_a(start.func_82615_a() + posX, start.func_82617_b(), start.func_82616_c() + posZ);
			Vector3d pos = new Vector3d(start.func_82615_a() + posX, start.func_82617_b(), start.func_82616_c() + posZ);
			
			// A sound is only moved and updated while shouldContinueToPlay(timeLeft) holds for it.
			if(circlesSounds.get(i).shouldContinueToPlay(timeLeft))
			{
				circlesSounds.get(i).setPos(pos);
				circlesSounds.get(i).update(world);
			}
		}
	}
	
	public boolean isDone()
	{
		for(int i = 0; i < amount; i++)
		{
			if(circles.get(i).func_70089_S())
			{
				return false;
			}
		}
		return true;
	}
	
	public void remove()
	{
		for(int i = 0; i < amount; i++)
		{
			circles.get(i).func_241204_bJ_();
		}
	}
}
