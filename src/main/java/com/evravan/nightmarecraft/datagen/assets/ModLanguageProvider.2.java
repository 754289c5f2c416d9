package com.evravan.nightmarecraft.datagen.assets;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.nmc_za.NMCZABlocks;

import net.minecraft.potion.Effect;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * Registers display names for blocks, entities, effects and items, along
 * with their related advancement and recipe text.
 */
public class ModLanguageProvider extends LanguageProvider {
    /**
     * Each call below adds one translation key. Forge's LanguageProvider rejects a key that is
     * already present, so a block must appear only once in this file, even when two blocks share
     * the same display text.
     */
    protected void addBlocks() {
        this.addBlock(ModBlocks.CAMP_MATTRESS_TIER1, "Mattress Bed Tier 1");
        this.addBlock(ModBlocks.CAMP_MATTRESS_TIER2, "Mattress Bed Tier 2");
        this.addBlock(ModBlocks.CAMP_MATTRESS_TIER3, "Mattress Bed Tier 3");
        // The lambda form and the bare field form both hand addBlock a supplier. The lambda calls
        // get() only when addBlock asks for the block, not when this line is reached.
        this.addBlock(() -> ModBlocks.DENSE_NETHERITE_BLOCK.get(), "Dense Netherite Block");
        // A leading § and code character is Minecraft's formatting prefix. It tints the name in
        // game and is kept as part of the stored text, so the rest of the name must follow it
        // directly.
        this.addBlock(() -> ModBlocks.NOTHERITE_BLOCK.get(), "§5Notherite Block");
        this.addBlock(ModBlocks.DIVINE_DISH_RECIPE_BLOCK, "Divine Dish Recipe");
        this.addBlock(ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK, "Divine Dish II Recipe");
        this.addBlock(ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK, "Divine Dish III Recipe");
        this.addBlock(() -> ModBlocks.DRAGON_CAKE.get(), "Dragon Cake");
        this.addBlock(() -> ModBlocks.DRAGON_STICK.get(), "Dragon Stick");
        this.addBlock(() -> ModBlocks.DRAGON_NEST.get(), "Dragon Nest");
        this.addBlock(ModBlocks.FIRE_DRAGON_HEAD, "Fire Dragon Head Block");
        this.addBlock(ModBlocks.ICE_DRAGON_HEAD, "Ice Dragon Head Block");
        this.addBlock(() -> ModBlocks.LARGE_ROOM_DOOR.get(), "Large Room Door");
        this.addBlock(ModBlocks.LARGETRAPBLOCKITEM, "Large Trap");
        this.addBlock(() -> ModBlocks.MEDIUM_ROOM_DOOR.get(), "Medium Room Door");
        this.addBlock(ModBlocks.MEDIUMTRAPBLOCKITEM, "Medium Trap");
        this.addBlock(() -> ModBlocks.PENTHOUSE_ROOM_DOOR.get(), "Penthouse Room Door");
        this.addBlock(ModBlocks.SANDWORM_HEAD, "Sandworm Head Block");
        this.addBlock(ModBlocks.SHARK_LASER_HEAD, "Shark Laser Head Block");
        // The blue and red heads are separate blocks with separate keys. Sharing one display text
        // is allowed; only a repeated key is not.
        this.addBlock(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE, "Skeleton Cyclops Head Block");
        this.addBlock(ModBlocks.SKELETON_CYCLOPS_HEAD_RED, "Skeleton Cyclops Head Block");
        this.addBlock(() -> ModBlocks.SMALL_ROOM_DOOR.get(), "Small Room Door");
        this.addBlock(ModBlocks.SMALLTRAPBLOCKITEM, "Small Trap");
        this.addBlock(ModBlocks.THUNDER_DRAGON_HEAD, "Thunder Dragon Head Block");
        this.addBlock(() -> ModBlocks.TREASURY_DOOR.get(), "Treasury Door");
        this.addBlock(ModBlocks.ULTRA_FIRE_DRAGON_HEAD, "Ultra Fire Dragon Head Block");

        this.addBlock(() -> ModBlocks.ZONE_SPAWNER.get(), "Zone Spawner");
        this.addBlock(() -> ModBlocks.ZONE_DOOR_IRON.get(), "Iron Zone Door");
        this.addBlock(() -> ModBlocks.ZONE_DOOR_OAK.get(), "Oak Zone Door");
        this.addBlock(() -> ModBlocks.ZONE_MARKER_START.get(), "Zone Start Marker");
        this.addBlock(() -> ModBlocks.ZONE_MARKER_END.get(), "Zone End Marker");
        this.addBlock(() -> ModBlocks.ZONE_CHEST_1.get(), "Bonus Chest");
        this.addBlock(() -> ModBlocks.ZONE_CHEST_2.get(), "Rare Bonus Chest");
        this.addBlock(() -> ModBlocks.ZONE_CHEST_3.get(), "Legendary Bonus Chest");
        this.addBlock(() -> ModBlocks.ZONE_CHEST_START_MARKER.get(), "Zone Chest Start Marker");

        // These fields are read inside the lambda, so they are taken at the moment addBlock asks
        // for them, not when the lambda is built.
        this.addBlock(() -> NMCZABlocks.BUY_STATION_TIER_1, "Buy Station");
        this.addBlock(() -> NMCZABlocks.BUY_STATION_TIER_2, "Rare Buy Station");
        this.addBlock(() -> NMCZABlocks.BUY_STATION_TIER_3, "Epic Buy Station");
        this.addBlock(() -> NMCZABlocks.BUY_STATION_TIER_4, "Legendary Buy Station");
    }

