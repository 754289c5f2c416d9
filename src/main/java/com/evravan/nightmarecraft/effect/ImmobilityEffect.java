/*
 * A harmful Effect whose constructor only forwards the given colour value and adds no behaviour.
 */
package com.evravan.nightmarecraft.effect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class ImmobilityEffect extends Effect
{
	public ImmobilityEffect(int liquidColorIn)
	{
		super(EffectType.HARMFUL, liquidColorIn);
	}
}
