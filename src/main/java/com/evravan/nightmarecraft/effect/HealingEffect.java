/*
 * An instant effect whose func_180793_a heals by a fixed amount and, for players, passes any
 * surplus to the HOLY_SHIELD capability.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class HealingEffect extends Effect
{
	private final float healAmount;
	
	public HealingEffect(float healAmountIn)
	{
		super(EffectType.BENEFICIAL, 0xFFFFFF);
		healAmount = healAmountIn;
	}
	
	@Override
	public boolean func_76403_b()
	{
		return true;
	}
	
	@Override
	public void func_180793_a(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entityLivingBaseIn, int amplifier, double health)
	{
		float amount = healAmount;
		final float max = entityLivingBaseIn.func_110138_aP();
		final float health_actual = entityLivingBaseIn.func_110143_aJ();
		final float health_missing = max - health_actual;
		// Healing is capped at the missing health: with max 20, health 17 and healAmount 5, it
		// heals 3 and leaves 2 for the shield.
		float to_heal = Math.min(health_missing, amount);
		
		// On DEATHMATCH maps all missing health is healed. If that is more than healAmount, amount
		// goes negative and no shield is added.
		if (Helpers.getMapType(entityLivingBaseIn.func_130014_f_()) == MapType.DEATHMATCH)
			to_heal = health_missing;
		
		entityLivingBaseIn.func_70691_i(to_heal);
		
		amount -= to_heal;
		
		if (amount > 0 && entityLivingBaseIn instanceof PlayerEntity)
		{
			// A final copy is needed because the lambda cannot capture amount, which is reassigned
			// above.
			float amount_remaining = amount;
			entityLivingBaseIn.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent((capability) -> {
				capability.addAmount(amount_remaining, false);
			});
		}
	}
}
