/*
 * Builds the mod's advancement ids as static ResourceLocation constants and sorts them into
 * per-chapter lists while doing so. Each constant comes from a helper that joins a folder prefix
 * to a path under the "nightmarecraft" namespace. The storyline, mobs and money helpers also
 * append the id to CHAPTER_1, and storyline2 appends to CHAPTER_2. Cake and recipe ids go into no
 * list. The lists are filled by static initializers, so they are complete once the class has
 * loaded, and Chapters walks them to revoke a chapter's advancements.
 */
package com.evravan.nightmarecraft.story;

import com.evravan.nightmarecraft.util.PlayerCakeHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class ModAdvancements {
    /**
     * These are folder prefixes placed in front of each path. Each ends in a slash, so "root"
     * under STORYLINE becomes "storyline/root".
     */
    private static final String STORYLINE = "storyline/";
    private static final String STORYLINE2 = "storyline2/";
    private static final String CAKES = "cakes/";
    private static final String MOBS = "mobs/";
    private static final String MONEY = "money/";
    private static final String RECIPES = "recipes/";
    /**
     * Both lists are filled as a side effect of the helper calls in the field initializers below,
     * so they must be declared above them. Java runs static initializers in textual order, and a
     * helper run before its list was assigned would meet a null list. Ids are kept in declaration
     * order, and a path passed twice is stored twice.
     */
    public static final List<ResourceLocation> CHAPTER_1 = new ArrayList<>();
    public static final List<ResourceLocation> CHAPTER_2 = new ArrayList<>();

    /**
     * Every id in this class passes through here and gets the fixed "nightmarecraft" namespace;
     * for example, nmc("cakes/root") yields nightmarecraft:cakes/root.
     */
    public static ResourceLocation nmc(String path) { return new ResourceLocation("nightmarecraft", path); }

    /* STORYLINE ADVANCEMENTS */
    public static final ResourceLocation CHAPTER_1_ROOT = storyline("root");
    public static final ResourceLocation THE_PEOPLES_KINGDOM = storyline("new_game");
    public static final ResourceLocation ESCAPED_THE_WEREWOLVES = storyline("escaped_the_werewolves");
    public static final ResourceLocation DREAM_RIDE = storyline("dream_ride");
    public static final ResourceLocation GATHER_STICKS = storyline("gather_sticks");
    public static final ResourceLocation CRAFT_LARGE_STICK = storyline("craft_large_stick");
    public static final ResourceLocation CRAFT_WOODEN_AXE = storyline("craft_wooden_axe");
    public static final ResourceLocation MAGICAL_TREE_PUNCHING = storyline("magical_tree_punching");
    public static final ResourceLocation OBTAIN_WOOD = storyline("obtain_wood");
    public static final ResourceLocation PLACE_CRAFTING_TABLE = storyline("place_crafting_table");
    /**
     * The path "mine_iron_ore" is also used by MINE_IRON_ORE below, so both constants are equal
     * ids and CHAPTER_1 holds that id twice.
     */
    public static final ResourceLocation PICKUP_IRON_ORE = storyline("mine_iron_ore");
    public static final ResourceLocation UNLOCK_BASEMENT_DOOR = storyline("unlock_basement_door");
    /**
     * This id is built through cakeEat rather than storyline, so it sits under cakes/ and is not
     * added to CHAPTER_1, even though it is grouped with the storyline ids.
     */
    public static final ResourceLocation EAT_HOME_CAKE = cakeEat(PlayerCakeHelper.CAKE.HOME.toString());
    public static final ResourceLocation PLACE_MUD_OVEN = storyline("place_mud_oven");
    public static final ResourceLocation SMELT_DIRT = storyline("smelt_dirt");
    public static final ResourceLocation CRAFT_COBBLESTONE = storyline("craft_cobblestone");
    public static final ResourceLocation CRAFT_STONE_PICKAXE = storyline("craft_stone_pickaxe");
    public static final ResourceLocation MINE_IRON_ORE = storyline("mine_iron_ore");
    public static final ResourceLocation TAKE_BACK_HOUSE = storyline("take_back_house");
    public static final ResourceLocation OBTAIN_DIVINE_DISH = storyline("divine_dish");
    public static final ResourceLocation SHOW_CASTLE_GUARDS_DIVINE_DISH = storyline("show_castle_guards_divine_dish");
    public static final ResourceLocation ACCESS_CASTLE = storyline("access_castle");
    public static final ResourceLocation KENNEDY_WANTS_DIVINE_DISH = storyline("kennedy_wants_divine_dish");
    public static final ResourceLocation KENNEDY_GOT_DIVINE_DISH = storyline("kennedy_got_divine_dish");
    public static final ResourceLocation FOUND_SPIDER_CAVES = storyline("found_spider_caves");
    public static final ResourceLocation EXIT_SPIDER_CAVE_AFTER_VICTORY = storyline("exit_spider_cave_after_victory");
    public static final ResourceLocation OBTAIN_SUPREMACY_CAKE_1 = storyline("obtain_supremacy_cake_1");
    public static final ResourceLocation OBTAIN_SUPREMACY_CAKE_2 = storyline("obtain_supremacy_cake_2");
    public static final ResourceLocation STARTED_FAERIE_ADVENTURE = storyline("started_faerie_adventure");
    public static final ResourceLocation FOUND_THE_MERMAN = storyline("found_the_merman");
    public static final ResourceLocation SAVED_THE_MERMAN = storyline("saved_the_merman");
    public static final ResourceLocation CLEARED_THE_SPIDER_CAVES = storyline("cleared_the_spider_caves");
    public static final ResourceLocation HELPED_THE_CENTAUR = storyline("helped_the_centaur");
    public static final ResourceLocation FREE_COMPACTOR = storyline("free_compactor");
    public static final ResourceLocation TALKED_TO_SHERIFF_DEPUTY = storyline("talked_to_sheriff_deputy");
    public static final ResourceLocation OBTAIN_LIGHTNING_SPARK = storyline("obtain_lightning_spark");
    public static final ResourceLocation POTION_MASTER = storyline("potion_master");
    public static final ResourceLocation OBTAIN_MAGENTA_COMPASS = storyline("obtain_magenta_compass");
    public static final ResourceLocation OBTAIN_GOAT_PATH_MAP = storyline("obtain_goat_path_map");
    public static final ResourceLocation LEARN_GOAT_LADYS_IDENTITY = storyline("learn_goat_ladys_identity");
    public static final ResourceLocation GOAT_LADY_M1COMPLETE = storyline("goat_lady_m1complete");
    public static final ResourceLocation SURVIVE_THE_SPIDERS_LAIR = storyline("survived_the_spiders_lair");
    public static final ResourceLocation DEFEAT_ZOMBIE_LORD = storyline("defeat_zombie_lord");
    public static final ResourceLocation GOLDEN_TICKET = storyline("golden_ticket");
    public static final ResourceLocation GOLDEN_TICKET_SHOWN = storyline("golden_ticket_shown");
    public static final ResourceLocation OBTAIN_SHIELD_VOUCHER = storyline("obtain_shield_voucher");
    public static final ResourceLocation OBTAIN_DIAMOND_SHIELD = storyline("obtain_diamond_shield");
    public static final ResourceLocation OBTAIN_CRIMSON_COMPASS = storyline("obtain_crimson_compass");
    public static final ResourceLocation OBTAIN_OASIS_MAP = storyline("obtain_oasis_map");
    public static final ResourceLocation TRAVEL_TO_OASIS = storyline("travel_to_oasis");
    public static final ResourceLocation SLEPT_IN_SKA_DOCKS_SAFEHOUSE = storyline("slept_in_ska_docks_safehouse");
    public static final ResourceLocation CAPTAIN_MARTY_M1PAUSETOGETSHIELD = storyline("captain_marty_m1pausetogetshield");
    public static final ResourceLocation SHOWED_CAPTAIN_MARTY_DIAMOND_SHIELD = storyline("showed_captain_marty_diamond_shield");
    public static final ResourceLocation CAPTAIN_MARTY_M1COMPLETE = storyline("captain_marty_m1complete");
    public static final ResourceLocation RIVER_SAFEHOUSE = storyline("river_safehouse");
    public static final ResourceLocation RIVER_END = storyline("river_end");
    public static final ResourceLocation VALLEY_OF_SKULLS = storyline("valley_of_skulls");
    public static final ResourceLocation SKELETON_FORTRESS = storyline("skeleton_fortress");
    public static final ResourceLocation SKELETON_KING_DUNGEON_UNLOCKED = storyline("skeleton_king_dungeon_unlocked");
    public static final ResourceLocation SKELETON_KING_DUNGEON_ENTRANCE = storyline("skeleton_king_dungeon_entrance");
    public static final ResourceLocation SKELETON_KING_DUNGEON_L1 = storyline("skeleton_king_dungeon_l1");
    public static final ResourceLocation SKELETON_KING_DUNGEON_L2 = storyline("skeleton_king_dungeon_l2");
    public static final ResourceLocation SKELETON_KING_NETHER = storyline("skeleton_king_nether");
    public static final ResourceLocation SKELETON_KING_CHAMBER = storyline("skeleton_king_chamber");
    public static final ResourceLocation DEFEAT_SKELETON_KING = storyline("defeat_skeleton_king");
    public static final ResourceLocation OBTAIN_SUPREMACY_CAKE_2_VOUCHER = storyline("obtain_supremacy_cake_2_voucher");
    public static final ResourceLocation CHAPTER_1_COMPLETED = storyline("chapter_1_completed");
    public static final ResourceLocation TREASURY_UNLOCKED = storyline("treasury_unlocked");

    /*====STORYLINE2====*/
    public static final ResourceLocation CHAPTER_2_ROOT = storyline2("root2");
    /*====CAKES====*/
    public static final ResourceLocation CAKES_ROOT = cakes("root");
    /**
     * The tiered form cakeEat(name, 1) yields cakes/eat_<name>_cake_1, with the name taken from
     * the cake enum's name field.
     */
    public static final ResourceLocation EAT_SUPREMACY_CAKE_1 = cakeEat(PlayerCakeHelper.CAKE.SUPREMACY.name, 1);
    public static final ResourceLocation EAT_SUPREMACY_CAKE_2 = cakeEat(PlayerCakeHelper.CAKE.SUPREMACY.name, 2);
    public static final ResourceLocation EAT_MAGNETOSPHERE_CAKE = cakeEat(PlayerCakeHelper.CAKE.MAGNETOSPHERE.name);
    public static final ResourceLocation EAT_HOLY_SHIELD_CAKE_1 = cakeEat(PlayerCakeHelper.CAKE.HOLY_SHIELD.name, 1);
    /*====MOBS====*/
    public static final ResourceLocation MOBS_ROOT = mobs("root");
    public static final ResourceLocation NMC_MONSTER_HUNTER = mobs("nmc_monster_hunter");
    public static final ResourceLocation DRAGON_SLAYER = mobs("dragon_slayer");
    /*====MONEY====*/
    public static final ResourceLocation CASH = money("cash");
    public static final ResourceLocation MILLIONARE = money("millionare");
    public static final ResourceLocation CLUB_8 = money("club8");
    public static final ResourceLocation CLUB_9 = money("club9");
    public static final ResourceLocation BILLIONARE = money("billionare");
    /*====RECIPES====*/
    public static final ResourceLocation RECIPES_ROOT = recipe("root");


    /**
     * Returns the new id and, as a side effect, appends it to CHAPTER_1. The chapter lists
     * therefore depend on which helper each constant above calls.
     */
    private static ResourceLocation storyline(String path){
        ResourceLocation rl = nmc( STORYLINE + path);
        CHAPTER_1.add(rl);
        return rl;
    }
    /**
     * Same as storyline but with the storyline2/ folder, and it appends to CHAPTER_2 instead.
     */
    private static ResourceLocation storyline2(String path){
        ResourceLocation rl = nmc( STORYLINE2 + path);
        CHAPTER_2.add(rl);
        return rl;
    }
    /**
     * The mobs/ folder is filed under CHAPTER_1 here, not under a list of its own.
     */
    private static ResourceLocation mobs(String path){
        ResourceLocation rl = nmc( MOBS + path);
        CHAPTER_1.add(rl);
        return rl;
    }
    /**
     * The money/ folder is filed under CHAPTER_1 as well.
     */
    private static ResourceLocation money(String path){
        ResourceLocation rl = nmc( MONEY + path);
        CHAPTER_1.add(rl);
        return rl;
    }

    /**
     * Unlike the chapter helpers, this is public and records nothing. Code outside this class can
     * build cake ids with it without changing either chapter list.
     */
    public static ResourceLocation cakes(String path){ return nmc( CAKES + path); }
    private static ResourceLocation recipe(String path){ return nmc( RECIPES + path); }
    /**
     * The tiered trade id cakeTrade("x", 2) gives nightmarecraft:cakes/trade_x_cake_2. The
     * untiered overload below drops the _<tier> suffix and gives cakes/trade_x_cake.
     */
    public static ResourceLocation cakeTrade(String name, int tier){
        return cakes("trade_" + name + "_cake_" + tier);
    }
    public static ResourceLocation cakeTrade(String name){
        return cakes("trade_" + name + "_cake");
    }
    /**
     * Uses the same scheme as cakeTrade with an eat_ prefix; for example, cakeEat("x", 1) gives
     * cakes/eat_x_cake_1 and cakeEat("x") gives cakes/eat_x_cake.
     */
    public static ResourceLocation cakeEat(String name, int tier){
        return cakes("eat_" + name + "_cake_" + tier);
    }
    public static ResourceLocation cakeEat(String name){
        return cakes("eat_" + name + "_cake");
    }
}
