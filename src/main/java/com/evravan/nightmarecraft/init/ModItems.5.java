package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.items.armor.HolyArmorItem;
import com.evravan.nightmarecraft.items.armor.NightmareArmorMaterial;
import com.evravan.nightmarecraft.items.equipment.NightmareItemTier;
import com.evravan.nightmarecraft.items.tools.HolyAxeItem;
import com.evravan.nightmarecraft.items.tools.HolyHoeItem;
import com.evravan.nightmarecraft.items.tools.HolyPickaxeItem;
import com.evravan.nightmarecraft.items.tools.HolyShovelItem;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.item.SwordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each lambda passed to ITEMS.register runs when Forge fires the item registry event, not when
 * this class loads. Each RegistryObject holds its item only after that event.
 */
public class ModItems {

	/**
	 * Every name registered below becomes an id in this namespace, such as
	 * nightmarecraft:holy_sword. Names must be lowercase and unique within it, and a duplicate
	 * name is rejected at registration.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nightmarecraft");
	
	
	
	// The sword suppliers use the qualified name because they refer to the field being initialized
	public static final RegistryObject<SwordItem> HOLY_SWORD = ITEMS.register("holy_sword", () -> new SwordItem(NightmareItemTier.HOLY, 10000, -2.4f, swordProps("holy_sword", () -> ModItems.HOLY_SWORD.get())));
    /**
     * The speed value is added to the player's base attack speed of 4.0, so -0.1f gives 3.9 swings
     * per second against 1.6 for HOLY_SWORD's -2.4f. Damage is 1 plus the HOLY tier's bonus,
     * against 10000 plus that bonus for HOLY_SWORD.
     */
    public static final RegistryObject<SwordItem> HOBY_SWORD = ITEMS.register("hoby_sword", () -> new SwordItem(NightmareItemTier.HOLY, 1, -0.1f, swordProps("hoby_sword", () -> ModItems.HOBY_SWORD.get())));
	
