// Stand-in for Minecraft 1.16.5: ArmorMaterial (the vanilla armour materials).
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;

public enum ArmorMaterial implements IArmorMaterial {
	LEATHER("leather", 5, new int[]{1, 2, 3, 1}, 15, 0.0F, 0.0F),
	CHAIN("chainmail", 15, new int[]{1, 4, 5, 2}, 12, 0.0F, 0.0F),
	IRON("iron", 15, new int[]{2, 5, 6, 2}, 9, 0.0F, 0.0F),
	GOLD("gold", 7, new int[]{1, 3, 5, 2}, 25, 0.0F, 0.0F),
	DIAMOND("diamond", 33, new int[]{3, 6, 8, 3}, 10, 2.0F, 0.0F),
	TURTLE("turtle", 25, new int[]{2, 5, 6, 2}, 9, 0.0F, 0.0F),
	NETHERITE("netherite", 37, new int[]{3, 6, 8, 3}, 15, 3.0F, 0.1F);

	private static final int[] MAX_DAMAGE_ARRAY = new int[]{13, 15, 16, 11};
	private final String name;
	private final int maxDamageFactor;
	private final int[] damageReductionAmountArray;
	private final int enchantability;
	private final float toughness;
	private final float knockbackResistance;

	ArmorMaterial(String name, int maxDamageFactor, int[] damageReduction, int enchantability, float toughness, float knockbackResistance) {
		this.name = name;
		this.maxDamageFactor = maxDamageFactor;
		this.damageReductionAmountArray = damageReduction;
		this.enchantability = enchantability;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
	}

	public int func_200896_a(EquipmentSlotType slotIn) { return MAX_DAMAGE_ARRAY[slotIn.func_188454_b()] * this.maxDamageFactor; }
	public int func_200902_b(EquipmentSlotType slotIn) { return this.damageReductionAmountArray[slotIn.func_188454_b()]; }
	public int func_200900_a() { return enchantability; }
	/**
	 * No equip sound here; Minecraft gives each material its own.
	 */
	public SoundEvent func_200899_b() { return null; }
	/**
	 * All materials here have the empty ingredient; in Minecraft each has its own repair item,
	 * such as leather for LEATHER.
	 */
	public Ingredient func_200898_c() { return Ingredient.field_193370_a; }
	public String func_200897_d() { return name; }
	public float func_200901_e() { return toughness; }
	public float func_230304_f_() { return knockbackResistance; }
}
