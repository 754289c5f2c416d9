package com.evravan.nightmarecraft.items.equipment;

import java.util.function.Supplier;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.common.util.Lazy;

/**
 * The mod's tool tiers. HOLY is far above netherite: it mines every block a pickaxe can (the AOE
 * tools take its harvest level as their cap), lasts almost forever and enchants well. The Holy
 * tools are built with setNoRepair; the repair material only matters for an anvil check.
 */
public enum NightmareItemTier implements IItemTier {
	HOLY(10, 999999, 30.0F, 30.0F, 40, () -> Ingredient.func_199804_a(Items.field_234759_km_));

	private final int harvestLevel;
	private final int maxUses;
	private final float efficiency;
	private final float attackDamage;
	private final int enchantability;
	private final Lazy<Ingredient> repairMaterial;

	NightmareItemTier(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability, Supplier<Ingredient> repairMaterial) {
		this.harvestLevel = harvestLevel;
		this.maxUses = maxUses;
		this.efficiency = efficiency;
		this.attackDamage = attackDamage;
		this.enchantability = enchantability;
		this.repairMaterial = Lazy.of(repairMaterial);
	}

	@Override
	public int func_200926_a() {
		return this.maxUses;
	}

	@Override
	public float func_200928_b() {
		return this.efficiency;
	}

	@Override
	public float func_200929_c() {
		return this.attackDamage;
	}

	@Override
	public int func_200925_d() {
		return this.harvestLevel;
	}

	@Override
	public int func_200927_e() {
		return this.enchantability;
	}

	@Override
	public Ingredient func_200924_f() {
		return this.repairMaterial.get();
	}
}
