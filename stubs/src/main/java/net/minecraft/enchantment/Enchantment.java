// Stand-in for Minecraft 1.16.5: Enchantment (rarity, item type, slots, levels and compatibility).
package net.minecraft.enchantment;

import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Maps;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment> {
	/** applicableEquipmentTypes */
	private final EquipmentSlotType[] field_185263_a;
	private final Enchantment.Rarity rarity;
	/** type */
	@Nullable
	public EnchantmentType field_77351_y;
	@Nullable
	protected String field_77350_z;

	protected Enchantment(Enchantment.Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
		this.rarity = rarityIn;
		this.field_77351_y = typeIn;
		this.field_185263_a = slots;
	}

	/** getEntityEquipment */
	public Map<EquipmentSlotType, ItemStack> func_185260_a(LivingEntity livingEntityIn) {
		Map<EquipmentSlotType, ItemStack> map = Maps.newEnumMap(EquipmentSlotType.class);
		for (EquipmentSlotType slot : this.field_185263_a) {
			ItemStack stack = livingEntityIn.func_184582_a(slot);
			if (!stack.func_190926_b()) {
				map.put(slot, stack);
			}
		}
		return map;
	}

	/** getRarity */
	public Enchantment.Rarity func_77324_c() {
		return this.rarity;
	}

	/** getMinLevel */
	public int func_77319_d() {
		return 1;
	}

	/** getMaxLevel */
	public int func_77325_b() {
		return 1;
	}

	/** getMinEnchantability */
	public int func_77321_a(int enchantmentLevel) {
		return 1 + enchantmentLevel * 10;
	}

	/** getMaxEnchantability */
	public int func_223551_b(int enchantmentLevel) {
		return this.func_77321_a(enchantmentLevel) + 5;
	}

	/** calcModifierDamage */
	public int func_77318_a(int level, DamageSource source) {
		return 0;
	}

	/** calcDamageByCreature */
	public float func_152376_a(int level, CreatureAttribute creatureType) {
		return 0.0F;
	}

	/** isCompatibleWith */
	public final boolean func_191560_c(Enchantment enchantmentIn) {
		return this.func_77326_a(enchantmentIn) && enchantmentIn.func_77326_a(this);
	}

	/** SRG name of canApplyTogether */
	protected boolean func_77326_a(Enchantment ench) {
		return this.canApplyTogether(ench);
	}

	/** canApplyTogether (mixin target) */
	protected boolean canApplyTogether(Enchantment ench) {
		return this != ench;
	}

	/** getDefaultTranslationKey */
	protected String func_209317_i() {
		if (this.field_77350_z == null) {
			net.minecraft.util.ResourceLocation id = this.getRegistryName();
			// An unregistered enchantment gets this fixed key, which differs from the fallback
			// that Minecraft's key helper gives.
			this.field_77350_z = id == null ? "enchantment.unregistered" : "enchantment." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
		}
		return this.field_77350_z;
	}

	/** getName */
	public String func_77320_a() {
		return this.func_209317_i();
	}

	/** getDisplayName */
	public ITextComponent func_200305_d(int level) {
		IFormattableTextComponent text = new TranslationTextComponent(this.func_77320_a());
		if (this.func_190936_d()) {
			text.func_240699_a_(TextFormatting.RED);
		} else {
			text.func_240699_a_(TextFormatting.GRAY);
		}
		if (level != 1 || this.func_77325_b() != 1) {
			// Appends the bare number, unlike Minecraft, which appends the translated level text,
			// such as a roman numeral.
			text.func_240702_b_(" ").func_230529_a_(new StringTextComponent(String.valueOf(level)));
		}
		return text;
	}

	/** SRG name of canApply */
	public boolean func_92089_a(ItemStack stack) {
		return this.canApply(stack);
	}

	/** canApply (mixin target) */
	public boolean canApply(ItemStack stack) {
		return this.field_77351_y != null && this.field_77351_y.func_77557_a(stack.func_77973_b());
	}

	/** onEntityDamaged */
	public void func_151368_a(LivingEntity user, Entity target, int level) {
	}

	/** onUserHurt */
	public void func_151367_b(LivingEntity user, Entity attacker, int level) {
	}

	/** isTreasureEnchantment */
	public boolean func_185261_e() {
		return false;
	}

	/** isCurse */
	public boolean func_190936_d() {
		return false;
	}

	/** SRG name of canVillagerTrade */
	public boolean func_230309_h_() {
		return this.canVillagerTrade();
	}

	/** canVillagerTrade (mixin target) */
	public boolean canVillagerTrade() {
		return true;
	}

	/** SRG name of canGenerateInLoot */
	public boolean func_230310_i_() {
		return this.canGenerateInLoot();
	}

	/** canGenerateInLoot (mixin target) */
	public boolean canGenerateInLoot() {
		return true;
	}

	/** Forge: whether this may be put on the stack at an enchanting table (mixin target) */
	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return stack.canApplyAtEnchantingTable(this);
	}

	public boolean isAllowedOnBooks() {
		return true;
	}

	public static enum Rarity {
		COMMON(10),
		UNCOMMON(5),
		RARE(2),
		VERY_RARE(1);

		private final int weight;

		Rarity(int rarityWeight) {
			this.weight = rarityWeight;
		}

		/** getWeight */
		public int func_185270_a() {
			return this.weight;
		}
	}
}