    /**
     * Entity display names are registered the same way as blocks. Each entity type may appear
     * once, but several types may share one name.
     */
    protected void addEntities() {
        this.addEntityType(() -> ModEntityTypes.ANGRY_HOG.get(), "Angry Hog");
        this.addEntityType(() -> ModEntityTypes.ARMOR_VENDOR.get(), "Armorer");
        this.addEntityType(() -> ModEntityTypes.CROPS_VENDOR.get(), "Crop Vendor");
        this.addEntityType(() -> ModEntityTypes.RECEPTIONIST.get(), "Receptionist");
        this.addEntityType(() -> ModEntityTypes.DEPOSIT_BOX_VENDOR.get(), "Safety Deposit Box Vendor");
        // Both guard types show the same name in game. Their spawn eggs below carry distinct names
        // so the two can still be told apart.
        this.addEntityType(() -> ModEntityTypes.DEPOSIT_BOX_GUARD_2.get(), "Bank Guard");
        this.addEntityType(() -> ModEntityTypes.DEPOSIT_BOX_GUARD_3.get(), "Bank Guard");
        this.addEntityType(() -> ModEntityTypes.EXPLOSIVES_AMMUNITION_VENDOR.get(), "Explosives and Ammunition Vendor");
        this.addEntityType(() -> ModEntityTypes.BASE_CAMP_VENDOR.get(), "Base Camp Vendor");
        this.addEntityType(() -> ModEntityTypes.GOAT_LADY.get(), "Goat Lady");
        this.addEntityType(() -> ModEntityTypes.BANK_TELLER.get(), "Bank Teller");
        this.addEntityType(() -> ModEntityTypes.KITTEN.get(), "Kitten");
        this.addEntityType(() -> ModEntityTypes.MIKE.get(), "Mike");
        this.addEntityType(() -> ModEntityTypes.CAPTAIN.get(), "Captain Marty");
        this.addEntityType(() -> ModEntityTypes.DEGBERT_VENDOR.get(), "Degbert Vendor");
        this.addEntityType(() -> ModEntityTypes.GEM_VENDOR.get(), "Gem Vendor");
        this.addEntityType(() -> ModEntityTypes.GUN_VENDOR.get(), "Gun Vendor");
        this.addEntityType(() -> ModEntityTypes.KENNEDY_VENDOR.get(), "Kennedy");
        this.addEntityType(() -> ModEntityTypes.LUCKY_CAT_CAFE_VENDOR.get(), "Lucky Cat Cafe Vendor");
        this.addEntityType(() -> ModEntityTypes.MAP_VENDOR.get(), "Kevin");
        this.addEntityType(() -> ModEntityTypes.MATTRESS_VENDOR.get(), "Innkeeper");
        this.addEntityType(() -> ModEntityTypes.PEOPLES_BANK_VENDOR.get(), "Bank Director");
        this.addEntityType(() -> ModEntityTypes.POTION_VENDOR.get(), "Mathilda");
        this.addEntityType(() -> ModEntityTypes.REALTY_VENDOR.get(), "Realtor");
        this.addEntityType(() -> ModEntityTypes.SHERIFF.get(), "Sheriff");
        this.addEntityType(() -> ModEntityTypes.SHERIFF_DEPUTY.get(), "Sheriff Deputy");
        this.addEntityType(() -> ModEntityTypes.GENERAL_DUNCAN.get(), "General Duncan");
        this.addEntityType(() -> ModEntityTypes.SHROOM_VENDOR.get(), "Shroom Vendor");
        this.addEntityType(() -> ModEntityTypes.TOOLMAKER_VENDOR.get(), "Toolmaker");
        this.addEntityType(() -> ModEntityTypes.WEAPONSMITH_VENDOR.get(), "Weaponsmith");
        // The two angel vendor types share one display name, as the guards do.
        this.addEntityType(() -> ModEntityTypes.ANGEL_VENDOR.get(), "Angel Vendor");
        this.addEntityType(() -> ModEntityTypes.ANGEL_VENDOR_UZI.get(), "Angel Vendor");
        this.addEntityType(() -> ModEntityTypes.HUNTER_VENDOR.get(), "Hunter Vendor");
        this.addEntityType(() -> ModEntityTypes.BANNED_GOODS_VENDOR.get(), "Banned Goods Vendor");
        this.addEntityType(() -> ModEntityTypes.EGIRL_VENDOR.get(), "EGirl Vendor");
    }

