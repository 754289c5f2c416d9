package com.evravan.nightmarecraft.datagen.assets;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Items;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * Generates the English translation entries for item groups, renamed vanilla items, the storyline
 * advancements and the quest dialogue. Every entry goes through LanguageProvider.add, which throws
 * on a key that was already added. So each key may appear only once across all helper methods, and
 * a repeat fails data generation instead of overwriting the earlier text.
 */
public class ModLanguageProvider extends LanguageProvider {

    public void addItemGroup(ItemGroup group, String name) {
        // The key is the string returned by getString on the result of the group's
        // func_242392_c(), stored exactly as returned. The text only shows if that string matches
        // the key the game looks up for the group.
        this.add(group.func_242392_c().getString(), name);
    }

    // Renames vanilla tools with a colour code per material tier
    protected void vanillaReplacements() {
        this.addItem(() -> Items.field_151046_w, "\u00a79Diamond Pickaxe");
        this.addItem(() -> Items.field_151035_b, "\u00a72Iron Pickaxe");
        this.addItem(() -> Items.field_234756_kK_, "\u00a75Dragon Pickaxe");
        this.addItem(() -> Items.field_151047_v, "\u00a79Diamond Shovel");
        this.addItem(() -> Items.field_151056_x, "\u00a79Diamond Axe");
        this.addItem(() -> Items.field_151012_L, "\u00a79Diamond Hoe");
        this.addItem(() -> Items.field_234757_kL_, "\u00a75Dragon Axe");
        this.addItem(() -> Items.field_234758_kU_, "\u00a75Dragon Hoe");
        this.addItem(() -> Items.field_234755_kJ_, "\u00a75Dragon Shovel");
        this.addItem(() -> Items.field_151036_c, "\u00a72Iron Axe");
        this.addItem(() -> Items.field_151019_K, "\u00a72Iron Hoe");
        this.addItem(() -> Items.field_151037_a, "\u00a72Iron Shovel");
        this.addItem(() -> Items.field_151048_u, "\u00a79Diamond Sword");
        this.addItem(() -> Items.field_234754_kI_, "\u00a75Dragon Sword");
        this.addItem(() -> Items.field_151040_l, "\u00a72Iron Sword");
        // Writes under a vanilla advancement key, so it changes only that advancement's title. Its
        // description key is not written here and keeps its vanilla text.
        this.add("advancements.adventure.sleep_in_bed.title", "Found Shelter");
    }

    /**
     * Calls the advancement text helpers in turn. No key may be added twice, so nothing can be
     * overwritten, and changing the call order cannot change which text a key ends up with.
     */
    private void advancementTranslations() {
        chapter1();
        chapter2();
        mobs();
        money();
    }

