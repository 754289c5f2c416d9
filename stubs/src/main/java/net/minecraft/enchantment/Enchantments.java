// Stand-in for Minecraft 1.16.5: Enchantments (the vanilla enchantments the mod names).
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;

public class Enchantments {
	/** PROTECTION */
	public static final Enchantment field_180310_c = register("protection", Enchantment.Rarity.COMMON, EnchantmentType.ARMOR, new EquipmentSlotType[]{EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET}, 4, false);
	/** FIRE_PROTECTION */
	public static final Enchantment field_77329_d = register("fire_protection", Enchantment.Rarity.UNCOMMON, EnchantmentType.ARMOR, new EquipmentSlotType[]{EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET}, 4, false);
	/** BLAST_PROTECTION */
	public static final Enchantment field_185297_d = register("blast_protection", Enchantment.Rarity.RARE, EnchantmentType.ARMOR, new EquipmentSlotType[]{EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET}, 4, false);
	/** PROJECTILE_PROTECTION */
	public static final Enchantment field_180308_g = register("projectile_protection", Enchantment.Rarity.UNCOMMON, EnchantmentType.ARMOR, new EquipmentSlotType[]{EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET}, 4, false);
	/** THORNS */
	public static final Enchantment field_92091_k = register("thorns", Enchantment.Rarity.VERY_RARE, EnchantmentType.ARMOR_CHEST, new EquipmentSlotType[]{EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET}, 3, false);
	/** SHARPNESS */
	public static final Enchantment field_185302_k = register("sharpness", Enchantment.Rarity.COMMON, EnchantmentType.WEAPON, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 5, false);
	/** BANE_OF_ARTHROPODS */
	public static final Enchantment field_180312_n = register("bane_of_arthropods", Enchantment.Rarity.UNCOMMON, EnchantmentType.WEAPON, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 5, false);
	/** LOOTING */
	public static final Enchantment field_185304_p = register("looting", Enchantment.Rarity.RARE, EnchantmentType.WEAPON, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 3, false);
	/** SWEEPING */
	public static final Enchantment field_191530_r = register("sweeping", Enchantment.Rarity.RARE, EnchantmentType.WEAPON, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 3, false);
	/** EFFICIENCY */
	public static final Enchantment field_185305_q = register("efficiency", Enchantment.Rarity.COMMON, EnchantmentType.DIGGER, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 5, false);
	/** SILK_TOUCH */
	public static final Enchantment field_185306_r = register("silk_touch", Enchantment.Rarity.VERY_RARE, EnchantmentType.DIGGER, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 1, false);
	/** UNBREAKING */
	public static final Enchantment field_185307_s = register("unbreaking", Enchantment.Rarity.UNCOMMON, EnchantmentType.BREAKABLE, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 3, false);
	/** FORTUNE */
	public static final Enchantment field_185308_t = register("fortune", Enchantment.Rarity.RARE, EnchantmentType.DIGGER, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 3, false);
	/** POWER */
	public static final Enchantment field_185309_u = register("power", Enchantment.Rarity.COMMON, EnchantmentType.BOW, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 5, false);
	/** PUNCH */
	public static final Enchantment field_185310_v = register("punch", Enchantment.Rarity.RARE, EnchantmentType.BOW, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 2, false);
	/** FLAME */
	public static final Enchantment field_185311_w = register("flame", Enchantment.Rarity.RARE, EnchantmentType.BOW, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 1, false);
	/** INFINITY */
	public static final Enchantment field_185312_x = register("infinity", Enchantment.Rarity.VERY_RARE, EnchantmentType.BOW, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 1, false);
	/** MULTISHOT */
	public static final Enchantment field_222192_G = register("multishot", Enchantment.Rarity.RARE, EnchantmentType.CROSSBOW, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 1, false);
	/** PIERCING */
	public static final Enchantment field_222194_I = register("piercing", Enchantment.Rarity.COMMON, EnchantmentType.CROSSBOW, new EquipmentSlotType[]{EquipmentSlotType.MAINHAND}, 4, false);
	/** MENDING */
	public static final Enchantment field_185296_A = register("mending", Enchantment.Rarity.RARE, EnchantmentType.BREAKABLE, EquipmentSlotType.values(), 1, false);
	/** VANISHING_CURSE */
	public static final Enchantment field_190940_C = register("vanishing_curse", Enchantment.Rarity.VERY_RARE, EnchantmentType.VANISHABLE, EquipmentSlotType.values(), 1, true);

	private static Enchantment register(String name, Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots, final int maxLevel, final boolean curse) {
		// Every enchantment here is an anonymous Enchantment that overrides only its max level and
		// curse flag, where the game builds protection, sharpness, looting and most others from
		// their own subclasses; so none here is a ProtectionEnchantment, each takes its
		// protection, damage bonus and conflicts from Enchantment alone, and mending and the curse
		// of vanishing do not override the treasure check as the game's do.
		Enchantment enchantment = new Enchantment(rarity, type, slots) {
			@Override
			public int func_77325_b() {
				return maxLevel;
			}

			@Override
			public boolean func_190936_d() {
				return curse;
			}
		};
		enchantment.setRegistryName("minecraft", name);
		net.minecraftforge.registries.ForgeRegistries.ENCHANTMENTS.register(enchantment);
		return enchantment;
	}
}
