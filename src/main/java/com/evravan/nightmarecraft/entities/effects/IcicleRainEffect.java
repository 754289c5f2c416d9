/*
 * Drags a drop point toward a target and rains icicles from it. Each update call moves center by
 * the vector from EntityHelper.normalizeDist. On every delay-th call there is a one-in-three
 * chance to spawn a hurting icicle there, owned by the caster and given the vector (0, -0.5, 0).
 * Nothing happens while target or caster is null.
 */
package com.evravan.nightmarecraft.entities.effects;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.projectile.IcicleEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class IcicleRainEffect
{
	private World world;
	private Vector3d center;
	private LivingEntity caster;
	private LivingEntity target;
	private int delay;
	private int timer = 0;
	
	public IcicleRainEffect(World world, LivingEntity caster, LivingEntity target, Vector3d center, int delay)
	{
		this.center = center;
		this.caster = caster;
		this.target = target;
		this.delay = delay;
		this.world = world;
	}
	
	public void update()
	{
		//It will track a target's coordinates with a delay
		
		if(target == null || caster == null)
		{
			return;
		}
		timer++;
		
		//Smooth movement to the target
		Vector3d motion = EntityHelper.normalizeDist(center, target.func_213303_ch()).func_186678_a(1);
		center = center.func_178787_e(motion);
		
		// With delay 5 the roll happens on calls 5, 10, 15 and so on; a delay of zero makes the
		// modulo throw ArithmeticException.
		if(timer % delay == 0)
		{
			//Spawn icicle
			if(world.field_73012_v.nextInt(3) == 0)
			{
				IcicleEntity icicle = new IcicleEntity(ModEntityTypes.ICICLE.get(), world);
				// The 0.5 offsets are added to the moving center, which is a free vector rather
				// than a block corner.
				icicle.func_70107_b(center.func_82615_a() + 0.5, center.func_82617_b() + 0.5f, center.func_82616_c() + 0.5f);
				icicle.func_213293_j(0.0d, -0.5d, 0.0d);
				icicle.setDoesHurt(true);
				icicle.func_212361_a(caster);
				world.func_217376_c(icicle);
			}
		}
	}
}
