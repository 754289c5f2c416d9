// Stand-in for Minecraft 1.16.5: Items (the vanilla items the mod names, as real Item instances).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds vanilla items as static fields, each registered in the Forge item registry as the class
 * loads, and makes vanilla block items through vanillaBlockItem. Unlike Minecraft, fields
 * registered under their own field name hold plain Items under that name. Pumpkin, melon, cake,
 * air, string, the seeds, carrot, potato, redstone, buckets, boats and other special items are
 * plain Items. Foods set only hunger and saturation, so none has the meat flag, effects or
 * always-edible flag that some have in Minecraft. No item gets a creative tab. Every axe takes the
 * iron axe's 6.0 and -3.1, and the iron, diamond and netherite hoes take the wooden hoe's 0 and
 * -3.0.
 */
public class Items {
	/** golden_pickaxe */
	public static final PickaxeItem field_151005_D = register("golden_pickaxe", new PickaxeItem(ItemTier.GOLD, 1, -2.8F, new Item.Properties()));
	/** golden_axe */
	public static final AxeItem field_151006_E = register("golden_axe", new AxeItem(ItemTier.GOLD, 6.0F, -3.1F, new Item.Properties()));
	/** string */
	public static final Item field_151007_F = register("string", new Item(new Item.Properties()));
	/** feather */
	public static final Item field_151008_G = register("feather", new Item(new Item.Properties()));
	/** golden_sword */
	public static final SwordItem field_151010_B = register("golden_sword", new SwordItem(ItemTier.GOLD, 3, -2.4F, new Item.Properties()));
	/** golden_shovel */
	public static final ShovelItem field_151011_C = register("golden_shovel", new ShovelItem(ItemTier.GOLD, 1.5F, -3.0F, new Item.Properties()));
	/** diamond_hoe */
	public static final HoeItem field_151012_L = register("diamond_hoe", new HoeItem(ItemTier.DIAMOND, 0, -3.0F, new Item.Properties()));
	/** golden_hoe */
	public static final HoeItem field_151013_M = register("golden_hoe", new HoeItem(ItemTier.GOLD, 0, -3.0F, new Item.Properties()));
	/** wheat_seeds */
	public static final Item field_151014_N = register("wheat_seeds", new Item(new Item.Properties()));
	/** wheat */
	public static final Item field_151015_O = register("wheat", new Item(new Item.Properties()));
	/** gunpowder */
	public static final Item field_151016_H = register("gunpowder", new Item(new Item.Properties()));
	/** wooden_hoe */
	public static final HoeItem field_151017_I = register("wooden_hoe", new HoeItem(ItemTier.WOOD, 0, -3.0F, new Item.Properties()));
	/** iron_hoe */
	public static final HoeItem field_151019_K = register("iron_hoe", new HoeItem(ItemTier.IRON, 0, -3.0F, new Item.Properties()));
	/** chainmail_helmet */
	public static final ArmorItem field_151020_U = register("chainmail_helmet", new ArmorItem(ArmorMaterial.CHAIN, EquipmentSlotType.HEAD, new Item.Properties()));
	/** leather_boots */
	public static final ArmorItem field_151021_T = register("leather_boots", new ArmorItem(ArmorMaterial.LEATHER, EquipmentSlotType.FEET, new Item.Properties()));
	/** chainmail_leggings */
	public static final ArmorItem field_151022_W = register("chainmail_leggings", new ArmorItem(ArmorMaterial.CHAIN, EquipmentSlotType.LEGS, new Item.Properties()));
	/** chainmail_chestplate */
	public static final ArmorItem field_151023_V = register("chainmail_chestplate", new ArmorItem(ArmorMaterial.CHAIN, EquipmentSlotType.CHEST, new Item.Properties()));
	/** leather_helmet */
	public static final ArmorItem field_151024_Q = register("leather_helmet", new ArmorItem(ArmorMaterial.LEATHER, EquipmentSlotType.HEAD, new Item.Properties()));
	/** bread */
	public static final Item field_151025_P = register("bread", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(5).func_221454_a(0.6F).func_221453_d())));
	/** leather_leggings */
	public static final ArmorItem field_151026_S = register("leather_leggings", new ArmorItem(ArmorMaterial.LEATHER, EquipmentSlotType.LEGS, new Item.Properties()));
	/** leather_chestplate */
	public static final ArmorItem field_151027_R = register("leather_chestplate", new ArmorItem(ArmorMaterial.LEATHER, EquipmentSlotType.CHEST, new Item.Properties()));
	/** iron_helmet */
	public static final ArmorItem field_151028_Y = register("iron_helmet", new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.HEAD, new Item.Properties()));
	/** chainmail_boots */
	public static final ArmorItem field_151029_X = register("chainmail_boots", new ArmorItem(ArmorMaterial.CHAIN, EquipmentSlotType.FEET, new Item.Properties()));
	/** iron_chestplate */
	public static final ArmorItem field_151030_Z = register("iron_chestplate", new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.CHEST, new Item.Properties()));
	/** bow */
	public static final BowItem field_151031_f = register("bow", new BowItem(new Item.Properties().func_200918_c(384)));
	/** arrow */
	public static final ArrowItem field_151032_g = register("arrow", new ArrowItem(new Item.Properties()));
	/** flint_and_steel */
	public static final Item field_151033_d = register("flint_and_steel", new Item(new Item.Properties()));
	/** apple */
	public static final Item field_151034_e = register("apple", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(4).func_221454_a(0.3F).func_221453_d())));
	/** iron_pickaxe */
	public static final PickaxeItem field_151035_b = register("iron_pickaxe", new PickaxeItem(ItemTier.IRON, 1, -2.8F, new Item.Properties()));
	/** iron_axe */
	public static final AxeItem field_151036_c = register("iron_axe", new AxeItem(ItemTier.IRON, 6.0F, -3.1F, new Item.Properties()));
	/** iron_shovel */
	public static final ShovelItem field_151037_a = register("iron_shovel", new ShovelItem(ItemTier.IRON, 1.5F, -3.0F, new Item.Properties()));
	/** wooden_pickaxe */
	public static final PickaxeItem field_151039_o = register("wooden_pickaxe", new PickaxeItem(ItemTier.WOOD, 1, -2.8F, new Item.Properties()));
	/** iron_sword */
	public static final SwordItem field_151040_l = register("iron_sword", new SwordItem(ItemTier.IRON, 3, -2.4F, new Item.Properties()));
	/** wooden_sword */
	public static final SwordItem field_151041_m = register("wooden_sword", new SwordItem(ItemTier.WOOD, 3, -2.4F, new Item.Properties()));
	/** iron_ingot */
	public static final Item field_151042_j = register("iron_ingot", new Item(new Item.Properties()));
	/** gold_ingot */
	public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));
	/** coal */
	public static final Item field_151044_h = register("coal", new Item(new Item.Properties()));
	/** diamond */
	public static final Item field_151045_i = register("diamond", new Item(new Item.Properties()));
	/** diamond_pickaxe */
	public static final PickaxeItem field_151046_w = register("diamond_pickaxe", new PickaxeItem(ItemTier.DIAMOND, 1, -2.8F, new Item.Properties()));
	/** diamond_shovel */
	public static final ShovelItem field_151047_v = register("diamond_shovel", new ShovelItem(ItemTier.DIAMOND, 1.5F, -3.0F, new Item.Properties()));
	/** diamond_sword */
	public static final SwordItem field_151048_u = register("diamond_sword", new SwordItem(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
	/** stone_axe */
	public static final AxeItem field_151049_t = register("stone_axe", new AxeItem(ItemTier.STONE, 6.0F, -3.1F, new Item.Properties()));
	/** stone_pickaxe */
	public static final PickaxeItem field_151050_s = register("stone_pickaxe", new PickaxeItem(ItemTier.STONE, 1, -2.8F, new Item.Properties()));
	/** stone_sword */
	public static final SwordItem field_151052_q = register("stone_sword", new SwordItem(ItemTier.STONE, 3, -2.4F, new Item.Properties()));
	/** wooden_axe */
	public static final AxeItem field_151053_p = register("wooden_axe", new AxeItem(ItemTier.WOOD, 6.0F, -3.1F, new Item.Properties()));
	/** stick */
	public static final Item field_151055_y = register("stick", new Item(new Item.Properties()));
	/** diamond_axe */
	public static final AxeItem field_151056_x = register("diamond_axe", new AxeItem(ItemTier.DIAMOND, 6.0F, -3.1F, new Item.Properties()));
	/** name_tag */
	public static final Item field_151057_cb = register("name_tag", new Item(new Item.Properties()));
	/** lead */
	public static final Item field_151058_ca = register("lead", new Item(new Item.Properties()));
	/** ender_eye */
	public static final Item field_151061_bv = register("ender_eye", new Item(new Item.Properties()));
	/** potion */
	public static final PotionItem field_151068_bn = register("potion", new PotionItem(new Item.Properties().func_200917_a(1)));
	/** spider_eye */
	public static final Item field_151070_bp = register("spider_eye", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.8F).func_221453_d())));
	/** gold_nugget */
	public static final Item field_151074_bl = register("gold_nugget", new Item(new Item.Properties()));
	/** chicken */
	public static final Item field_151076_bf = register("chicken", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.3F).func_221453_d())));
	/** cooked_chicken */
	public static final Item field_151077_bg = register("cooked_chicken", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(6).func_221454_a(0.6F).func_221453_d())));
	/** rotten_flesh */
	public static final Item field_151078_bh = register("rotten_flesh", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(4).func_221454_a(0.1F).func_221453_d())));
	/** pumpkin_seeds */
	public static final Item field_151080_bb = register("pumpkin_seeds", new Item(new Item.Properties()));
	/** melon_seeds */
	public static final Item field_151081_bc = register("melon_seeds", new Item(new Item.Properties()));
	/** beef */
	public static final Item field_151082_bd = register("beef", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(3).func_221454_a(0.3F).func_221453_d())));
	/** cooked_beef */
	public static final Item field_151083_be = register("cooked_beef", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(8).func_221454_a(0.8F).func_221453_d())));
	/** filled_map */
	public static final FilledMapItem field_151098_aY = register("filled_map", new FilledMapItem(new Item.Properties()));
	/** sugar */
	public static final Item field_151102_aT = register("sugar", new Item(new Item.Properties()));
	/** bone */
	public static final Item field_151103_aS = register("bone", new Item(new Item.Properties()));
	/** egg */
	public static final Item field_151110_aK = register("egg", new Item(new Item.Properties()));
	/** leather */
	public static final Item field_151116_aA = register("leather", new Item(new Item.Properties()));
	/** paper */
	public static final Item field_151121_aF = register("paper", new Item(new Item.Properties()));
	/** book */
	public static final Item field_151122_aG = register("book", new BookItem(new Item.Properties()));
	/** slime_ball */
	public static final Item field_151123_aH = register("slime_ball", new Item(new Item.Properties()));
	/** oak_boat */
	public static final Item field_151124_az = register("oak_boat", new Item(new Item.Properties()));
	/** quartz */
	public static final Item field_151128_bU = register("quartz", new Item(new Item.Properties()));
	/** lava_bucket */
	public static final Item field_151129_at = register("lava_bucket", new Item(new Item.Properties()));
	/** water_bucket */
	public static final Item field_151131_as = register("water_bucket", new Item(new Item.Properties()));
	/** bucket */
	public static final Item field_151133_ar = register("bucket", new Item(new Item.Properties()));
	/** enchanted_book */
	public static final EnchantedBookItem field_151134_bR = register("enchanted_book", new EnchantedBookItem(new Item.Properties().func_200917_a(1).func_208103_a(Rarity.UNCOMMON)));
	/** redstone */
	public static final Item field_151137_ax = register("redstone", new Item(new Item.Properties()));
	/** saddle */
	public static final Item field_151141_av = register("saddle", new Item(new Item.Properties()));
	/** flint */
	public static final Item field_151145_ak = register("flint", new Item(new Item.Properties()));
	/** carrot_on_a_stick */
	public static final Item field_151146_bM = register("carrot_on_a_stick", new Item(new Item.Properties()));
	/** porkchop */
	public static final Item field_151147_al = register("porkchop", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(3).func_221454_a(0.3F).func_221453_d())));
	/** golden_leggings */
	public static final ArmorItem field_151149_ai = register("golden_leggings", new ArmorItem(ArmorMaterial.GOLD, EquipmentSlotType.LEGS, new Item.Properties()));
	/** golden_carrot */
	public static final Item field_151150_bK = register("golden_carrot", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(6).func_221454_a(1.2F).func_221453_d())));
	/** golden_boots */
	public static final ArmorItem field_151151_aj = register("golden_boots", new ArmorItem(ArmorMaterial.GOLD, EquipmentSlotType.FEET, new Item.Properties()));
	/** golden_apple */
	public static final Item field_151153_ao = register("golden_apple", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(4).func_221454_a(1.2F).func_221453_d())));
	/** nether_star */
	public static final Item field_151156_bN = register("nether_star", new Item(new Item.Properties()));
	/** cooked_porkchop */
	public static final Item field_151157_am = register("cooked_porkchop", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(8).func_221454_a(0.8F).func_221453_d())));
	/** pumpkin_pie */
	public static final Item field_151158_bO = register("pumpkin_pie", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(8).func_221454_a(0.3F).func_221453_d())));
	/** painting */
	public static final Item field_151159_an = register("painting", new Item(new Item.Properties()));
	/** diamond_helmet */
	public static final ArmorItem field_151161_ac = register("diamond_helmet", new ArmorItem(ArmorMaterial.DIAMOND, EquipmentSlotType.HEAD, new Item.Properties()));
	/** diamond_chestplate */
	public static final ArmorItem field_151163_ad = register("diamond_chestplate", new ArmorItem(ArmorMaterial.DIAMOND, EquipmentSlotType.CHEST, new Item.Properties()));
	/** written_book */
	public static final Item field_151164_bB = register("written_book", new Item(new Item.Properties()));
	/** iron_leggings */
	public static final ArmorItem field_151165_aa = register("iron_leggings", new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.LEGS, new Item.Properties()));
	/** emerald */
	public static final Item field_151166_bC = register("emerald", new Item(new Item.Properties()));
	/** iron_boots */
	public static final ArmorItem field_151167_ab = register("iron_boots", new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.FEET, new Item.Properties()));
	/** baked_potato */
	public static final Item field_151168_bH = register("baked_potato", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(5).func_221454_a(0.6F).func_221453_d())));
	/** golden_helmet */
	public static final ArmorItem field_151169_ag = register("golden_helmet", new ArmorItem(ArmorMaterial.GOLD, EquipmentSlotType.HEAD, new Item.Properties()));
	/** golden_chestplate */
	public static final ArmorItem field_151171_ah = register("golden_chestplate", new ArmorItem(ArmorMaterial.GOLD, EquipmentSlotType.CHEST, new Item.Properties()));
	/** carrot */
	public static final Item field_151172_bF = register("carrot", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(3).func_221454_a(0.6F).func_221453_d())));
	/** diamond_leggings */
	public static final ArmorItem field_151173_ae = register("diamond_leggings", new ArmorItem(ArmorMaterial.DIAMOND, EquipmentSlotType.LEGS, new Item.Properties()));
	/** potato */
	public static final Item field_151174_bG = register("potato", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221453_d())));
	/** diamond_boots */
	public static final ArmorItem field_151175_af = register("diamond_boots", new ArmorItem(ArmorMaterial.DIAMOND, EquipmentSlotType.FEET, new Item.Properties()));
	/** cooked_mutton */
	public static final Item field_179557_bn = register("cooked_mutton", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(6).func_221454_a(0.8F).func_221453_d())));
	/** mutton */
	public static final Item field_179561_bm = register("mutton", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.3F).func_221453_d())));
	/** spruce_boat */
	public static final Item field_185150_aH = register("spruce_boat", new Item(new Item.Properties()));
	/** birch_boat */
	public static final Item field_185151_aI = register("birch_boat", new Item(new Item.Properties()));
	/** jungle_boat */
	public static final Item field_185152_aJ = register("jungle_boat", new Item(new Item.Properties()));
	/** acacia_boat */
	public static final Item field_185153_aK = register("acacia_boat", new Item(new Item.Properties()));
	/** dark_oak_boat */
	public static final Item field_185154_aL = register("dark_oak_boat", new Item(new Item.Properties()));
	/** splash_potion */
	public static final PotionItem field_185155_bH = register("splash_potion", new PotionItem(new Item.Properties().func_200917_a(1)));
	/** lingering_potion */
	public static final PotionItem field_185156_bI = register("lingering_potion", new PotionItem(new Item.Properties().func_200917_a(1)));
	/** shield */
	public static final ShieldItem field_185159_cQ = register("shield", new ShieldItem(new Item.Properties().func_200918_c(336)));
	/** elytra */
	public static final Item field_185160_cR = register("elytra", new Item(new Item.Properties()));
	/** beetroot_seeds */
	public static final Item field_185163_cU = register("beetroot_seeds", new Item(new Item.Properties()));
	/** beetroot */
	public static final Item field_185164_cV = register("beetroot", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(1).func_221454_a(0.6F).func_221453_d())));
	/** spectral_arrow */
	public static final ArrowItem field_185166_h = register("spectral_arrow", new ArrowItem(new Item.Properties()));
	/** tipped_arrow */
	public static final TippedArrowItem field_185167_i = register("tipped_arrow", new TippedArrowItem(new Item.Properties()));
	/** totem_of_undying */
	public static final Item field_190929_cY = register("totem_of_undying", new Item(new Item.Properties()));
	/** shulker_shell */
	public static final Item field_190930_cZ = register("shulker_shell", new Item(new Item.Properties()));
	/** air */
	public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
	/** cod */
	public static final Item field_196086_aW = register("cod", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.1F).func_221453_d())));
	/** salmon */
	public static final Item field_196087_aX = register("salmon", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(2).func_221454_a(0.1F).func_221453_d())));
	/** tropical_fish */
	public static final Item field_196088_aY = register("tropical_fish", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(1).func_221454_a(0.1F).func_221453_d())));
	/** pufferfish */
	public static final Item field_196089_aZ = register("pufferfish", new Item(new Item.Properties().func_221540_a(new Food.Builder().func_221456_a(1).func_221454_a(0.1F).func_221453_d())));
	/** field_196090_ba */
	public static final Item field_196090_bA = register("field_196090_ba", new Item(new Item.Properties()));
	/** field_196091_bb */
	public static final Item field_196091_bB = register("field_196091_bb", new Item(new Item.Properties()));
	/** field_196092_bc */
	public static final Item field_196092_bC = register("field_196092_bc", new Item(new Item.Properties()));
	/** field_196093_bd */
	public static final Item field_196093_bD = register("field_196093_bd", new Item(new Item.Properties()));
	/** field_196094_be */
	public static final Item field_196094_bE = register("field_196094_be", new Item(new Item.Properties()));
	/** field_196095_bf */
	public static final Item field_196095_bF = register("field_196095_bf", new Item(new Item.Properties()));
	/** field_196096_bg */
	public static final Item field_196096_bG = register("field_196096_bg", new Item(new Item.Properties()));
	/** field_196097_bh */
	public static final Item field_196097_bH = register("field_196097_bh", new Item(new Item.Properties()));
	/** field_196098_bi */
	public static final Item field_196098_bI = register("field_196098_bi", new Item(new Item.Properties()));
	/** field_196099_bj */
	public static final Item field_196099_bJ = register("field_196099_bj", new Item(new Item.Properties()));
	/** field_196100_at */
	public static final Item field_196100_at = register("field_196100_at", new Item(new Item.Properties()));
	/** bone_meal (what a full composter gives) */
	public static final Item field_196106_bc = register("bone_meal", new Item(new Item.Properties()));
	/** lapis_lazuli (the enchanter's lapis slot) */
	public static final Item field_196128_bn = register("lapis_lazuli", new Item(new Item.Properties()));
	/** white_bed (the one bed with no "_from_white_bed" recipe): the item of the white bed block */
	public static final Item field_196140_bu = vanillaBlockItem(Blocks.field_196587_am);
	/** field_196142_bv */
	public static final Item field_196142_bv = register("field_196142_bv", new Item(new Item.Properties()));
	/** field_196144_bw */
	public static final Item field_196144_bw = register("field_196144_bw", new Item(new Item.Properties()));
	/** field_196146_bx */
	public static final Item field_196146_bx = register("field_196146_bx", new Item(new Item.Properties()));
	/** field_196148_by */
	public static final Item field_196148_by = register("field_196148_by", new Item(new Item.Properties()));
	/** field_196150_bz */
	public static final Item field_196150_bz = register("field_196150_bz", new Item(new Item.Properties()));
	/** firework_rocket */
	public static final FireworkRocketItem field_196152_dE = register("firework_rocket", new FireworkRocketItem(new Item.Properties()));
	/** firework_star */
	public static final Item field_196153_dF = register("firework_star", new Item(new Item.Properties()));
	/** charcoal (the torch recipe's "X" takes coal or it, unlocked by "has_coal" on the coals tag) */
	public static final Item field_196155_l = register("charcoal", new Item(new Item.Properties()));
	/** field_196183_dw */
	public static final Item field_196183_dw = register("field_196183_dw", new Item(new Item.Properties()));
	/** field_203184_eo */
	public static final Item field_203184_eO = register("field_203184_eo", new Item(new Item.Properties()));
	/** field_205158_fa */
	public static final Item field_205158_fa = register("field_205158_fa", new Item(new Item.Properties()));
	/** gravel (the drop Miner's Frenzy turns into flint): the item of the gravel block */
	public static final Item field_221550_C = vanillaBlockItem(Blocks.field_150351_n);
	/** iron_ore (the item of the mine_iron_ore advancement, "Mine Iron Ore"): the item of the iron ore block */
	public static final Item field_221552_E = vanillaBlockItem(Blocks.field_150366_p);
	/** field_221554_g */
	public static final Item field_221554_G = register("field_221554_g", new Item(new Item.Properties()));
	/** field_221572_y */
	public static final Item field_221572_Y = register("field_221572_y", new Item(new Item.Properties()));
	/** dirt (the block item the mud oven bakes into hardened dirt) */
	public static final Item field_221582_j = vanillaBlockItem(Blocks.field_150346_d);
	/** cobblestone (the ring of 8 hardened dirt, as craft_cobblestone says: "Craft Cobblestone from 8 Hardened Dirt"): the item of the cobblestone block */
	public static final Item field_221585_m = vanillaBlockItem(Blocks.field_150347_e);
	/** field_221586_n */
	public static final Item field_221586_n = register("field_221586_n", new Item(new Item.Properties()));
	/** field_221592_t */
	public static final Item field_221592_t = register("field_221592_t", new Item(new Item.Properties()));
	/** field_221593_u */
	public static final Item field_221593_u = register("field_221593_u", new Item(new Item.Properties()));
	/** field_221594_v */
	public static final Item field_221594_v = register("field_221594_v", new Item(new Item.Properties()));
	/** field_221595_w */
	public static final Item field_221595_w = register("field_221595_w", new Item(new Item.Properties()));
	/** field_221596_x */
	public static final Item field_221596_x = register("field_221596_x", new Item(new Item.Properties()));
	/** field_221597_y */
	public static final Item field_221597_y = register("field_221597_y", new Item(new Item.Properties()));
	/** tnt (the explosives vendor's "tnt" tier, sold there) */
	public static final Item field_221649_bM = vanillaBlockItem(Blocks.field_150335_W);
	/** field_221655_bp */
	public static final Item field_221655_bP = register("field_221655_bp", new Item(new Item.Properties()));
	/** torch ("Torches" of the requirement list) */
	public static final Item field_221657_bQ = vanillaBlockItem(Blocks.field_150478_aa);
	/** spawner (the vendor's "spawners" tier) */
	public static final Item field_221671_bX = vanillaBlockItem(Blocks.field_150474_ac);
	/** pumpkin (the nano bot "will automatically harvest them and push them away": its pushed items are pumpkin, melon, then the super, zilla and franken pumpkin and melon) */
	public static final Item field_221687_cF = register("pumpkin", new Item(new Item.Properties()));
	/** field_221690_bg */
	public static final Item field_221690_bg = register("field_221690_bg", new Item(new Item.Properties()));
	/** field_221696_bj */
	public static final Item field_221696_bj = register("field_221696_bj", new Item(new Item.Properties()));
	/** crafting_table (the icon of place_crafting_table, whose criterion places the crafting table): the item of the crafting table block */
	public static final Item field_221734_cc = vanillaBlockItem(Blocks.field_150462_ai);
	/** field_221735_dd */
	public static final Item field_221735_dD = register("field_221735_dd", new Item(new Item.Properties()));
	/** field_221737_de */
	public static final Item field_221737_dE = register("field_221737_de", new Item(new Item.Properties()));
	/** ice (the frozen layer's ice) */
	public static final Item field_221770_cu = vanillaBlockItem(Blocks.field_150432_aD);
	/** melon (the nano bot "will automatically harvest them and push them away": its pushed items are pumpkin, melon, then the super, zilla and franken pumpkin and melon) */
	public static final Item field_221794_dg = register("melon", new Item(new Item.Properties()));
	/** field_221824_dv */
	public static final Item field_221824_dv = register("field_221824_dv", new Item(new Item.Properties()));
	/** field_221844_ef */
	public static final Item field_221844_ef = register("field_221844_ef", new Item(new Item.Properties()));
	/** redstone_block (the compactor's fuel, "Uses Redstone Blocks as fuel"; the centaur garden's REDSTONE chests hold it): the item of the redstone block */
	public static final Item field_221858_em = vanillaBlockItem(Blocks.field_150451_bX);
	/** field_221862_eo */
	public static final Item field_221862_eo = register("field_221862_eo", new Item(new Item.Properties()));
	/** field_221887_gb */
	public static final Item field_221887_gB = register("field_221887_gb", new Item(new Item.Properties()));
	/** field_221889_gc */
	public static final Item field_221889_gC = register("field_221889_gc", new Item(new Item.Properties()));
	/** field_221895_gf */
	public static final Item field_221895_gF = register("field_221895_gf", new Item(new Item.Properties()));
	/** field_221896_ff */
	public static final Item field_221896_ff = register("field_221896_ff", new Item(new Item.Properties()));
	/** field_221914_fo */
	public static final Item field_221914_fo = register("field_221914_fo", new Item(new Item.Properties()));
	/** field_221970_gq */
	public static final Item field_221970_gq = register("field_221970_gq", new Item(new Item.Properties()));
	/** field_221982_gw */
	public static final Item field_221982_gw = register("field_221982_gw", new Item(new Item.Properties()));
	/** field_222017_io */
	public static final Item field_222017_iO = register("field_222017_io", new Item(new Item.Properties()));
	/** field_222065_kn */
	public static final Item field_222065_kN = register("field_222065_kn", new Item(new Item.Properties()));
	/** field_222068_kq */
	public static final Item field_222068_kQ = register("field_222068_kq", new Item(new Item.Properties()));
	/** cake (the icon of the root of the "Cakes" advancement tab) */
	public static final Item field_222070_lD = register("cake", new Item(new Item.Properties()));
	/** field_222071_kr */
	public static final Item field_222071_kr = register("field_222071_kr", new Item(new Item.Properties()));
	/** field_222086_lz */
	public static final Item field_222086_lz = register("field_222086_lz", new Item(new Item.Properties()));
	/** crossbow */
	public static final CrossbowItem field_222114_py = register("crossbow", new CrossbowItem(new Item.Properties().func_200917_a(1).func_200918_c(326)));
	/** field_234729_do_ */
	public static final Item field_234729_dO_ = register("field_234729_do_", new Item(new Item.Properties()));
	/** netherite_sword */
	public static final SwordItem field_234754_kI_ = register("netherite_sword", new SwordItem(ItemTier.NETHERITE, 3, -2.4F, new Item.Properties()));
	/** netherite_shovel */
	public static final ShovelItem field_234755_kJ_ = register("netherite_shovel", new ShovelItem(ItemTier.NETHERITE, 1.5F, -3.0F, new Item.Properties()));
	/** netherite_pickaxe */
	public static final PickaxeItem field_234756_kK_ = register("netherite_pickaxe", new PickaxeItem(ItemTier.NETHERITE, 1, -2.8F, new Item.Properties()));
	/** netherite_axe */
	public static final AxeItem field_234757_kL_ = register("netherite_axe", new AxeItem(ItemTier.NETHERITE, 6.0F, -3.1F, new Item.Properties()));
	/** netherite_hoe */
	public static final HoeItem field_234758_kU_ = register("netherite_hoe", new HoeItem(ItemTier.NETHERITE, 0, -3.0F, new Item.Properties()));
	/** netherite_ingot */
	public static final Item field_234759_km_ = register("netherite_ingot", new Item(new Item.Properties()));
	/** netherite_helmet */
	public static final ArmorItem field_234763_ls_ = register("netherite_helmet", new ArmorItem(ArmorMaterial.NETHERITE, EquipmentSlotType.HEAD, new Item.Properties()));
	/** netherite_chestplate */
	public static final ArmorItem field_234764_lt_ = register("netherite_chestplate", new ArmorItem(ArmorMaterial.NETHERITE, EquipmentSlotType.CHEST, new Item.Properties()));
	/** netherite_leggings */
	public static final ArmorItem field_234765_lu_ = register("netherite_leggings", new ArmorItem(ArmorMaterial.NETHERITE, EquipmentSlotType.LEGS, new Item.Properties()));
	/** netherite_boots */
	public static final ArmorItem field_234766_lv_ = register("netherite_boots", new ArmorItem(ArmorMaterial.NETHERITE, EquipmentSlotType.FEET, new Item.Properties()));
	/** field_234797_rz_ */
	public static final Item field_234797_rz_ = register("field_234797_rz_", new Item(new Item.Properties()));
	/** milk_bucket */
	public static final Item field_151117_aB = register("milk_bucket", new Item(new Item.Properties()));

	static {
		// Runs after every field above has registered, and makes block items for
		// minecraft-namespace blocks that Blocks.hasVanillaItem accepts; Minecraft instead creates
		// each block item in its own field initializer.
		for (Block block : ForgeRegistries.BLOCKS) {
			if ("minecraft".equals(block.getRegistryName().func_110624_b()) && Blocks.hasVanillaItem(block)) {
				vanillaBlockItem(block);
			}
		}
	}

	private static <T extends Item> T register(String name, T item) {
		item.setRegistryName("minecraft", name);
		ForgeRegistries.ITEMS.register(item);
		return item;
	}

	/** The BlockItem of a vanilla block, made on first use (Blocks makes no items of its own). */
	public static Item vanillaBlockItem(Block block) {
		synchronized (Item.field_179220_a) {
			Item item = Item.field_179220_a.get(block);
			if (item == null) {
				item = new BlockItem(block, block instanceof net.minecraft.block.ShulkerBoxBlock ? new Item.Properties().func_200917_a(1) : new Item.Properties());
				item.setRegistryName(block.getRegistryName());
				// An id already held by a plain Item above, such as pumpkin, melon or cake, keeps
				// that Item. The BlockItem made here is still returned but not registered, whereas
				// in Minecraft those items are BlockItems.
				if (!ForgeRegistries.ITEMS.containsKey(block.getRegistryName())) {
					ForgeRegistries.ITEMS.register(item);
				}
			}
			return item;
		}
	}
}
