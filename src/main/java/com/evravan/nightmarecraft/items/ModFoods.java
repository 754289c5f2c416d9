package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.item.Food;
import net.minecraft.potion.EffectInstance;

/**
 * #Nightmarecraft - ModFoods
 * <p>
 * Centralized Nightmarecraft Foods class that
 * acts as a library for food items in the game.
 */
public class ModFoods {
	
	/**
	 * Saturation gained is hunger × modifier × 2, so 5 × 0.6 × 2 = 3.
	 */
	public static final Food ENCHANTED_CAKE = (new Food.Builder()).func_221456_a(5).func_221454_a(0.6F).func_221455_b().func_221453_d();
	
	// Advanced dish food variables
	public static final Food DIVINE_DISH_1 = (new Food.Builder()).func_221456_a(4).func_221454_a(1.2F).effect(() -> new EffectInstance(ModEffects.DIVINE_DISH.get(), 6000, 0), 1.0F).func_221457_c().func_221455_b().func_221453_d();
	/**
	 * 12000 ticks is 10 minutes, at amplifier 1 (level II).
	 */
	public static final Food DIVINE_DISH_2 = (new Food.Builder()).func_221456_a(4).func_221454_a(1.2F).effect(() -> new EffectInstance(ModEffects.DIVINE_DISH.get(), 12000, 1), 1.0F).func_221457_c().func_221455_b().func_221453_d();
	/**
	 * 18000 ticks is 15 minutes, at amplifier 2 (level III).
	 */
	public static final Food DIVINE_DISH_3 = (new Food.Builder()).func_221456_a(4).func_221454_a(1.2F).effect(() -> new EffectInstance(ModEffects.DIVINE_DISH.get(), 18000, 2), 1.0F).func_221457_c().func_221455_b().func_221453_d();

	//Eatable shrooms.
	public static final Food shroom = (new Food.Builder()).func_221454_a(0.2F).func_221455_b().func_221453_d();

}