	//Holy Armor
	public static final RegistryObject<HolyArmorItem> HOLY_HELMET = ITEMS.register("holy_helmet", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.HEAD, (mainTab()).setNoRepair()));
	/**
	 * setNoRepair is applied to every armor piece here, so none of them can be repaired.
	 */
	public static final RegistryObject<HolyArmorItem> HOLY_CHESTPLATE = ITEMS.register("holy_chestplate", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.CHEST, (mainTab()).setNoRepair()));
	public static final RegistryObject<HolyArmorItem> HOLY_GREAVES = ITEMS.register("holy_greaves", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.LEGS, (mainTab()).setNoRepair()));
	public static final RegistryObject<HolyArmorItem> HOLY_BOOTS = ITEMS.register("holy_boots", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.FEET, (mainTab()).setNoRepair()));
	
	//Hoby Armor
	public static final RegistryObject<HolyArmorItem> HOBY_HELMET = ITEMS.register("hoby_helmet", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.HEAD, (mainTab()).setNoRepair()));
	/**
	 * The Hoby armor uses the same NightmareArmorMaterial.HOLY and slots as the Holy set, so the
	 * two sets differ only in their registry names.
	 */
	public static final RegistryObject<HolyArmorItem> HOBY_CHESTPLATE = ITEMS.register("hoby_chestplate", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.CHEST, (mainTab()).setNoRepair()));
	public static final RegistryObject<HolyArmorItem> HOBY_GREAVES = ITEMS.register("hoby_greaves", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.LEGS, (mainTab()).setNoRepair()));
	public static final RegistryObject<HolyArmorItem> HOBY_BOOTS = ITEMS.register("hoby_boots", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.FEET, (mainTab()).setNoRepair()));
	
	//Holy Pick
	public static final RegistryObject<PickaxeItem> HOLY_PICKAXE = ITEMS.register("holy_pickaxe", () -> new HolyPickaxeItem(NightmareItemTier.HOLY, 1, -2.8f, swordProps("holy_pickaxe", () -> HOLY_SWORD.get()).setNoRepair()));
	
	//Hoby Pick
	public static final RegistryObject<PickaxeItem> HOBY_PICKAXE = ITEMS.register("hoby_pickaxe", () -> new HolyPickaxeItem(NightmareItemTier.HOLY, 1, -0.1f, swordProps("hoby_pickaxe", () -> HOBY_SWORD.get()).setNoRepair()));
	
	//Holy Shovel
	public static final RegistryObject<ShovelItem> HOLY_SHOVEL = ITEMS.register("holy_shovel", () -> new HolyShovelItem(NightmareItemTier.HOLY, 1.7f, -3f, swordProps("holy_shovel", () -> HOLY_SWORD.get()).setNoRepair()));

	//Holy Axe
	public static final RegistryObject<AxeItem> HOLY_AXE = ITEMS.register("holy_axe", () -> new HolyAxeItem(NightmareItemTier.HOLY, 5.25f, -3f, swordProps("holy_axe", () -> HOLY_SWORD.get()).setNoRepair()));

	//Holy Hoe
	public static final RegistryObject<HoeItem> HOLY_HOE = ITEMS.register("holy_hoe", () -> new HolyHoeItem(NightmareItemTier.HOLY, -3, 0f, swordProps("holy_hoe", () -> HOLY_SWORD.get()).setNoRepair()));



	/**
	 * ForgeSpawnEggItem takes the entity type as a supplier, so the entity types do not have to be
	 * registered before this item. The two ints are the egg's base and spot colours as 0xRRGGBB;
	 * 0xF6FF00 is red 246, green 255, blue 0.
	 */
	public static final RegistryObject<SpawnEggItem> PEGASUS_SPAWN_EGG = ITEMS.register("pegasus_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.PEGASUS, 0xF6FF00, 0x004CFF, neutralEggProps()));
	/**
	 * Eggs are grouped by which property helper they use: hostileEggProps for hostile mobs,
	 * neutralEggProps for passive animals and npcEggProps for NPCs and vendors.
	 */
	public static final RegistryObject<SpawnEggItem> WEREWOLF_SPAWN_EGG = ITEMS.register("werewolf_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.WEREWOLF, 0x4F3626, 0x073F72, hostileEggProps()));
	/**
	 * A spot colour of 0x000000 gives black spots.
	 */
	public static final RegistryObject<SpawnEggItem> ANGRY_HOG_SPAWN_EGG = ITEMS.register("angry_hog_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ANGRY_HOG, 0x923800, 0x000000, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> KITTEN_SPAWN_EGG = ITEMS.register("kitten_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KITTEN, 0x510F87, 0x000000, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> MIKE_SPAWN_EGG = ITEMS.register("mike_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MIKE, 0x00AFAF, 0x799C65, hostileEggProps()));
	/**
	 * From here on every egg uses npcEggProps. Several eggs share the same colour pair, so those
	 * eggs look identical in the inventory.
	 */
	public static final RegistryObject<SpawnEggItem> KING_SPAWN_EGG = ITEMS.register("king_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KING, 0x8F00BE, 0x8F8B00, npcEggProps()));
    public static final RegistryObject<SpawnEggItem> GUARD_SPAWN_EGG = ITEMS.register("guard_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GUARD, 0x8F5B00, 0x8F8B00, npcEggProps()));
	/**
	 * Vendor eggs with the pair 0xF3C8AB / 0x211D11 or 0xF3C8AB / 0x381E15 differ only in their
	 * entity type.
	 */
	public static final RegistryObject<SpawnEggItem> ARMOR_VENDOR_SPAWN_EGG = ITEMS.register("armor_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ARMOR_VENDOR, 0xF3C8AB, 0x211D11, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> RECEPTIONIST_SPAWN_EGG = ITEMS.register("receptionist_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.RECEPTIONIST, 0xF3C8AB, 0x211D11, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> MAP_VENDOR_SPAWN_EGG = ITEMS.register("map_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MAP_VENDOR, 0xF3C8AB, 0x211D11, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TOOLMAKER_VENDOR_SPAWN_EGG = ITEMS.register("toolmaker_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TOOLMAKER_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> WEAPONSMITH_VENDOR_SPAWN_EGG = ITEMS.register("weaponsmith_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.WEAPONSMITH_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> GUN_VENDOR_SPAWN_EGG = ITEMS.register("gun_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GUN_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> POTION_VENDOR_SPAWN_EGG = ITEMS.register("potion_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.POTION_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> DEGBERT_VENDOR_SPAWN_EGG = ITEMS.register("degbert_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEGBERT_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> KENNEDY_VENDOR_SPAWN_EGG = ITEMS.register("kennedy_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KENNEDY_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TIER_1_ENCHANTED_BOOK_VENDOR_SPAWN_EGG = ITEMS.register("tier_1_enchanted_book_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TIER_1_ENCHANTED_BOOK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TIER_2_ENCHANTED_BOOK_VENDOR_SPAWN_EGG = ITEMS.register("tier_2_enchanted_book_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TIER_2_ENCHANTED_BOOK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TIER_3_ENCHANTED_BOOK_VENDOR_SPAWN_EGG = ITEMS.register("tier_3_enchanted_book_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TIER_3_ENCHANTED_BOOK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TIER_4_ENCHANTED_BOOK_VENDOR_SPAWN_EGG = ITEMS.register("tier_4_enchanted_book_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TIER_4_ENCHANTED_BOOK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> SHROOM_VENDOR_SPAWN_EGG = ITEMS.register("shroom_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SHROOM_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> CROPS_VENDOR_SPAWN_EGG = ITEMS.register("crops_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CROPS_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> PEOPLES_BANK_VENDOR_SPAWN_EGG = ITEMS.register("peoples_bank_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.PEOPLES_BANK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> LUCKY_CAT_CAFE_VENDOR_SPAWN_EGG = ITEMS.register("lucky_cat_cafe_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.LUCKY_CAT_CAFE_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	/**
	 * This vendor uses the 0xF6FF00 / 0x004CFF pair, which it shares with PEGASUS_SPAWN_EGG and
	 * most of the later NPC eggs.
	 */
	public static final RegistryObject<SpawnEggItem> MATTRESS_VENDOR_SPAWN_EGG = ITEMS.register("mattress_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MATTRESS_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> EXPLOSIVES_AMMUNITION_VENDOR_SPAWN_EGG = ITEMS.register("explosives_ammunition_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.EXPLOSIVES_AMMUNITION_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> SHERIFF_SPAWN_EGG = ITEMS.register("sheriff_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SHERIFF, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> CAPTAIN_SPAWN_EGG = ITEMS.register("captain_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CAPTAIN, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> DEPOSIT_BOX_VENDOR_SPAWN_EGG = ITEMS.register("deposit_box_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEPOSIT_BOX_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> DEPOSIT_BOX_GUARD_2_SPAWN_EGG = ITEMS.register("deposit_box_guard_2_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEPOSIT_BOX_GUARD_2, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> DEPOSIT_BOX_GUARD_3_SPAWN_EGG = ITEMS.register("deposit_box_guard_3_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEPOSIT_BOX_GUARD_3, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> GEM_VENDOR_SPAWN_EGG = ITEMS.register("gem_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GEM_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> ALEXANDRA_SPAWN_EGG = ITEMS.register("alexandra_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ALEXANDRA, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> LAU_SPAWN_EGG = ITEMS.register("lau_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.LAU, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> ZA_NPC_SPAWN_EGG = ITEMS.register("za_npc_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ZA_NPC, 0xF6FF00, 0x004CFF, npcEggProps()));

	public static final RegistryObject<SpawnEggItem> REALTY_VENDOR_SPAWN_EGG = ITEMS.register("realty_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.REALTY_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> BASE_CAMP_VENDOR_SPAWN_EGG = ITEMS.register("base_camp_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BASE_CAMP_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	/**
	 * Only the registered string must be lowercase. The field name has no effect on the item id.
	 */
	public static final RegistryObject<SpawnEggItem> Goat_Lady_VENDOR_SPAWN_EGG = ITEMS.register("goat_lady_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GOAT_LADY, 0xF6FF00, 0x004CFF, npcEggProps()));
	/**
	 * The sheriff deputy and general share the pair 0x502F2A / 0xD5B8AA, which no other egg uses.
	 */
	public static final RegistryObject<SpawnEggItem> SHERIFF_DEPUTY_SPAWN_EGG = ITEMS.register("sheriff_deputy_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SHERIFF_DEPUTY, 0x502F2A, 0xD5B8AA, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> GENERAL_DUNCAN_SPAWN_EGG = ITEMS.register("general_duncan_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GENERAL_DUNCAN, 0x502F2A, 0xD5B8AA, npcEggProps()));

	public static final RegistryObject<SpawnEggItem> BANK_TELLER_SPAWN_EGG = ITEMS.register("bank_teller_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BANK_TELLER, 0xF6FF00, 0x004CFF, npcEggProps()));


	/**
	 * These egg ids end in "_egg" rather than "_spawn_egg", so their resource names differ from
	 * the other eggs.
	 */
	public static final RegistryObject<SpawnEggItem> ANGEL_EGG = ITEMS.register("angel_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ANGEL_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> ANGEL_EGG_UZI = ITEMS.register("angel_egg_uzi", () -> new ForgeSpawnEggItem(ModEntityTypes.ANGEL_VENDOR_UZI, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> HUNTER_EGG = ITEMS.register("hunter_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.HUNTER_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> EGIRL_EGG = ITEMS.register("egirl_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.EGIRL_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	/**
	 * This registry name has no "_egg" suffix. Model and language keys follow the registered
	 * string, not the field name.
	 */
	public static final RegistryObject<SpawnEggItem> ANIMAL_WHISPERER = ITEMS.register("animal_whisperer", () -> new ForgeSpawnEggItem(ModEntityTypes.ANIMAL_WHISPERER, 0xF6FF00, 0x004CFF, npcEggProps()));



	/**
	 * The animal eggs use neutralEggProps, the same helper as the pegasus and kitten eggs.
	 */
	public static final RegistryObject<SpawnEggItem> BLUEWHALE_SPAWN_EGG = ITEMS.register("bluewhale_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BLUE_WHALE, 0x529627, 0x000000, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> STAG_SPAWN_EGG = ITEMS.register("stag_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.STAG, 0x339D797, 0x01E4DB, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> DOE_SPAWN_EGG = ITEMS.register("doe_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DOE, 0x33A028F, 0x01E53F, neutralEggProps()));

}