    /**
     * Holds more than chapter 1 advancement text. It also adds the chapter 2 root, the treasury
     * entry and all faerie, mermaid and centaur dialogue lines. A key moved out of here into
     * another helper must be removed here, or add will throw on the duplicate.
     */
    private void chapter1() {
        // Keys follow "advancements.nightmarecraft.<tab>.<id>.title" and ".description". An
        // advancement only shows this text if its display data names these exact keys. Renaming an
        // id here means renaming it in the advancement data as well.
        this.add("advancements.nightmarecraft.storyline.root.title", "Nightmare Craft - Chapter 1");
        this.add("advancements.nightmarecraft.storyline.root.description", "Your story begins");

        // Uses the storyline2 path and the root2 id, so the chapter 2 root key cannot collide with
        // the chapter 1 root key above.
        this.add("advancements.nightmarecraft.storyline2.root2.title", "Nightmare Craft - Chapter 2");
        this.add("advancements.nightmarecraft.storyline2.root2.description", "Your story continues...");

        this.add("advancements.nightmarecraft.storyline.new_game.title", "The People's Kingdom");
        this.add("advancements.nightmarecraft.storyline.new_game.description", "Learned a little history of the Kingdom");

        // Many entries repeat the title as the description. Both keys are still written, because a
        // key with no entry is shown to the player as the raw key string.
        this.add("advancements.nightmarecraft.storyline.escaped_the_werewolves.title", "Escaped The Werewolves");
        this.add("advancements.nightmarecraft.storyline.escaped_the_werewolves.description", "Escaped The Werewolves");

        this.add("advancements.nightmarecraft.storyline.dream_ride.title", "Dream Ride");
        this.add("advancements.nightmarecraft.storyline.dream_ride.description", "Dream Ride");

        this.add("advancements.nightmarecraft.storyline.gather_sticks.title", "Gather Sticks");
        // The 16 is display text only. Nothing in this class ties it to what the advancement
        // actually counts, so changing the requirement means editing this string as well.
        this.add("advancements.nightmarecraft.storyline.gather_sticks.description", "Gather 16 Sticks");

        this.add("advancements.nightmarecraft.storyline.craft_large_stick.title", "Large Stick");
        this.add("advancements.nightmarecraft.storyline.craft_large_stick.description", "Craft a Large Stick");

        this.add("advancements.nightmarecraft.storyline.craft_wooden_axe.title", "Wooden Axe");
        this.add("advancements.nightmarecraft.storyline.craft_wooden_axe.description", "Craft a Wooden Axe");

        this.add("advancements.nightmarecraft.storyline.magical_tree_punching.title", "Magical Tree Punching");
        this.add("advancements.nightmarecraft.storyline.magical_tree_punching.description", "Unlocks the ability to punch trees");

        this.add("advancements.nightmarecraft.storyline.obtain_wood.title", "Get Wood");
        this.add("advancements.nightmarecraft.storyline.obtain_wood.description", "Use your Axe to chop down a tree");

        this.add("advancements.nightmarecraft.storyline.place_crafting_table.title", "Use Crafting Table");
        this.add("advancements.nightmarecraft.storyline.place_crafting_table.description", "Place a crafting table and use it");

        this.add("advancements.nightmarecraft.storyline.place_mud_oven.title", "Craft and place a Mud Oven");
        this.add("advancements.nightmarecraft.storyline.place_mud_oven.description", "Craft and place a Mud Oven");

        this.add("advancements.nightmarecraft.storyline.smelt_dirt.title", "Smelt Dirt");
        this.add("advancements.nightmarecraft.storyline.smelt_dirt.description", "Smelt Dirt into Hardened Dirt");

        this.add("advancements.nightmarecraft.storyline.craft_cobblestone.title", "Craft Cobblestone");
        // As with the stick count, the 8 is display text only and must be updated by hand if the
        // recipe changes.
        this.add("advancements.nightmarecraft.storyline.craft_cobblestone.description", "Craft Cobblestone from 8 Hardened Dirt");

        this.add("advancements.nightmarecraft.storyline.craft_stone_pickaxe.title", "Craft Stone Pickaxe");
        this.add("advancements.nightmarecraft.storyline.craft_stone_pickaxe.description", "Craft Stone Pickaxe");

        this.add("advancements.nightmarecraft.storyline.mine_iron_ore.title", "Mine Iron Ore");
        this.add("advancements.nightmarecraft.storyline.mine_iron_ore.description", "Mine Iron Ore");

        this.add("advancements.nightmarecraft.storyline.take_back_house.title", "Take Back The House");
        this.add("advancements.nightmarecraft.storyline.take_back_house.description", "Take Back The House");

        this.add("advancements.nightmarecraft.storyline.unlock_basement_door.title", "Unlock The Basement Door");
        // The full-iron-set condition appears here only as text and is not checked by this class.
        this.add("advancements.nightmarecraft.storyline.unlock_basement_door.description", "Gain access to the basement door by equipping a full set of iron.");

        this.add("advancements.nightmarecraft.storyline.access_castle.title", "Passed The Main Gate Guards");
        this.add("advancements.nightmarecraft.storyline.access_castle.description", "Passed The Main Gate Guards");

        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_1.title", "Obtain Supremacy Cake Tier 1");
        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_1.description", "Obtain Supremacy Cake Tier 1");

        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2.title", "Obtain Supremacy Cake Tier 2");
        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2.description", "Obtain Supremacy Cake Tier 2");

        this.add("advancements.nightmarecraft.storyline.started_faerie_adventure.title", "Started the Faerie Adventure");
        this.add("advancements.nightmarecraft.storyline.started_faerie_adventure.description", "Started the Faerie Adventure");

        this.add("advancements.nightmarecraft.storyline.found_the_merman.title", "Found the Merman");
        this.add("advancements.nightmarecraft.storyline.found_the_merman.description", "Found the Merman");

        this.add("advancements.nightmarecraft.storyline.saved_the_merman.title", "Saved the Merman");
        this.add("advancements.nightmarecraft.storyline.saved_the_merman.description", "Saved the Merman");

        this.add("advancements.nightmarecraft.storyline.found_spider_caves.title", "Found the Spider Caves");
        this.add("advancements.nightmarecraft.storyline.found_spider_caves.description", "Found the Spider Caves");

        this.add("advancements.nightmarecraft.storyline.cleared_the_spider_caves.title", "Cleared the Spider Caves");
        this.add("advancements.nightmarecraft.storyline.cleared_the_spider_caves.description", "Cleared the Spider Caves");

        this.add("advancements.nightmarecraft.storyline.helped_the_centaur.title", "Helped the Centaur");
        this.add("advancements.nightmarecraft.storyline.helped_the_centaur.description", "Helped the Centaur");

        this.add("advancements.nightmarecraft.storyline.free_compactor.title", "Free Compactor");
        this.add("advancements.nightmarecraft.storyline.free_compactor.description", "Free Compactor");

        this.add("advancements.nightmarecraft.storyline.talked_to_sheriff_deputy.title", "Talked to the Sheriff Deputy");
        this.add("advancements.nightmarecraft.storyline.talked_to_sheriff_deputy.description", "Talked to the Sheriff Deputy");

        this.add("advancements.nightmarecraft.storyline.obtain_lightning_spark.title", "Obtain a Lightning Spark");
        this.add("advancements.nightmarecraft.storyline.obtain_lightning_spark.description", "Obtain a Lightning Spark");

        this.add("advancements.nightmarecraft.storyline.potion_master.title", "The Potion Master");
        this.add("advancements.nightmarecraft.storyline.potion_master.description", "The Potion Master");

        this.add("advancements.nightmarecraft.storyline.obtain_magenta_compass.title", "Obtain a Magenta Compass");
        this.add("advancements.nightmarecraft.storyline.obtain_magenta_compass.description", "Obtain a Magenta Compass");

        this.add("advancements.nightmarecraft.storyline.obtain_goat_path_map.title", "Obtain the Goat Path Map");
        this.add("advancements.nightmarecraft.storyline.obtain_goat_path_map.description", "Obtain the Goat Path Map");

        this.add("advancements.nightmarecraft.storyline.survived_the_spiders_lair.title", "Survived The Spiders Lair");
        this.add("advancements.nightmarecraft.storyline.survived_the_spiders_lair.description", "Survived The Spiders Lair");

        this.add("advancements.nightmarecraft.storyline.learn_goat_ladys_identity.title", "Learn The Goat Lady's Identity");
        this.add("advancements.nightmarecraft.storyline.learn_goat_ladys_identity.description", "Learn The Goat Lady's Identity");

        this.add("advancements.nightmarecraft.storyline.goat_lady_m1complete.title", "Prepared For The Battle");
        this.add("advancements.nightmarecraft.storyline.goat_lady_m1complete.description", "Prepared For The Battle");

        this.add("advancements.nightmarecraft.storyline.defeat_zombie_lord.title", "Defeat the Zombie Lord");
        this.add("advancements.nightmarecraft.storyline.defeat_zombie_lord.description", "Defeat the Zombie Lord");

        this.add("advancements.nightmarecraft.storyline.golden_ticket.title", "Obtain a Golden Ticket");
        this.add("advancements.nightmarecraft.storyline.golden_ticket.description", "Obtain a Golden Ticket");

        this.add("advancements.nightmarecraft.storyline.golden_ticket_shown.title", "Show your Golden Ticket to a High Society Guard");
        this.add("advancements.nightmarecraft.storyline.golden_ticket_shown.description", "Show your Golden Ticket to a High Society Guard");

        this.add("advancements.nightmarecraft.storyline.obtain_shield_voucher.title", "Obtain The Shield Voucher");
        this.add("advancements.nightmarecraft.storyline.obtain_shield_voucher.description", "Obtain The Shield Voucher");

        this.add("advancements.nightmarecraft.storyline.obtain_diamond_shield.title", "Obtain a Diamond Shield");
        this.add("advancements.nightmarecraft.storyline.obtain_diamond_shield.description", "Obtain a Diamond Shield");

        this.add("advancements.nightmarecraft.storyline.obtain_crimson_compass.title", "Obtain The Crimson Compass");
        this.add("advancements.nightmarecraft.storyline.obtain_crimson_compass.description", "Obtain The Crimson Compass");

        this.add("advancements.nightmarecraft.storyline.obtain_oasis_map.title", "Obtain The Oasis Map");
        this.add("advancements.nightmarecraft.storyline.obtain_oasis_map.description", "Obtain The Oasis Map");

        this.add("advancements.nightmarecraft.storyline.travel_to_oasis.title", "Travel to the Oasis");
        this.add("advancements.nightmarecraft.storyline.travel_to_oasis.description", "Travel to the Oasis");

        this.add("advancements.nightmarecraft.storyline.slept_in_ska_docks_safehouse.title", "Slept on the docks of the Skeleton King Area");
        this.add("advancements.nightmarecraft.storyline.slept_in_ska_docks_safehouse.description", "Slept on the docks of the Skeleton King Area");

        this.add("advancements.nightmarecraft.storyline.captain_marty_m1pausetogetshield.title", "Prove Yourself");
        this.add("advancements.nightmarecraft.storyline.captain_marty_m1pausetogetshield.description", "Prove Yourself");

        this.add("advancements.nightmarecraft.storyline.showed_captain_marty_diamond_shield.title", "Shown Diamond Shield");
        this.add("advancements.nightmarecraft.storyline.showed_captain_marty_diamond_shield.description", "Shown Diamond Shield");

        this.add("advancements.nightmarecraft.storyline.river_safehouse.title", "River Safehouse");
        this.add("advancements.nightmarecraft.storyline.river_safehouse.description", "River Safehouse");

        this.add("advancements.nightmarecraft.storyline.river_end.title", "River End");
        this.add("advancements.nightmarecraft.storyline.river_end.description", "River End");

        this.add("advancements.nightmarecraft.storyline.valley_of_skulls.title", "Valley Of Skulls");
        this.add("advancements.nightmarecraft.storyline.valley_of_skulls.description", "Valley Of Skulls");

        this.add("advancements.nightmarecraft.storyline.skeleton_fortress.title", "Skeleton Fortress");
        this.add("advancements.nightmarecraft.storyline.skeleton_fortress.description", "Skeleton Fortress");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_entrance.title", "Entered The Skeleton Kings Dungeon");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_entrance.description", "Entered The Skeleton Kings Dungeon");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l1.title", "Cleared Level 1 Of The Dungeon");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l1.description", "Cleared Level 1 Of The Dungeon");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l2.title", "Cleared Level 2 Of The Dungeon");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l2.description", "Cleared Level 2 Of The Dungeon");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_nether.title", "Skeleton King Nether");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_nether.description", "Skeleton King Nether");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_chamber.title", "Skeleton King Chamber");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_chamber.description", "Skeleton King Chamber");

        this.add("advancements.nightmarecraft.storyline.defeat_skeleton_king.title", "Defeated The Skeleton King");
        this.add("advancements.nightmarecraft.storyline.defeat_skeleton_king.description", "Defeated The Skeleton King");

        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2_voucher.title", "Obtain Supremacy Voucher");
        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2_voucher.description", "Receive the Supremacy Cake Voucher from General Duncan.");

        this.add("advancements.nightmarecraft.storyline.chapter_1_completed.title", "Chapter 1 Completed");
        this.add("advancements.nightmarecraft.storyline.chapter_1_completed.description", "Chapter 1 Completed");

        //Treasury
        this.add("advancements.nightmarecraft.storyline.treasury_unlocked.title", "Treasury Unlocked");
        // The treasury entry uses the same storyline tab path as the chapter 1 entries, so its id
        // must not match any chapter 1 id.
        this.add("advancements.nightmarecraft.storyline.treasury_unlocked.description", "The door to the Treasury unlocked using a Treasury Key");

        //Faeries Script
        this.add("script.nightmarecraft.faerie_adventure.fairy_1", "Listen closely Hero for two paths you can choose");
        // Dialogue keys sit under "script.nightmarecraft" rather than "advancements" and are
        // looked up by key alone. The position of a line in this method does not set the order it
        // is shown in; only the numeric suffix identifies it. The faerie lines run fairy_1 to
        // fairy_20 without gaps.
        this.add("script.nightmarecraft.faerie_adventure.fairy_2", "If you should go off your own then time is what you'll lose");
        this.add("script.nightmarecraft.faerie_adventure.fairy_3", "Follow me and do as I ask and you can make it fast");
        this.add("script.nightmarecraft.faerie_adventure.fairy_4", "For here I gift adventures three and this is what I ask...");
        this.add("script.nightmarecraft.faerie_adventure.fairy_5", "There is a lonely mermaid who lost her lover merman");
        this.add("script.nightmarecraft.faerie_adventure.fairy_6", "He is trapped inside a shipwreck that's lost beneath the sand");
        this.add("script.nightmarecraft.faerie_adventure.fairy_7", "If you feed the seagulls, they'll leave you a nice gift");
        this.add("script.nightmarecraft.faerie_adventure.fairy_8", "Which will take you all the way to the location of the ship");
        this.add("script.nightmarecraft.faerie_adventure.fairy_9", "Second is a cave with traps and webs and things");
        this.add("script.nightmarecraft.faerie_adventure.fairy_10", "You'll have to bring your armor and give your sword a swing");
        this.add("script.nightmarecraft.faerie_adventure.fairy_11", "For nothing can prepare you for that which lurks at night");
        this.add("script.nightmarecraft.faerie_adventure.fairy_12", "But what you'll find behind the dark will give you wondrous might");
        this.add("script.nightmarecraft.faerie_adventure.fairy_13", "Finally it's a farm you need and the forest has just the thing");
        this.add("script.nightmarecraft.faerie_adventure.fairy_14", "A centaur in the woods you'll seek and this you must bring");
        this.add("script.nightmarecraft.faerie_adventure.fairy_15", "A seed of each plant, egg, and raw meat for your special dish");
        this.add("script.nightmarecraft.faerie_adventure.fairy_16", "Don't hesitate or the timer will run out and you won't get your wish");
        this.add("script.nightmarecraft.faerie_adventure.fairy_17", "Listen closely Hero, for the hour approaches quick");
        this.add("script.nightmarecraft.faerie_adventure.fairy_18", "The evil things the Devil brings will make the people sick");
        this.add("script.nightmarecraft.faerie_adventure.fairy_19", "Move quickly as you can, but hurry not your fate");
        this.add("script.nightmarecraft.faerie_adventure.fairy_20", "Do the work before you before it is too late...");

        //Mermaid Adventure
        this.add("script.nightmarecraft.faerie_adventure.mermaid_1", "My lover is lost! Won't you find him?");
        // Mermaid and merman lines are written in speaking order but numbered per speaker. For
        // example, merman_1 comes after mermaid_1 and before merman_2, and mermaid_2 follows
        // merman_2.
        this.add("script.nightmarecraft.faerie_adventure.merman_1", "I've been gone a long time. Will you lead me back to her?");
        this.add("script.nightmarecraft.faerie_adventure.merman_2", "Beloved!");
        this.add("script.nightmarecraft.faerie_adventure.mermaid_2", "My love, you have returned!!!");
        this.add("script.nightmarecraft.faerie_adventure.mermaid_3", "You really ARE the Hero of the Ages!");
        this.add("script.nightmarecraft.faerie_adventure.mermaid_4", "Here, take this, this is what you deserve.");
        this.add("script.nightmarecraft.faerie_adventure.mermaid_5", "With all my heart, thank you!");
        //Centaur Adventure
        this.add("script.nightmarecraft.faerie_adventure.centaur_1", "Alas, my brother is dead.");
        // The centaur lines are numbered 1 to 22 in one sequence, but some are alternatives rather
        // than a run. By their text, centaur_10 and centaur_11 are the replies for having or
        // lacking the ingredients, and centaur_18 and centaur_19 the same for the later items.
        // Renumbering must keep each pair's meaning attached to its key.
        this.add("script.nightmarecraft.faerie_adventure.centaur_2", "The vial you hold contains his blood and is the proof we needed to lay him to rest in our hearts.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_3", "May I please have it in remembrance of him?");
        this.add("script.nightmarecraft.faerie_adventure.centaur_4", "Thank you.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_5", "We have been watching you from afar, Hero of The Ages.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_6", "There are whispers of your adventure.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_7", "If you would have us aid you, assemble the following ingredients and bring them to the magical garden in the forest.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_8", "I will come find you when it's done.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_9", "You have come!");
        this.add("script.nightmarecraft.faerie_adventure.centaur_10","I see you brought me what I needed to help you.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_11", "I see you are still not finished assembling what I need. Return when it's done!");
        this.add("script.nightmarecraft.faerie_adventure.centaur_12", "Good, now one more thing.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_13", "We have a leprechaun problem in the forest.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_14", "There are far too many!");
        this.add("script.nightmarecraft.faerie_adventure.centaur_15", "Catch some and bring me their pots of gold, then I will have all I need to construct your farm!");
        this.add("script.nightmarecraft.faerie_adventure.centaur_16", "Over there is a horse and the gear you'll need.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_17", "Be swift and see you soon, Hero.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_18", "I see these are all the items I needed to construct your farm.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_19", "This is still not enough for me to construct your farm. Return when you have enough.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_20", "Let's go and see if you like where the farm will be.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_21", "It should be done by the time you arrive home.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_22", "Thank you hero and good luck on your path.");

        //Mermaid adventure, message when the merman is too far away
        this.add("script.nightmarecraft.mermaid_adventure.merman_too_far_away", "The Merman has left back to the shipwreck.");
    }

}
