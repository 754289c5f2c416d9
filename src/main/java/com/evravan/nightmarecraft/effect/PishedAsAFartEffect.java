/*
 * A harmful Effect that, for players, applies Effects.field_76421_d and Effects.field_76440_q for
 * 22 each. Their amplifier is chosen from the remaining duration of its own ModEffects entry.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;

public class PishedAsAFartEffect extends Effect
{
	public PishedAsAFartEffect()
	{
		super(EffectType.HARMFUL, 0x7BAB52);
	}
	
	@Override
	public void func_76394_a(LivingEntity entityLivingBaseIn, int amplifier)
	{
		if (entityLivingBaseIn instanceof PlayerEntity)
		{
			// Side effects grow stronger the longer the effect still lasts
			int duration = entityLivingBaseIn.func_70660_b(ModEffects.PISHED_AS_A_FART.get()).func_76459_b();
			int effectAmplifier = 0;
			// A remaining duration of 400 or less gives 0, 401 to 1400 gives 1, and above 1400
			// gives 2.
			if (duration <= 20 * 20)
			{
				effectAmplifier = 0;
			}
			else if (duration <= 1400)
			{
				effectAmplifier = 1;
			}
			else
			{
				effectAmplifier = 2;
			}
			
			// Duration 22 is two more than the interval of 20 that func_76397_a uses at amplifier
			// 0.
			entityLivingBaseIn.func_195064_c(new EffectInstance(Effects.field_76421_d, 22, effectAmplifier));
			entityLivingBaseIn.func_195064_c(new EffectInstance(Effects.field_76440_q, 22, effectAmplifier));
		}
	}
	
	@Override
	public boolean func_76397_a(int duration, int amplifier)
	{
		// The interval halves per amplifier: 20, 10, 5, 2, 1, then 0 from amplifier 5 on, where
		// the else branch returns true for every duration.
		int i = 20 >> amplifier;
		
		if (i > 0)
		{
			return duration % i == 0;
		}
		else
		{
			return true;
		}
	}
}
