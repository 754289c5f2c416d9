/*
 * Defines the fixed set of unique NPC identifiers as public String constants and answers whether a
 * given string is one of them. At class load, reflection over the class's public fields gathers
 * every String value into a private set. isValidUniqueNPC is then a case-sensitive lookup against
 * the constant values, not the field names. Adding a new public static String constant here is
 * enough to make it valid; no other list in this class needs updating.
 */
package com.evravan.nightmarecraft.entity_interactions;

import com.evravan.nightmarecraft.util.Helpers;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class UniqueNPCs
{
    /**
     * Each constant's string value, not its Java name, is what isValidUniqueNPC matches. Most
     * values are lowercase snake_case, while the pet-style names further down keep spaces and
     * capitals.
     */
    public static final String SEAGULL = "seagull";
    public static final String KEVIN = "kevin";
    public static final String GEM_VENDOR = "gem_vendor";
    public static final String HIGH_SOCIETY_GUARD_1 = "high_society_guard_1";
    public static final String HIGH_SOCIETY_GUARD_2 = "high_society_guard_2";
    public static final String CASTLEGUARD_1 = "castle_guard_1";
    public static final String CASTLEGUARD_2 = "castle_guard_2";
    public static final String BASIC_GUARD_1 = "basic_guard_1";
    public static final String BASIC_GUARD_2 = "basic_guard_2";
    public static final String KENNEDY = "kennedy";
    public static final String POTION_MASTER = "potion_master";
    public static final String CAPTAIN_MARTY = "captain_marty";
    public static final String MILITARY_BRIDGE_GUARD_1 = "military_bridge_guard_1";
    public static final String MILITARY_BRIDGE_GUARD_2 = "military_bridge_guard_2";
    public static final String MILITARY_DOOR_1_GUARD = "military_door_1_guard";
    public static final String MILITARY_DOOR_2_GUARD = "military_door_2_guard";
    public static final String MILITARY_DOOR_3_GUARD = "military_door_3_guard";
    public static final String MILITARY_DOOR_4_GUARD = "military_door_4_guard";
    public static final String MILITARY_DOOR_5_GUARD = "military_door_5_guard";
    public static final String MILITARY_DOOR_6_GUARD = "military_door_6_guard";
    public static final String SHERIFF = "sheriff";
    public static final String SHERIFF_DEPUTY = "sheriff_deputy";
    public static final String GENERAL_DUNCAN = "general_duncan";
    public static final String CROP_VENDOR = "crop_vendor";
    public static final String ARMORER = "armorer";
    public static final String REALTOR = "realtor";
    public static final String TOOL_VENDOR = "tool_vendor";
    public static final String RECEPTIONIST = "receptionist";
    public static final String ENCHANTMENT_VENDOR_1 = "enchantment_vendor_1";
    public static final String ENCHANTMENT_VENDOR_2 = "enchantment_vendor_2";
    public static final String ENCHANTMENT_VENDOR_3 = "enchantment_vendor_3";
    public static final String ENCHANTMENT_VENDOR_4 = "enchantment_vendor_4";
    public static final String DEGBERT = "degbert";
    public static final String WEAPONSMITH = "weaponsmith";
    public static final String GUN_VENDOR = "gun_vendor";
    public static final String AMMO_VENDOR = "ammo_vendor";
    public static final String CAT_LADY = "cat_lady";
    public static final String SAFETY_DEPOSIT_BOX_VENDOR = "safety_deposit_box_vendor";
    public static final String BANK_TELLER = "bank_teller";
    /**
     * The value here, not the field name, is what must match: BANK_GUARD_2 answers to
     * "deposit_box_guard_2" and BANK_GUARD_1 to "deposit_box_guard_3".
     */
    public static final String BANK_GUARD_2 = "deposit_box_guard_2";
    public static final String BANK_GUARD_1 = "deposit_box_guard_3";
    public static final String BANK_DIRECTOR = "bank_director";
    public static final String INNKEEPER = "innkeeper";
    public static final String GOAT_LADY = "goat_lady";
    public static final String LAU = "lau";
    public static final String ALEXANDRA = "alexandra";
    public static final String MOUNTAINGOAT = "mountaingoat";
    public static final String HUNTER_VENDOR = "hunter_vendor";
    public static final String SHROOM_VENDOR = "shroom_vendor";
    public static final String ANGEL_VENDOR_1 = "angel_vendor_1";
    public static final String ANGEL_VENDOR_2 = "angel_vendor_2";
    public static final String ANGEL_VENDOR_3 = "angel_vendor_3";
    public static final String ANGEL_VENDOR_4 = "angel_vendor_4";
    public static final String ANGEL_VENDOR_5 = "angel_vendor_5";
    public static final String ANGEL_VENDOR_6 = "angel_vendor_6";
    public static final String ANGEL_VENDOR_7 = "angel_vendor_7";
    public static final String ANGEL_VENDOR_8 = "angel_vendor_8";
    public static final String ANGEL_VENDOR_9 = "angel_vendor_9";
    public static final String ANGEL_VENDOR_10 = "angel_vendor_10";
    public static final String ANGEL_VENDOR_11 = "angel_vendor_11";
    /**
     * These five field names mix case, but their values are lowercase snake_case like the rest, so
     * lookups must use the value form, e.g. "totem_ska_docks_1".
     */
    public static final String Totem_SKA_Docks_1 = "totem_ska_docks_1";
    public static final String Totem_SKA_Valley_1 = "totem_ska_valley_1";
    public static final String Totem_SKA_DragonCave_1 = "totem_ska_dragon_cave_1";
    public static final String Totem_SKA_SkeletonValley_1 = "totem_ska_skeleton_valley_1";
    public static final String Totem_SKA_MountainTop_Cave_1 = "totem_ska_mountain_top_cave_1";
    public static final String MIKE = "mike";
    public static final String BANNED_GOODS_VENDOR = "banned_goods_vendor";
    public static final String ZA_GARBAGE = "za_garbage";
    public static final String ANIMAL_WHISPERER = "animal_whisperer";
    public static final String NOBLE_CASTLE_GUARD = "noble_castle_guard";
    /**
     * From here the values are spaced, capitalised names. isValidUniqueNPC("Dee Dubbleyoo") is
     * true, while "dee_dubbleyoo" or "dee dubbleyoo" is false, because HashSet.contains compares
     * with String.equals.
     */
    public static final String DEE_DUBBLEYOO = "Dee Dubbleyoo";
    public static final String MAXIMUS_PLANCK = "Maximus Planck";
    public static final String SNUGGLES = "Snuggles";
    public static final String SCHWEETIE_PIE = "Schweetie Pie";
    public static final String ARTHUR_AARDVARK = "Arthur Aardvark";
    public static final String AMAZINGLY_SWEET = "Amazingly Sweet";
    public static final String PETER_KITTYCAT = "Peter Kittycat";
    public static final String COOKIE = "Cookie";
    public static final String CUTIE_PATOOTY = "Cutie Patooty";
    public static final String MATTHEW_SNUGGLESCHMOOK = "Matthew Snuggleschmook";
    public static final String YUMMY_CUDDLE_WUDDLES = "Yummy Cuddle Wuddles";
    public static final String JO_JO = "Jo Jo";
    public static final String PRINCESS_MEOW = "Princess Meow";
    public static final String SQUIDGE = "Squidge";
    public static final String HIROSHI = "Hiroshi";
    public static final String ALDRESSA_SNOW = "Aldressa Snow";
    public static final String CACTUS_CHOMPINS = "Cactus Chompins";
    public static final String KAY_C = "Kay C";
    public static final String PORKCHOP = "Porkchop";
    public static final String MISSES_BUTTERSCHMOOKIE = "Misses Butterschmookie";
    public static final String BAY = "Bay";
    public static final String OPAL = "Opal";
    public static final String SOCKS = "Socks";
    /**
     * Field name and value differ here as well: the set gains "castle_guard_3", which continues
     * the CASTLEGUARD_1 and CASTLEGUARD_2 numbering.
     */
    public static final String DUNCAN_BLOCKING_GUARD = "castle_guard_3";

    /**
     * These adventure NPCs join the set through the same reflection scan as every other public
     * String field, so no extra step is needed.
     */
    public static final String CENTAUR_ADVENTURE_CENTAUR_MEETING = "centaur_adventure_centaur_meeting";
    public static final String CENTAUR_ADVENTURE_CENTAUR_GARDEN = "centaur_adventure_centaur_garden";
    public static final String CENTAUR_ADVENTURE_CENTAUR_MANSION = "centaur_adventure_centaur_mansion";

    public static final String MERMAID_ADVENTURE_CRYING_MERMAID = "mermaid_adventure_crying_mermaid";
    public static final String MERMAID_ADVENTURE_LOST_MERMAN = "mermaid_adventure_lost_merman";
    public static final String MERMAID_ADVENTURE_MERMAN = "mermaid_adventure_merman";
    public static final String MERMAID_ADVENTURE_MERMAID = "mermaid_adventure_mermaid";

    // Collects the values of all public String constants above
    private static final Set<String> uniqueNPCs = Helpers.make(new HashSet<String>(), uniqueNPCs -> {
        // getFields returns only public fields, so the private set itself is never scanned. The
        // order in which fields come back is unspecified, which does not matter for a set.
        for (Field field : UniqueNPCs.class.getFields()) {
            try {
                // get(null) reads a static field without an instance. Every public field shown is
                // static; a public instance field would make this call throw NullPointerException,
                // which the catch below does not handle.
                Object obj = field.get(null);
                // Any public field that is not a String is skipped. If two constants share a
                // value, the set keeps it once.
                if (obj instanceof String) {
                    uniqueNPCs.add((String) obj);
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is reported and left out, so its value would later
                // test as invalid rather than stopping class loading.
                e.printStackTrace();
            }
        }
    });

    /**
     * A null or unknown argument returns false. The set is built once at class initialisation and
     * is not changed afterwards in this class.
     */
    public static boolean isValidUniqueNPC(String uniqueNPC) {
    	return uniqueNPCs.contains(uniqueNPC);
    }
}
