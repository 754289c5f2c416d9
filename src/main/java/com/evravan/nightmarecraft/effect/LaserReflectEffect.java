package com.evravan.nightmarecraft.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

/**
 * This class sets only a neutral type and colour and has no behaviour of its own.
 */
public class LaserReflectEffect extends Effect
{
	public LaserReflectEffect(int liquidColorIn)
	{
		super(EffectType.NEUTRAL, liquidColorIn);
	}
}
