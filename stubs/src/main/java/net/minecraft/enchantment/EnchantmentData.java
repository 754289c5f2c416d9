// Stand-in for Minecraft 1.16.5: EnchantmentData (an enchantment and its level).
package net.minecraft.enchantment;

public class EnchantmentData {
	/** enchantment */
	public final Enchantment field_76302_b;
	/** enchantmentLevel */
	public final int field_76303_c;

	public EnchantmentData(Enchantment enchantmentObj, int enchLevel) {
		this.field_76302_b = enchantmentObj;
		this.field_76303_c = enchLevel;
	}
}