    /**
     * The effects are resolved with get() right here, so they must already be available when this
     * method runs.
     */
    protected void addEffects() {
        this.addEffect(ModEffects.SHERPA.get(), "Sherpa", "baaaah");
        this.addEffect(ModEffects.DWIGHT_SHROOTE.get(), "Dwight Shroote", "Nice view");
    }

    /**
     * Stores two entries for one effect: the name under the effect's own key, and the description
     * under that key with ".desc" appended. For a key K, the description goes under K.desc. A
     * second addEffect for the same effect would repeat both keys and be rejected.
     */
    private void addEffect(Effect key, String name, String description) {
        this.add(key, name);
        this.add(key.func_76393_a()+".desc", description);
    }

    /**
     * Raw string keys are written out in full and checked against nothing here. A misspelt key
     * still produces an entry, but it is not the key any text lookup asks for, so the game shows
     * the bare key instead of the text.
     */
    protected void addItems() {
        // Advancement keys come in title/description pairs under one base name. Adding a new
        // advancement needs both lines.
        this.add("advancements.nightmarecraft.recipes.root.title", "Unlocked Recipes");
        this.add("advancements.nightmarecraft.recipes.root.description", "Unlocked Anvil Recipes");
        this.add("advancements.nightmarecraft.netherite_shovel_recipe.title", "§5Dragon Shovel Recipe");
        this.add("advancements.nightmarecraft.netherite_shovel_recipe.description", "Use Netherite Shovel Recipe");
        this.add("advancements.nightmarecraft.netherite_axe_recipe.title", "§5Dragon Axe Recipe");
        this.add("advancements.nightmarecraft.netherite_axe_recipe.description", "Use Netherite Axe Recipe");
        this.add("advancements.nightmarecraft.netherite_hoe_recipe.title", "§5Dragon Hoe Recipe");
        this.add("advancements.nightmarecraft.netherite_hoe_recipe.description", "Use Netherite Hoe Recipe");
        this.add("advancements.nightmarecraft.netherite_pickaxe_recipe.title", "§5Dragon Pickaxe Recipe");
        this.add("advancements.nightmarecraft.netherite_pickaxe_recipe.description", "Use Dragon Pickaxe Recipe");
        this.add("advancements.nightmarecraft.diamond_shovel_recipe.title", "Diamond Shovel Recipe");
        this.add("advancements.nightmarecraft.diamond_shovel_recipe.description", "Use Diamond Shovel Recipe");
        this.add("advancements.nightmarecraft.diamond_axe_recipe.title", "Diamond Axe Recipe");
        this.add("advancements.nightmarecraft.diamond_axe_recipe.description", "Use Diamond Axe Recipe");
        this.add("advancements.nightmarecraft.diamond_hoe_recipe.title", "Diamond Hoe Recipe");
        this.add("advancements.nightmarecraft.diamond_hoe_recipe.description", "Use Diamond Hoe Recipe");
        this.add("advancements.nightmarecraft.diamond_pickaxe_recipe.title", "Diamond Pickaxe Recipe");
        this.add("advancements.nightmarecraft.diamond_pickaxe_recipe.description", "Use Diamond Pickaxe Recipe");

        // These recipe items are named by literal key rather than through an item reference. The
        // key must match the item's registered name under the nightmarecraft namespace.
        this.add("item.nightmarecraft.netherite_shovel_recipe", "§5Dragon Shovel Recipe");
        this.add("item.nightmarecraft.netherite_axe_recipe", "§5Dragon Axe Recipe");
        this.add("item.nightmarecraft.netherite_hoe_recipe", "§5Dragon Hoe Recipe");
        this.add("item.nightmarecraft.netherite_pickaxe_recipe", "§5Dragon Pickaxe Recipe");
        // §9 gives diamond items their own tint, separate from the §5 used for dragon and
        // netherite items. The matching advancement titles above carry no prefix.
        this.add("item.nightmarecraft.diamond_shovel_recipe", "§9Diamond Shovel Recipe");
        this.add("item.nightmarecraft.diamond_axe_recipe", "§9Diamond Axe Recipe");
        this.add("item.nightmarecraft.diamond_hoe_recipe", "§9Diamond Hoe Recipe");
        this.add("item.nightmarecraft.diamond_pickaxe_recipe", "§9Diamond Pickaxe Recipe");

        // add() with an item calls get() immediately, while addItem() takes the supplier itself.
        // Both store the item's standard translation key, so mixing the two forms for one item
        // would add the same key twice.
        this.add(ModItems.AMMO_PISTOL.get(), "Pistol Ammo");
        this.add(ModItems.AMMO_SMG.get(), "SMG Ammo");
        this.add(ModItems.AMMO_ASSAULT_RIFLE.get(), "Assault Rifle Ammo");
        this.add(ModItems.AMMO_SNIPER.get(), "Sniper Ammo");
        this.add(ModItems.AMMO_SHOTGUN.get(), "Shotgun Ammo");
        // The spawn-egg names are written out separately from the entity names above. Renaming an
        // entity does not update its egg.
        this.addItem(ModItems.ARMOR_VENDOR_SPAWN_EGG, "Armor Vendor Spawn Egg");
        this.addItem(ModItems.BLUE_ROTTEN_MEAT, "Blue Rotten Meat");
        this.addItem(ModItems.CAPTAIN_SPAWN_EGG, "Captain Marty Spawn Egg");
        this.addItem(ModItems.CENTAUR_EGG, "Centaur Spawn Egg");
        this.addItem(ModItems.CROPS_VENDOR_SPAWN_EGG, "Crop Vendor Spawn Egg");
        this.addItem(ModItems.DEGBERT_VENDOR_SPAWN_EGG, "Degbert Spawn Egg");
        this.addItem(ModItems.DEPOSIT_BOX_VENDOR_SPAWN_EGG, "Deposit Box Vendor Spawn Egg");
        this.addItem(ModItems.DEPOSIT_BOX_GUARD_2_SPAWN_EGG, "Deposit Box Guard 2 Spawn Egg");
        this.addItem(ModItems.DEPOSIT_BOX_GUARD_3_SPAWN_EGG, "Deposit Box Guard 3 Spawn Egg");
        this.addItem(ModItems.BASE_CAMP_VENDOR_SPAWN_EGG, "Base Camp Vendor Spawn Egg");
        this.addItem(ModItems.Goat_Lady_VENDOR_SPAWN_EGG, "Goat Lady Vendor Spawn Egg");
        this.addItem(ModItems.DIAMOND_SHIELD, "§9Diamond Shield");
        this.addItem(ModItems.DRAGON_SHIELD, "§5Dragon Shield");
        this.addItem(ModItems.DARK_GLOBE, "Dark Globe");
        this.addItem(ModItems.DEATH_GLOBE, "Death Globe");
        this.addItem(ModItems.DIAMOND_BATTLEAXE, "Diamond Battleaxe");
        this.addItem(ModItems.DIAMOND_CROSSBOW, "§9Diamond Crossbow");
        this.addItem(ModItems.DIAMOND_SHORTBOW, "§9Diamond Shortbow");
        this.addItem(ModItems.DRAGON_CROSSBOW, "§5Dragon Crossbow");
        this.addItem(ModItems.DRAGON_LONGBOW, "§5Dragon Longbow");
        this.addItem(ModItems.DROWNED_VAMPIRE_FANG, "Drowned Vampire Fang");
        this.addItem(ModItems.EXPLOSIVES_AMMUNITION_VENDOR_SPAWN_EGG, "Explosives and Ammunition Vendor Spawn Egg");
        this.addItem(ModItems.FLAMETHROWER_TANK, "Flamethrower Fuel Tank");
        this.addItem(ModItems.GEM_VENDOR_SPAWN_EGG, "Gem Vendor Spawn Egg");
        this.addItem(ModItems.ALEXANDRA_SPAWN_EGG, "Alexandra Spawn Egg");
        this.addItem(ModItems.LAU_SPAWN_EGG, "Lau Spawn Egg");
        this.addItem(ModItems.GIANT_EGG, "Spawn Giant");
        this.addItem(ModItems.GOLDEN_BATTLEAXE, "Golden Battleaxe");
        this.addItem(ModItems.GOLDEN_TICKET, "Golden Ticket");
        this.addItem(ModItems.GOO, "Goo");
        this.addItem(ModItems.GUARD_SPAWN_EGG, "Guard Spawn Egg");
        this.addItem(ModItems.HEAVENS_GATE, "Heaven's Gate");
        this.addItem(ModItems.HOG_HIDE, "Hog Hide");
        this.addItem(ModItems.HOLY_BATTLEAXE, "§4Holy Battleaxe");
        this.addItem(ModItems.HOLY_SHIELD, "§4Holy Shield");
        this.addItem(ModItems.IRON_BATTLEAXE, "Iron Battleaxe");
        this.addItem(ModItems.IRON_SHIELD, "§2Iron Shield");
        this.addItem(ModItems.IRON_SHORTBOW, "§2Iron Shortbow");
        this.addItem(ModItems.LUCKY_CAT_CAFE_VENDOR_SPAWN_EGG, "Lucky Cat Cafe Vendor Spawn Egg");
        this.addItem(ModItems.KENNEDY_VENDOR_SPAWN_EGG, "Kennedy Vendor Spawn Egg");
        this.addItem(ModItems.KILLER_WHALE_SPAWN_EGG, "Killer Whale Spawn Egg");
        this.addItem(ModItems.KING_SPAWN_EGG, "King Spawn Egg");
        this.addItem(ModItems.KITTEN_SPAWN_EGG, "Kitten Spawn Egg");
        this.addItem(ModItems.LARGE_ROOM_KEY, "Large Room Key");
        this.addItem(ModItems.LARGE_BONE, "Large Bone");
        this.addItem(ModItems.LARGE_CORRUPTED_BONE, "Large Corrupted Bone");
        this.addItem(ModItems.MAGIC_ENDER_PEARL, "Magic Ender Pearl");
        this.addItem(ModItems.MAP_VENDOR_SPAWN_EGG, "Kevin Spawn Egg");
        this.addItem(ModItems.MATTRESS_VENDOR_SPAWN_EGG, "Innkeeper Spawn Egg");
        this.addItem(ModItems.MEDIUM_ROOM_KEY, "Medium Room Key");
        this.addItem(ModItems.MIKE_SPAWN_EGG, "Mike Spawn Egg");
        this.addItem(ModItems.MINOTAUR_TUSK, "Minotaur Tusk");
        this.addItem(ModItems.NETHERITE_BATTLEAXE, "Netherite Battleaxe");
        this.addItem(ModItems.PEOPLES_BANK_VENDOR_SPAWN_EGG, "Bank Director Spawn Egg");
        this.addItem(ModItems.PIRANHA_TOOTH, "Piranha Tooth");
        this.addItem(ModItems.POTION_VENDOR_SPAWN_EGG, "Mathilda Spawn Egg");
        this.addItem(ModItems.REALTY_VENDOR_SPAWN_EGG, "Realtor Vendor Spawn Egg");
        this.addItem(ModItems.RAIDER_TALISMAN, "Raider Talisman");
        this.addItem(ModItems.PENTHOUSE_ROOM_KEY, "Penthouse Room Key");
        this.addItem(ModItems.SABERTOOTH_HIDE, "Sabertooth Hide");
        this.addItem(ModItems.SAFETY_DEPOSIT_BOX_KEY, "Safety Deposit Box Key");
        this.addItem(ModItems.SHERIFF_SPAWN_EGG, "Sheriff Spawn Egg");
        this.addItem(ModItems.SHERPA_SHROOM, "Sherpa Shroom");
        this.addItem(ModItems.SHROOM_VENDOR_SPAWN_EGG, "Shroom Vendor Spawn Egg");
        this.addItem(ModItems.SMALL_ROOM_KEY, "Small Room Key");
        this.addItem(ModItems.SPAWN_PAINTER, "Spawn Painter");
        this.addItem(ModItems.SQUID_EYE, "Squid Eye");
        this.addItem(ModItems.STONE_BATTLEAXE, "Stone Battleaxe");
        this.addItem(ModItems.TOOLMAKER_VENDOR_SPAWN_EGG, "Toolmaker Vendor Spawn Egg");
        this.addItem(ModItems.TREASURY_KEY, "Treasury Key");
        this.addItem(ModItems.UNICORN_EGG, "Unicorn Spawn Egg");
        this.addItem(ModItems.VAMPIRE_PIRATE_SPAWN_EGG, "Vampire Pirate Spawn Egg");
        this.addItem(ModItems.WEAPONSMITH_VENDOR_SPAWN_EGG, "Weaponsmith Vendor Spawn Egg");
        this.addItem(ModItems.WEREWOLF_FANG, "Werewolf Fang");
        this.addItem(ModItems.WOODEN_BATTLEAXE, "Wooden Battleaxe");
        this.addItem(ModItems.YETI_HORN, "Yeti Horn");
        this.addItem(ModItems.YOHOHOHO_BOTTLE, "Yohoho Bottle");
        this.addItem(ModItems.ANTI_GRIEF_REGION_WAND, "Anti Grief Region Wand");
        this.addItem(ModItems.ZONE_KEY, "Zone Key");

        this.addItem(ModItems.BED_MOVER, "Bed Mover");
        // Notherite uses the same §5 prefix as its block, so the ingot and block show in the same
        // tint.
        this.addItem(ModItems.NOTHERITE_INGOT, "§5Notherite Ingot");
    }
}
