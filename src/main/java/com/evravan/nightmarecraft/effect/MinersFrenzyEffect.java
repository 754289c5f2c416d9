/*
 * A tiered CustomEffect that scales its attribute modifiers by tier plus one and keeps only the
 * strongest tier on an entity. initial removes lower tiers already present, and the
 * blockLowerLevels listener denies applying a tier below the current one. The applyHaste listener
 * reads the tier through getMinersFrenzy to pick a break-speed factor, and hasMinersFrenzy guards
 * both listeners.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModEffects;

import java.util.ArrayList;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinersFrenzyEffect extends CustomEffect
{
	static String OG_FORTUNE_KEY = "nightmarecraft:ogfortunelevel";
	
	/**
	 * Strength rank of this instance; a higher tier removes and blocks lower ones.
	 */
	private final int tier;
	
	public MinersFrenzyEffect(int tier)
	{
		super(0xD9C043);
		this.tier = tier;
	}
	
	@Override
	public double func_111183_a(int amplifier, AttributeModifier modifier)
	{
		// The modifier's base amount is multiplied by tier plus one, so tier 2 triples it; the
		// amplifier is ignored.
		return modifier.func_111164_d() * (tier + 1);
	}
	
	@Override
	public boolean func_76397_a(int duration, int amplifier)
	{
		int k = 10;
		// True when duration is 9, 19, 29 and so on, once every 10 values.
		return (duration + 1) % k == 0;
	}
	
	@Override
	public void initial(LivingEntity entityLivingBaseIn)
	{
		// Drop any weaker frenzy tiers in favour of this one
		ArrayList<MinersFrenzyEffect> toRemove = new ArrayList<>();
		entityLivingBaseIn.func_70651_bq().forEach(effect -> {
			if (effect.func_188419_a() instanceof MinersFrenzyEffect)
				if (((MinersFrenzyEffect) effect.func_188419_a()).tier < tier)
					toRemove.add((MinersFrenzyEffect) effect.func_188419_a());
		});
		// Removal runs after the loop, not inside forEach, so the collection being iterated is not
		// modified during iteration. Only strictly lower tiers are removed; an equal tier stays.
		toRemove.forEach(entityLivingBaseIn::func_195063_d);
	}
	
	@SubscribeEvent
	public static void blockLowerLevels(PotionEvent.PotionApplicableEvent event)
	{
		Effect potion = event.getPotionEffect().func_188419_a();
		
		// An equal or higher tier passes; only a tier strictly below the one getMinersFrenzy
		// reports is denied.
		if (potion instanceof MinersFrenzyEffect && hasMinersFrenzy(event.getEntityLiving()))
			if (((MinersFrenzyEffect) potion).tier < getMinersFrenzy(event.getEntityLiving()))
				event.setResult(Event.Result.DENY);
	}
	
	private static boolean hasMinersFrenzy(LivingEntity entityLivingBaseIn)
	{
		return entityLivingBaseIn.func_70651_bq().stream().anyMatch(effectInstance -> effectInstance.func_188419_a() instanceof MinersFrenzyEffect);
	}
	
	public static int getMinersFrenzy(LivingEntity entityLivingBaseIn)
	{
		// Checks the registered tiers from highest down, so when several are active the strongest
		// is returned, as 3 to 0.
		if (entityLivingBaseIn.func_70660_b(ModEffects.MINERS_FRENZY_4.get()) != null) return 3;
		if (entityLivingBaseIn.func_70660_b(ModEffects.MINERS_FRENZY_3.get()) != null) return 2;
		if (entityLivingBaseIn.func_70660_b(ModEffects.MINERS_FRENZY_2.get()) != null) return 1;
		if (entityLivingBaseIn.func_70660_b(ModEffects.MINERS_FRENZY_1.get()) != null) return 0;
		
		// Fallback for any other MinersFrenzyEffect instance returns its tier. It yields 0 when
		// none is active, so callers use hasMinersFrenzy to tell no effect from tier 0.
		return entityLivingBaseIn.func_70651_bq().stream().filter(effectInstance -> effectInstance.func_188419_a() instanceof MinersFrenzyEffect).map(EffectInstance::func_188419_a).map(MinersFrenzyEffect.class::cast).map(it -> it.tier).findFirst().orElse(0);
	}
	
	@SubscribeEvent
	public static void applyHaste(PlayerEvent.BreakSpeed event)
	{
		LivingEntity entityLivingBase = event.getPlayer();
		if (hasMinersFrenzy(entityLivingBase))
		{
			int level = getMinersFrenzy(entityLivingBase) + 1;
			
			double mod;
			
			// level is tier plus one. Levels 1 and 2 give 1.15 and 1.3225, and levels 3 and 4 use
			// 1.5 to the power level, giving 3.375 and 5.0625.
			if (level == 1 || level == 2)
			{
				mod = Math.pow(1.15, level);
			}
			else
			{
				mod = Math.pow(1.5, level);
			}
			
			event.setNewSpeed((float) (event.getOriginalSpeed() * mod));
		}
	}
	
	@Override
	public boolean func_188408_i()
	{
		return true;
	}
}
