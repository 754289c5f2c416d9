/*
 * A ShroomEffect built with 0 that may apply Effects.field_188424_y for 200 in initial, depending
 * on two checks on the entity. func_76394_a removes that effect again, calls func_189654_d(true)
 * and zeroes the entity's vertical motion, and finish calls func_189654_d(false).
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

public class GoodYogiSporesEffect extends ShroomEffect
{
	public GoodYogiSporesEffect()
	{
		super(0);
	}
	
	@Override
	public void initial(LivingEntity entity)
	{
		if (!entity.func_203007_ba() && entity.func_233570_aj_())
		{
			entity.func_195064_c(new EffectInstance(Effects.field_188424_y, 200));
		}
	}
	
	@Override
	public void func_76394_a(LivingEntity entity, int amplifier)
	{
		// Nothing else in this method runs when the block state just below the entity's position
		// answers true to func_200132_m.
		if (entity.field_70170_p.func_180495_p(entity.func_233580_cy_().func_177977_b()).func_200132_m())
			return;
		
		if (entity.func_70644_a(Effects.field_188424_y))
		{
			entity.func_195063_d(Effects.field_188424_y);
			entity.func_189654_d(true);
		}
		
		// Only the middle motion component is set to 0; the x and z components are copied from the
		// current motion.
		entity.func_213293_j(entity.func_213322_ci().field_72450_a, 0, entity.func_213322_ci().field_72449_c);
	}
	
	@Override
	public void finish(LivingEntity entity)
	{
		entity.func_189654_d(false);
	}
}
