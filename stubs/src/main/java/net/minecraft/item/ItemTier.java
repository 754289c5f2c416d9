// Stand-in for Minecraft 1.16.5: ItemTier (the vanilla tool materials).
package net.minecraft.item;

import net.minecraft.item.crafting.Ingredient;

/**
 * Each tier's repair ingredient is empty here, unlike Minecraft, where each tier repairs with its
 * own material.
 */
public enum ItemTier implements IItemTier {
	WOOD(0, 59, 2.0F, 0.0F, 15),
	STONE(1, 131, 4.0F, 1.0F, 5),
	IRON(2, 250, 6.0F, 2.0F, 14),
	DIAMOND(3, 1561, 8.0F, 3.0F, 10),
	GOLD(0, 32, 12.0F, 0.0F, 22),
	NETHERITE(4, 2031, 9.0F, 4.0F, 15);

	private final int harvestLevel;
	private final int maxUses;
	private final float efficiency;
	private final float attackDamage;
	private final int enchantability;

	ItemTier(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
		this.harvestLevel = harvestLevel;
		this.maxUses = maxUses;
		this.efficiency = efficiency;
		this.attackDamage = attackDamage;
		this.enchantability = enchantability;
	}

	public int func_200926_a() { return maxUses; }
	public float func_200928_b() { return efficiency; }
	public float func_200929_c() { return attackDamage; }
	public int func_200925_d() { return harvestLevel; }
	public int func_200927_e() { return enchantability; }
	public Ingredient func_200924_f() { return Ingredient.field_193370_a; }
}
