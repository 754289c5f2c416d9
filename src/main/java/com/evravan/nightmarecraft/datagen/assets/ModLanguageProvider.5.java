package com.evravan.nightmarecraft.datagen.assets;

import net.minecraftforge.common.data.LanguageProvider;

/**
 * Generates the English lang entries at data-generation time. Forge's add rejects a key that is
 * already registered, so every key built below must be unique across all blocks.
 */
public class ModLanguageProvider extends LanguageProvider {

    // Registers the English entries for the mission tracker, chapters and timers.
    private void storyTracker() {
        // The prefix is reassigned several times below. Each entry's full key depends on the value
        // in effect when it runs, so moving a line past a reassignment changes its key.
        String prefix = "tracker.nightmarecraft";
        // The embedded \n makes this message show as two lines.
        add(prefix + ".message.intro", "If you ever forget what to do next, check the mission tracker on the left side of your screen.\n" +
                "By default it will always be shown, but this can be changed to only show when a keybind (TAB by default) is held in the configs.");
        add(prefix + ".overlay.title", "Current Mission:");
        add(prefix + ".overlay.title_optional", "Optional:");
        add(prefix + ".overlay.none", "None");

        // This produces keys such as chapter.nightmarecraft.chapter.1, which are separate from the
        // tracker.nightmarecraft.mission.chapterN titles further down.
        prefix = "chapter.nightmarecraft";
        add(prefix + ".chapter.1", "Chapter 1: The Awakening");
        add(prefix + ".chapter.2", "Chapter 2: Death and Resurrection");

        prefix = "tracker.nightmarecraft";
        add(prefix + ".mission.intro", "Introduction");
        add(prefix + ".mission.intro.escape", "Escape the werewolves!");
        add(prefix + ".mission.intro.unicorn", "Follow the unicorn");
        add(prefix + ".mission.intro.find_a_way_inside", "Find a way inside");
        // This step has the same text as find_a_way_inside but its own key, so a lookup by either
        // key resolves to the same wording.
        add(prefix + ".mission.intro.get_in_house", "Find a way inside");
        add(prefix + ".mission.intro.gather_sticks", "Break leaves to gather 16 total sticks (use hoe to break leaves faster)");
        add(prefix + ".mission.intro.craft_large_stick", "Use 4 Sticks to craft a Large Stick");
        add(prefix + ".mission.intro.craft_wooden_axe", "Use 4 Large Sticks to Craft a Wooden Axe");
        add(prefix + ".mission.intro.obtain_wood", "Get wood and turn it into planks");
        add(prefix + ".mission.intro.place_crafting_table", "Make a crafting table and place it down");
        add(prefix + ".mission.intro.place_mud_oven", "Make a mud oven and place it down");
        add(prefix + ".mission.intro.smelt_dirt", "Smelt Dirt into Hardened Dirt");
        add(prefix + ".mission.intro.craft_cobblestone", "Craft Cobblestone from 8 Hardened Dirt");
        add(prefix + ".mission.intro.craft_stone_pickaxe", "Craft a Stone Pickaxe");
        add(prefix + ".mission.intro.mine_iron_ore", "Mine Iron Ore");
        add(prefix + ".mission.intro.take_back_house", "Take back the house");
        add(prefix + ".mission.intro.castle", "Go to the castle with at least 4 Divine Dishes");

        // These chapter titles are keyed directly under .mission. Their steps add one more
        // segment, e.g. .mission.chapter1.guards.
        add(prefix + ".mission.chapter1", "Chapter 1");
        add(prefix + ".mission.chapter2", "Chapter 2");
        add(prefix + ".mission.chapter3", "Chapter 3");
        add(prefix + ".mission.chapter4", "Chapter 4");
        add(prefix + ".mission.chapter5", "Chapter 5");
        add(prefix + ".mission.chapter6", "Chapter 6");
        add(prefix + ".mission.chapter7", "Chapter 7");
        add(prefix + ".mission.chapter8", "Chapter 8");
        add(prefix + ".mission.chapter9", "Chapter 9");
        add(prefix + ".mission.chapter1.guards", "Give Divine Dish to the guards");
        add(prefix + ".mission.chapter1.explore", "Explore the castle and find someone who talks with you");
        add(prefix + ".mission.chapter1.give_kennedy_divine_dish", "Give Kennedy Divine Dish");
        add(prefix + ".mission.chapter1.talk_to_kennedy", "Talk to Kennedy");
        add(prefix + ".mission.chapter1.prepare", "Get all items required for Kennedy");
        add(prefix + ".mission.chapter1.talk_to_kevin", "Talk to Kevin");
        add(prefix + ".mission.chapter1.show_potion_master_lightning_spark", "Show Potion Master the Lightning Spark");
        add(prefix + ".mission.chapter1.go_to_goat_lady", "Travel to the Goat Lady");
        add(prefix + ".mission.chapter1.talk_to_goat_lady", "Talk to the Goat Lady");
        add(prefix + ".mission.chapter1.defeat_zombie_lord", "Defeat the Zombie Lord");
        add(prefix + ".mission.chapter1.show_kennedy_soul_of_contagion", "Show Kennedy Soul of Contagion");
        add(prefix + ".mission.chapter1.lau_and_alex", "Speak with Lau and Alex");
        add(prefix + ".mission.chapter1.give_soul_of_contagion_to_lau", "Give Lau the Soul of Contagion");
        add(prefix + ".mission.chapter1.trade_shield_voucher", "Trade the Shield Voucher at the Weapon Vendor");
        add(prefix + ".mission.chapter1.show_kevin_magenta_compass", "Show Kevin the Magenta Compass");
        add(prefix + ".mission.chapter1.show_kevin_crimson_compass", "Show Kevin the Crimson Compass");
        add(prefix + ".mission.chapter1.talk_to_captain_marty", "Speak with Captain Marty");
        add(prefix + ".mission.chapter1.show_marty_shield", "Show Captain Marty your Diamond Shield");
        add(prefix + ".mission.chapter1.travel_to_oasis", "Travel to the Oasis");
        add(prefix + ".mission.chapter1.follow_the_river", "Follow the river");
        add(prefix + ".mission.chapter1.sleep_at_docks_safehouse", "Approach the Docks and sleep in the Safe House");
        add(prefix + ".mission.chapter1.fight_until_sk", "Fight until you reach the Skeleton King");

        add(prefix + ".mission.faerie_adventure", "Faerie Adventure");

        // The underscore makes these separate mission keys rather than steps of faerie_adventure.
        // Their own steps nest under them, as at line 90 and line 100.
        add(prefix + ".mission.faerie_adventure_capture_leprechauns", "Faerie Adventure| - Capture Leprechauns");
        add(prefix + ".mission.faerie_adventure_centaur_farm_build_offer", "Faerie Adventure| - Centaur offer to build a farm");

        add(prefix + ".mission.faerie_adventure.go_to_the_beach_and_feed_the_seagulls_super_bread", "Go to the beach and feed the seagulls Super Bread");
        add(prefix + ".mission.faerie_adventure.find_the_mermaid_village_with_the_crying_mermaid", "Find the mermaid village with the crying mermaid");
        add(prefix + ".mission.faerie_adventure.find_the_shipwreck_with_the_lost_merman", "Find the shipwreck with the lost merman");
        add(prefix + ".mission.faerie_adventure.bring_the_merman_back_to_the_village", "Bring the merman back to the village");
        add(prefix + ".mission.faerie_adventure.talk_with_the_mermaid", "Talk with the mermaid");
        add(prefix + ".mission.faerie_adventure.go_to_the_spider_cave", "Go to the spider cave");
        add(prefix + ".mission.faerie_adventure.use_the_special_merfolk_beads_to_open_the_caves", "Use the Special Merfolk Beads to open the caves");
        add(prefix + ".mission.faerie_adventure.fight_the_monsters_in_the_cave", "Fight the monsters in the cave");
        add(prefix + ".mission.faerie_adventure.loot_the_reward_chest", "Loot the reward chest");
        add(prefix + ".mission.faerie_adventure.go_outside_of_the_cave", "Go outside of the cave");
        add(prefix + ".mission.faerie_adventure.show_centaur_blood_vial", "Show the Special Centaur Blood Vial to the Centaur");
        add(prefix + ".mission.faerie_adventure.give_the_centaur_the_items_he_needs", "Give the centaur the items he needs");
        add(prefix + ".mission.faerie_adventure.find_and_capture_the_leprechauns", "Find and capture the Leprechauns");
        // Each spot count exists only in this text and does not follow the spot number. Across the
        // six spots the counts add to 1+2+4+3+2+4 = 16.
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_1", "1 at location 1");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_2", "2 at location 2");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_3", "4 at location 3");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_4", "3 at location 4");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_5", "2 at location 5");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_6", "4 at location 6");
        add(prefix + ".mission.faerie_adventure.go_back_to_the_centaur_garden", "Go back to the Centaur Garden");
        add(prefix + ".mission.faerie_adventure.grind_all_the_leprechaun_crates_in_the_compactors", "Grind all the Leprechaun Crates in the Compactors");
        add(prefix + ".mission.faerie_adventure.give_the_centaur_all_the_pots_of_gold", "Give the centaur all the Pots of Gold");
        add(prefix + ".mission.faerie_adventure.talk_to_centaur", "Talk with the Centaur");
        add(prefix + ".mission.faerie_adventure_centaur_farm_build_offer.talk_to_centaur_when_ready", "Talk with the Centaur when ready");

        // Every timer entry gets the longer prefix, e.g.
        // tracker.nightmarecraft.mission.timer.time_remaining.
        prefix = "tracker.nightmarecraft.mission.timer";
        // %1$s takes the first format argument. An argument of "2:30" renders as "2:30 remaining".
        add(prefix + ".time_remaining", "%1$s remaining");
        add(prefix + ".timer_mission_fail", "The timer ran out. Mission failed.");
        add(prefix + ".build_farm_timeout", "The Centaur offer has expired.");

        // This prefix shares the namespace of the earlier tracker.nightmarecraft + ".mission..."
        // keys. A chapter1 step added here must not reuse a name already added above, or the
        // duplicate-key check fails.
        prefix = "tracker.nightmarecraft.mission";
        add(prefix + ".diamond_sword", "Diamond Sword");
        // The number in each key is the shard count already held, and the text gives what is left
        // out of 5. For example, 1 shard leaves 4 more, and 5 shards means the sword can be
        // crafted.
        add(prefix + ".diamond_sword.1_shards", "Collect 4 more shards");
        add(prefix + ".diamond_sword.2_shards", "Collect 3 more shards");
        add(prefix + ".diamond_sword.3_shards", "Collect 2 more shards");
        add(prefix + ".diamond_sword.4_shards", "Collect 1 more shard");
        add(prefix + ".diamond_sword.5_shards", "Craft the Diamond Sword");
        add(prefix + ".chapter1.nether_portal", "Go through the Nether Portal");
        add(prefix + ".chapter1.follow_path", "Follow the path");
        add(prefix + ".chapter1.find_and_defeat_skeleton_king", "Find and defeat the Skeleton King");
        add(prefix + ".chapter1.defeat_skeleton_king", "Defeat the Skeleton King");
        add(prefix + ".chapter1.get_back_to_castle", "Take this back to Lau and Alex");
        add(prefix + ".chapter2.talk_to_duncan", "Talk with General Duncan");
        add(prefix + ".chapter2.give_general_duncan_soul_and_eye", "Give General Duncan the Soul of Contagion and the Eye of Evil");
        add(prefix + ".chapter2.eat_supremacy_2_cake", "Eat the Supremacy 2 Cake");
        add(prefix + ".chapter2.get_required_items_for_general_duncan", "Get the required items for General Duncan");
        add(prefix + ".chapter2.coming_soon", "Next adventure coming soon!");
    }
}
