/*
 * An IArmorMaterial enum whose constants carry their stats in fields; durability is derived per
 * slot from a shared base table, while every other getter returns its field as given.
 */
package com.evravan.nightmarecraft.items.armor;

import java.util.function.Supplier;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.common.util.Lazy;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

/**
 * The mod's armor materials. HOLY (the Holy and Hoby sets, and the flippers) is far above
 * netherite. The name is namespaced, so the default armor texture is looked up under
 * nightmarecraft:textures/models/armor/.
 */
public enum NightmareArmorMaterial implements IArmorMaterial {
	/**
	 * Arguments in order: name, durability factor, protection per slot (FEET, LEGS, CHEST, HEAD),
	 * enchantability, equip sound, toughness, knockback resistance, repair ingredient.
	 */
	HOLY("nightmarecraft:holy", 99999, new int[]{6, 12, 16, 6}, 40, SoundEvents.field_232687_ie_, 6.0F, 0.2F, () -> Ingredient.func_199804_a(Items.field_234759_km_));

	/**
	 * Base durability per slot, in slot index order (FEET, LEGS, CHEST, HEAD); multiplied by
	 * maxDamageFactor.
	 */
	private static final int[] BASE_DURABILITY = new int[]{13, 15, 16, 11};

	private final String name;
	private final int maxDamageFactor;
	private final int[] damageReduction;
	private final int enchantability;
	private final SoundEvent soundEvent;
	private final float toughness;
	private final float knockbackResistance;
	private final Lazy<Ingredient> repairMaterial;

	NightmareArmorMaterial(String name, int maxDamageFactor, int[] damageReduction, int enchantability, SoundEvent soundEvent, float toughness, float knockbackResistance, Supplier<Ingredient> repairMaterial) {
		this.name = name;
		this.maxDamageFactor = maxDamageFactor;
		this.damageReduction = damageReduction;
		this.enchantability = enchantability;
		this.soundEvent = soundEvent;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
		// Lazy builds the ingredient, and reads the Items field, on the first repair check rather
		// than when the enum loads.
		this.repairMaterial = Lazy.of(repairMaterial);
	}

	@Override
	public int func_200896_a(EquipmentSlotType slot) {
		// Base for the slot times the factor; for HOLY, chest gives 16 * 99999 = 1599984 and head
		// 11 * 99999 = 1099989.
		return BASE_DURABILITY[slot.func_188454_b()] * this.maxDamageFactor;
	}

	@Override
	public int func_200902_b(EquipmentSlotType slot) {
		// Indexed like BASE_DURABILITY, so HOLY gives FEET 6, LEGS 12, CHEST 16, HEAD 6.
		return this.damageReduction[slot.func_188454_b()];
	}

	@Override
	public int func_200900_a() {
		return this.enchantability;
	}

	@Override
	public SoundEvent func_200899_b() {
		return this.soundEvent;
	}

	@Override
	public Ingredient func_200898_c() {
		return this.repairMaterial.get();
	}

	@Override
	public String func_200897_d() {
		return this.name;
	}

	@Override
	public float func_200901_e() {
		return this.toughness;
	}

	@Override
	public float func_230304_f_() {
		// Counted per piece: 0.2 on each of the four pieces adds up to 0.8 for a full set.
		return this.knockbackResistance;
	}
}
