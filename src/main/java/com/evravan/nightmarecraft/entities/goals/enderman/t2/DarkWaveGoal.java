package com.evravan.nightmarecraft.entities.goals.enderman.t2;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManCore;
import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT2Entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Tier 2 dark wave: a ring that spreads from the enderman along the ground, growing by
 * SPEED blocks a tick up to MAX_RADIUS. Every living entity the ring front passes (other
 * endermen excepted) is hit once: damage, blindness and wither, and a push away from the
 * enderman.
 */
public class DarkWaveGoal extends Goal
{
	public static final float MAX_RADIUS = 16.0F;
	private static final float SPEED = 0.5F;
	/** Thickness of the ring front, in blocks. */
	private static final float FRONT = 1.5F;
	private static final float DAMAGE = 6.0F;

	private final EnderManT2Entity attacker;
	private final World world;
	private final Random random;

	private float radius = 0;
	private final List<LivingEntity> alreadyHit = new ArrayList<>();

	public DarkWaveGoal(EnderManT2Entity attacker)
	{
		this.attacker = attacker;
		this.world = attacker.field_70170_p;
		this.random = world.field_73012_v;
	}

	@Override
	public boolean func_75250_a()
	{
		// Rare (1 in 40 checks), only free of other actions, and only with a target within the
		// wave's reach.
		if (attacker.isDoingStuff() || random.nextInt(40) != 0) return false;
		LivingEntity target = attacker.func_70638_az();
		return target != null && attacker.func_70068_e(target) < MAX_RADIUS * MAX_RADIUS;
	}

	@Override
	public void func_75249_e()
	{
		radius = 0;
		alreadyHit.clear();
		attacker.setWave(true);
	}

	@Override
	public boolean func_75253_b()
	{
		return radius < MAX_RADIUS;
	}

	@Override
	public void func_75246_d()
	{
		radius += SPEED;
		double x = attacker.func_226277_ct_();
		double y = attacker.func_226278_cu_();
		double z = attacker.func_226281_cx_();
		AxisAlignedBB box = new AxisAlignedBB(x - radius, y - 3, z - radius, x + radius, y + 3, z + radius);
		for (LivingEntity entity : world.func_217357_a(LivingEntity.class, box))
		{
			if (entity instanceof EnderManCore || alreadyHit.contains(entity)) continue;
			double dx = entity.func_226277_ct_() - x;
			double dz = entity.func_226281_cx_() - z;
			double dist = Math.sqrt(dx * dx + dz * dz);
			// Only what the front is crossing this tick.
			if (dist > radius || dist < radius - FRONT) continue;
			alreadyHit.add(entity);
			entity.func_70097_a(DamageSource.func_76358_a(attacker), DAMAGE);
			entity.func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 0));
			entity.func_195064_c(new EffectInstance(Effects.field_82731_v, 100, 0));
			EntityHelper.knockBackEntityFromOtherEntity(attacker, entity, 1.0D, 0.4D);
		}
	}

	@Override
	public void func_75251_c()
	{
		radius = 0;
		alreadyHit.clear();
		attacker.setWave(false);
	}
}
