// Stand-in for Minecraft 1.16.5: CombatRules (how armour lowers damage).
package net.minecraft.util;

import net.minecraft.util.math.MathHelper;

public class CombatRules {
	/** getDamageAfterAbsorb: the damage less 4% a point of armour, counting the armour less the damage / (2 + toughness / 4), clamped between a fifth of the armour and 20. */
	public static float func_189427_a(float damage, float totalArmor, float toughnessAttribute) {
		float f = 2.0F + toughnessAttribute / 4.0F;
		float f1 = MathHelper.func_76131_a(totalArmor - damage / f, totalArmor * 0.2F, 20.0F);
		return damage * (1.0F - f1 / 25.0F);
	}
}
