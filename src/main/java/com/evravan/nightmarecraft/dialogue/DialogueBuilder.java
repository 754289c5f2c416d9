/*
 * Builds the story's scripted conversations as Dialogues objects, one static factory per scene,
 * each chaining add calls in the order the lines are shown. Most chains then call
 * setNPCInteraction, and some also call setAllVoOrigins(npc). An entry can carry a lambda with a
 * game effect: granting an advancement, giving or removing items, replacing blocks, changing what
 * an NPC holds, or scheduling a mission. These lambdas capture the player and npc passed to the
 * factory, so their effects land on those objects. Every call returns a new Dialogues. The only
 * state shared between calls is the static credits map that getCredits reads, and one scene gives
 * the player a book built by createRequirementsBook.
 */
package com.evravan.nightmarecraft.dialogue;

import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_GoatLadyMission;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.util.Helpers;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;

/**
 * The class holds only static factories and one static map, so calling a factory again rebuilds
 * the scene from scratch around the new player and npc references.
 */
public class DialogueBuilder {
    /**
     * The opening scene has three lines. The second line's action starts a screen fade and then
     * hands the mission start to the scheduler instead of starting the mission directly inside the
     * dialogue.
     */
    public static Dialogues getStartUnicornDialogues(ServerPlayerEntity player) {
        // Unlike the other builders in this class, these entries are plain sentences rather than
        // script.nightmarecraft keys.
        return new Dialogues()
                .add("Let me tell you a story...")
                .add("Once upon a time, a ship was attacked by creatures of the night...",
                        () -> {
                            FadeOverlay.set(player, 3F, 60F, 0, 0);
                            // The mission start is deferred through Scheduler with a delay of 5,
                            // keyed on a value taken from the player, so the fade set above is
                            // already under way when the mission begins. Calling startMission
                            // directly here would start the mission at the same moment as the
                            // fade.
                            Scheduler.schedule(player.func_110124_au(), 5D, () -> {
                                // The builder is looked up by the "unicorn" key. The lambda
                                // captured player, so the mission starts for that same player once
                                // the delay runs out.
                                MissionsController.startMission(player, MissionsProvider.getSoloMissionBuilder("unicorn"));
                            });
                        })
                .add("You closed your eyes...")
                .setNPCInteraction();
    }

    /**
     * Four progress lines with no actions and no NPC interaction flag. The two setAll calls come
     * after the entries, so each of the four lines gets bottom alignment and a fade-in time of
     * 0.5.
     */
    public static Dialogues getDivineDishProgressDialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .add("script.nightmarecraft.progress.divine_dish")
                .add("script.nightmarecraft.progress.divine_dish_1")
                .add("script.nightmarecraft.progress.divine_dish_2")
                .add("script.nightmarecraft.progress.divine_dish_3")
                .setAllYAlign(DialogueAlignment.BOTTOM)
                .setAllFadeInTimesS(0.5F);
    }

    /**
     * Twelve lines. The advancement is tied to the eighth line, so the last four lines play after
     * the reward has been granted.
     */
    public static Dialogues getGemVendorFreeCompactorDialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .add("script.nightmarecraft.jade_1")
                .add("script.nightmarecraft.jade_2")
                .add("script.nightmarecraft.jade_3")
                .add("script.nightmarecraft.jade_4")
                .add("script.nightmarecraft.jade_5")
                .add("script.nightmarecraft.jade_6")
                .add("script.nightmarecraft.jade_7")
                .add("script.nightmarecraft.jade_8", () -> Helpers.grantAdvancement(player, ModAdvancements.FREE_COMPACTOR))
                .add("script.nightmarecraft.jade_9")
                .add("script.nightmarecraft.jade_10")
                .add("script.nightmarecraft.jade_11")
                .add("script.nightmarecraft.jade_12")
                .setNPCInteraction();
    }

    /**
     * Shares its first three lines with the P1 variant below, but has no action, so playing it
     * grants and removes nothing.
     */
    public static Dialogues getCastleGuardNotYetDialogues() {
        return new Dialogues()
                .add("script.nightmarecraft.guard_1")
                .add("script.nightmarecraft.player_1")
                .add("script.nightmarecraft.guard_2")
                .setNPCInteraction();
    }

    /**
     * Same three opening lines as the scene above plus two more. Only the fifth line grants an
     * advancement, the one for showing the guards the dish.
     */
    public static Dialogues getCastleGuardP1Dialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .add("script.nightmarecraft.guard_1")
                .add("script.nightmarecraft.player_1")
                .add("script.nightmarecraft.guard_2")
                .add("script.nightmarecraft.player_2")
                .add("script.nightmarecraft.guard_3", () -> Helpers.grantAdvancement(player, ModAdvancements.SHOW_CASTLE_GUARDS_DIVINE_DISH))
                .setNPCInteraction();
    }

    /**
     * The first three entries each remove one divine dish, so a full run removes three in total.
     * The gates change on the third entry and castle access is granted on the fifth and last.
     */
    public static Dialogues getCastleGuardP2Dialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .add("script.nightmarecraft.guard_4", () -> Helpers.removeItem(player, ModItems.DIVINE_DISH.get(), 1))
                .add("script.nightmarecraft.guard_5", () -> Helpers.removeItem(player, ModItems.DIVINE_DISH.get(), 1))
                .add(Dialogue.defaultFormatting("script.nightmarecraft.guard_6").setEndAction(() -> {
                    // The third dish removal happens inside the same action as the gate changes,
                    // before the blocks are replaced.
                    Helpers.removeItem(player, ModItems.DIVINE_DISH.get(), 1);
                    // Replaces one block type with another throughout the box spanned by the
                    // castle gate corners, which are static fields on EntityInteractionHandler.
                    Helpers.replaceBlocks(player.func_71121_q(), Blocks.field_180401_cv, Blocks.field_150350_a, EntityInteractionHandler.castleGuardGatePos1, EntityInteractionHandler.castleGuardGatePos2);
                    // The market street gate uses its own pair of corners but the same two block
                    // types. Because both calls run in one action, the two gates change together.
                    Helpers.replaceBlocks(player.func_71121_q(), Blocks.field_180401_cv, Blocks.field_150350_a, EntityInteractionHandler.marketStreetGuardGatePos1, EntityInteractionHandler.marketStreetGuardGatePos2);
                }))
                .add("script.nightmarecraft.guard_7")
                .add("script.nightmarecraft.guard_8", () -> Helpers.grantAdvancement(player, ModAdvancements.ACCESS_CASTLE))
                .setNPCInteraction();
    }

    /**
     * Twelve lines with no actions. The chain only sets the NPC interaction flag, so playing it
     * changes no game state.
     */
    public static Dialogues getCaptainMartyMission1Part1Dialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .add("script.nightmarecraft.captain.marty_1")
                .add("script.nightmarecraft.captain.player_1")
                .add("script.nightmarecraft.captain.marty_2")
                .add("script.nightmarecraft.captain.player_2")
                .add("script.nightmarecraft.captain.marty_3")
                .add("script.nightmarecraft.captain.player_3")
                .add("script.nightmarecraft.captain.marty_4")
                .add("script.nightmarecraft.captain.marty_4_1")
                .add("script.nightmarecraft.captain.marty_4_2")
                .add("script.nightmarecraft.captain.marty_4_3")
                .add("script.nightmarecraft.captain.marty_4_4")
                .add("script.nightmarecraft.captain.marty_4_5")
                .setNPCInteraction();
    }

    /**
     * Five lines with three effects in this order: the shield advancement on the first line, one
     * item given on the third, and the mission-complete advancement on the fifth.
     */
    public static Dialogues getCaptainMartyMission1Part2Dialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .add("script.nightmarecraft.captain.marty_5", () -> Helpers.grantAdvancement(player, ModAdvancements.SHOWED_CAPTAIN_MARTY_DIAMOND_SHIELD))
                .add("script.nightmarecraft.captain.marty_5_1")
                .add("script.nightmarecraft.captain.marty_5_2", () -> Helpers.giveItem(player, Items.field_151124_az, 1))
                .add("script.nightmarecraft.captain.marty_6")
                .add("script.nightmarecraft.captain.marty_6_1", () -> Helpers.grantAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1COMPLETE))
                .setNPCInteraction();
    }

    /**
     * Nine alternating lines. The last line grants the advancement recording that the divine dish
     * is wanted. setAllVoOrigins runs after every add, so all nine lines use npc as their voice
     * origin.
     */
    public static Dialogues getKennedy1DialoguesPart1(ServerPlayerEntity player, Entity npc) {
        return new Dialogues()
                .add("script.nightmarecraft.kennedy_1_1")
                .add("script.nightmarecraft.player_3")
                .add("script.nightmarecraft.kennedy_2")
                .add("script.nightmarecraft.player_4")
                .add("script.nightmarecraft.kennedy_3")
                .add("script.nightmarecraft.player_5")
                .add("script.nightmarecraft.kennedy_4")
                .add("script.nightmarecraft.player_6")
                .add("script.nightmarecraft.kennedy_5", () -> Helpers.grantAdvancement(player, ModAdvancements.KENNEDY_WANTS_DIVINE_DISH))
                .setNPCInteraction()
                .setAllVoOrigins(npc);
    }

    /**
     * Thirty-five lines. The first twenty-nine have no actions. The actions on the last lines run
     * in sequence: a cake goes to the NPC's main hand, an item goes to its off hand, then both
     * hands are cleared while the player receives a bound cake and the requirements book.
     */
    public static Dialogues getKennedy1Dialogues_part2(ServerPlayerEntity player, Entity npc) {
        return new Dialogues()
                .add("script.nightmarecraft.player_7")
                .add("script.nightmarecraft.kennedy_7")
                .add("script.nightmarecraft.kennedy_8")
                .add("script.nightmarecraft.player_8")
                .add("script.nightmarecraft.kennedy_9")
                .add("script.nightmarecraft.player_10")
                .add("script.nightmarecraft.kennedy_10")
                .add("script.nightmarecraft.kennedy_11")
                .add("script.nightmarecraft.kennedy_11_1")
                .add("script.nightmarecraft.kennedy_12")
                .add("script.nightmarecraft.kennedy_13")
                .add("script.nightmarecraft.kennedy.player_1")
                .add("script.nightmarecraft.kennedy_14")
                .add("script.nightmarecraft.kennedy_15")
                .add("script.nightmarecraft.kennedy_15_1")
                .add("script.nightmarecraft.kennedy_15_2")
                .add("script.nightmarecraft.kennedy_15_3")
                .add("script.nightmarecraft.kennedy_16")
                .add("script.nightmarecraft.kennedy_16_1")
                .add("script.nightmarecraft.kennedy_16_2")
                .add("script.nightmarecraft.kennedy_16_3")
                .add("script.nightmarecraft.kennedy_17")
                .add("script.nightmarecraft.player_11")
                .add("script.nightmarecraft.kennedy_18")
                .add("script.nightmarecraft.kennedy_18_1")
                .add("script.nightmarecraft.kennedy_18_2")
                .add("script.nightmarecraft.player_12")
                .add("script.nightmarecraft.kennedy_19")
                .add("script.nightmarecraft.kennedy_19_1")
                .add("script.nightmarecraft.player_13", () -> {
                    // The instanceof check guards the cast. If npc is not a LivingEntity, the hand
                    // change is skipped without error and the dialogue carries on.
                    if (npc instanceof LivingEntity) {
                        LivingEntity kennedy = (LivingEntity) npc;
                        kennedy.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.SUPREMACY_CAKE_TIER_1.get()));
                    }
                })
                .add("script.nightmarecraft.kennedy_20")
                .add("script.nightmarecraft.kennedy_20_1")
                .add("script.nightmarecraft.kennedy_20_2")
                .add("script.nightmarecraft.player_14", () -> {
                    // Uses the same guard as the earlier action, so a non-living npc again skips
                    // this step.
                    if (npc instanceof LivingEntity) {
                        LivingEntity kennedy = (LivingEntity) npc;
                        // Passes a new single stack of a vanilla item for the off hand, so for the
                        // next line the NPC holds two things at once.
                        kennedy.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151164_bB));
                    }
                })
                .add("script.nightmarecraft.kennedy_21", () ->
                {
                    // Undoes the two earlier hand changes. Only this reset sits inside the
                    // LivingEntity guard; the gifts below it run whatever type npc is.
                    if (npc instanceof LivingEntity) {
                        LivingEntity kennedy = (LivingEntity) npc;
                        // Both hands get the shared ItemStack constant rather than a newly
                        // constructed stack.
                        kennedy.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
                        kennedy.func_184611_a(Hand.OFF_HAND, ItemStack.field_190927_a);
                    }

                    // The player gets a fresh cake stack that has been passed through
                    // StoryItemManager.bind with this player, not the stack the NPC was holding.
                    Helpers.giveItem(player, StoryItemManager.bind(player, ModItems.SUPREMACY_CAKE_TIER_1.get()));
                    // createRequirementsBook runs each time this action fires, so every run of the
                    // line hands over a new copy of the book.
                    Helpers.giveItem(player, createRequirementsBook());
                })
                .setNPCInteraction()
                .setAllVoOrigins(npc);
    }

    /**
     * Three closing lines with no actions, all voiced from npc.
     */
    public static Dialogues getKennedy1Dialogues_part3(ServerPlayerEntity player, Entity npc) {
        return new Dialogues()
                .add("script.nightmarecraft.kennedy_21_1")
                .add("script.nightmarecraft.kennedy_21_2")
                .add("script.nightmarecraft.player_15")
                .setNPCInteraction()
                .setAllVoOrigins(npc);
    }

    /**
     * Builds a written book through Helpers.createWrittenBook from a title, an author and five
     * page components: armor, tools and weapons, misc items, ammo, and cakes. Each page is an
     * underlined heading joined to a body component. The body explicitly sets underlined to false,
     * because an appended text component would otherwise inherit the heading's style and underline
     * the whole list. Only the cakes body ends with a trailing newline.
     */
    public static ItemStack createRequirementsBook() {
        return Helpers.createWrittenBook("Required Gear And Items", "Kennedy",
                Helpers.stringCompWithStyle("Armor\n\n", (Style style) -> style.setUnderlined(true))
                .func_230529_a_(Helpers.stringCompWithStyle("All of the following armor pieces need to be enchanted with at least Mending, Unbreaking I and Protection I\n\n" +
                        "- Iron Helmet\n" +
                        "- Iron Chestplate\n" +
                        "- Iron Leggings\n" +
                        "- Iron Boots", (Style style) -> style.setUnderlined(false))),

                Helpers.stringCompWithStyle("Tools & Weapons\n\n", (Style style) -> style.setUnderlined(true))
                .func_230529_a_(Helpers.stringCompWithStyle("- Iron Sword with at least Mending, Unbreaking I, Looting I and Damage I\n" +
                        "- Iron Pickaxe with at least Mending and Unbreaking I\n" +
                        "- Iron Shield\n" +
                        "- 2 Glocks\n" +
                        "- Double Barrel", (Style style) -> style.setUnderlined(false))),

                Helpers.stringCompWithStyle("Misc Items\n\n", (Style style) -> style.setUnderlined(true))
                .func_230529_a_(Helpers.stringCompWithStyle("- 64 Iron Ingots\n" +
                        "- 64 Torches\n" +
                        "- 64 Divine Dish 1\n" +
                        "- 64 Healing Potion 1\n" +
                        "- 64 Shield Potion 1", (Style style) -> style.setUnderlined(false))),

                Helpers.stringCompWithStyle("Ammo\n\n", (Style style) -> style.setUnderlined(true))
                .func_230529_a_(Helpers.stringCompWithStyle("Need full ammo for the following ammo types:\n\n" +
                        "- Pistol\n" +
                        "- Shotgun", (Style style) -> style.setUnderlined(false))),

                Helpers.stringCompWithStyle("Cakes\n\n", (Style style) -> style.setUnderlined(true))
                .func_230529_a_(Helpers.stringCompWithStyle("Need to have eaten the following cakes:\n\n" +
                        "- Undying Legacy I\n" +
                        "- Undying Legacy II\n" +
                        "- Undying Legacy III\n" +
                        "- Holy Shield I\n" +
                        "- Unbreakable I\n", (Style style) -> style.setUnderlined(false)))
        );
    }

    /**
     * Two lines. The second gives one lightning spark bound to this player; the goat lady P1 scene
     * later removes one of that item.
     */
    public static Dialogues getKennedy2PreparedDialogues1(ServerPlayerEntity player, Entity npc) {
        return new Dialogues()
                .add("script.nightmarecraft.kennedy_23")
                .add("script.nightmarecraft.kennedy_23_1", () -> Helpers.giveItem(player, StoryItemManager.bind(player, ModItems.LIGHTNING_SPARK.get())))
                .setNPCInteraction()
                .setAllVoOrigins(npc);
    }

    /**
     * Seven lines. Only the last has an action: it gives a compass bound to the player through
     * StoryItemManager.
     */
    public static Dialogues getKennedy2PreparedDialogues2(ServerPlayerEntity player, Entity npc) {
        return new Dialogues()
                .add("script.nightmarecraft.kennedy_23_2")
                .add("script.nightmarecraft.kennedy_23_3")
                .add("script.nightmarecraft.kennedy_23_4")
                .add("script.nightmarecraft.kennedy_24")
                .add("script.nightmarecraft.kennedy_24_1")
                .add("script.nightmarecraft.kennedy_24_2")
                .add("script.nightmarecraft.kennedy_24_3", () -> Helpers.giveItem(player, StoryItemManager.bind(player, ModItems.MAGENTA_COMPASS.get())))
                .setNPCInteraction()
                .setAllVoOrigins(npc);
    }

    /**
     * Two lines with no actions, voiced from npc.
     */
    public static Dialogues getKennedy2PreparedDialogues3(ServerPlayerEntity player, Entity npc) {
        return new Dialogues()
                .add("script.nightmarecraft.kennedy_24_4")
                .add("script.nightmarecraft.kennedy_24_5")
                .setNPCInteraction()
                .setAllVoOrigins(npc);
    }

    /**
     * Fifteen lines. Only the final line has an action, which gives the player a golden ticket
     * bound through StoryItemManager.
     */
    public static Dialogues getKennedy3Dialogues(ServerPlayerEntity player, Entity npc) {
        return new Dialogues()
                .add("script.nightmarecraft.kennedy_25")
                .add("script.nightmarecraft.kennedy_26")
                .add("script.nightmarecraft.kennedy_26_1")
                .add("script.nightmarecraft.kennedy_26_2")
                .add("script.nightmarecraft.kennedy_26_3")
                .add("script.nightmarecraft.kennedy_27")
                .add("script.nightmarecraft.kennedy_27_1")
                .add("script.nightmarecraft.kennedy_28")
                .add("script.nightmarecraft.kennedy_28_1")
                .add("script.nightmarecraft.kennedy_28_2")
                .add("script.nightmarecraft.kennedy_28_3")
                .add("script.nightmarecraft.kennedy_28_4")
                .add("script.nightmarecraft.kennedy_29")
                .add("script.nightmarecraft.kennedy_29_1")
                .add("script.nightmarecraft.kennedy_29_2", () -> Helpers.giveItem(player, StoryItemManager.bind(player, ModItems.GOLDEN_TICKET.get())))
                .setNPCInteraction()
                .setAllVoOrigins(npc);
    }
    /**
     * Thirty-seven lines with no actions. The NPC interaction flag is set after the last entry, as
     * in most scenes here.
     */
    public static Dialogues getLauAndAlexInMansion1Dialogues() {
        return new Dialogues()
                .add("script.nightmarecraft.mansion.alexandra_3")
                .add("script.nightmarecraft.mansion.alexandra_3_1")
                .add("script.nightmarecraft.mansion.alexandra_4")
                .add("script.nightmarecraft.mansion.lau_5")
                .add("script.nightmarecraft.mansion.lau_5_1")
                .add("script.nightmarecraft.mansion.lau_5_2")
                .add("script.nightmarecraft.mansion.lau_5_3")
                .add("script.nightmarecraft.mansion.alexandra_6")
                .add("script.nightmarecraft.mansion.alexandra_6_1")
                .add("script.nightmarecraft.mansion.lau_7")
                .add("script.nightmarecraft.mansion.alexandra_8")
                .add("script.nightmarecraft.mansion.alexandra_8_1")
                .add("script.nightmarecraft.mansion.alexandra_8_2")
                .add("script.nightmarecraft.mansion.alexandra_8_3")
                .add("script.nightmarecraft.mansion.lau_9")
                .add("script.nightmarecraft.mansion.player_10")
                .add("script.nightmarecraft.mansion.alexandra_11")
                .add("script.nightmarecraft.mansion.lau_12")
                .add("script.nightmarecraft.mansion.player_13")
                .add("script.nightmarecraft.mansion.alexandra_14")
                .add("script.nightmarecraft.mansion.lau_15")
                .add("script.nightmarecraft.mansion.lau_15_1")
                .add("script.nightmarecraft.mansion.alexandra_16")
                .add("script.nightmarecraft.mansion.lau_17")
                .add("script.nightmarecraft.mansion.alexandra_18")
                .add("script.nightmarecraft.mansion.alexandra_18_1")
                .add("script.nightmarecraft.mansion.alexandra_18_2")
                .add("script.nightmarecraft.mansion.lau_19")
                .add("script.nightmarecraft.mansion.lau_19_1")
                .add("script.nightmarecraft.mansion.alexandra_20")
                .add("script.nightmarecraft.mansion.player_21")
                .add("script.nightmarecraft.mansion.lau_22")
                .add("script.nightmarecraft.mansion.lau_22_1")
                .add("script.nightmarecraft.mansion.lau_22_2")
                .add("script.nightmarecraft.mansion.alexandra_23")
                .add("script.nightmarecraft.mansion.alexandra_23_1")
                .add("script.nightmarecraft.mansion.lau_24")
                .setNPCInteraction();
    }

    /**
     * Here setNPCInteraction is called before any add. Because the chained calls return a
     * Dialogues that the next add is called on, the chain ends with one object holding all eleven
     * lines.
     */
    public static Dialogues getLauAndAlexInMansion2Dialogues() {
        return new Dialogues()
                .setNPCInteraction()
                .add("script.nightmarecraft.mansion.lau_24_1")
                .add("script.nightmarecraft.mansion.alexandra_25")
                .add("script.nightmarecraft.mansion.alexandra_25_1")
                .add("script.nightmarecraft.mansion.alexandra_25_2")
                .add("script.nightmarecraft.mansion.lau_26")
                .add("script.nightmarecraft.mansion.lau_26_1")
                .add("script.nightmarecraft.mansion.lau_26_2")
                .add("script.nightmarecraft.mansion.alexandra_29")
                .add("script.nightmarecraft.mansion.lau_30")
                .add("script.nightmarecraft.mansion.lau_30_1")
                .add("script.nightmarecraft.mansion.lau_30_2");
    }
    /**
     * Three lines with no actions, with the flag set before the entries.
     */
    public static Dialogues getLauAndAlexInMansion3Dialogues() {
        return new Dialogues()
                .setNPCInteraction()
                .add("script.nightmarecraft.mansion.player_31")
                .add("script.nightmarecraft.mansion.lau_32")
                .add("script.nightmarecraft.mansion.alexandra_33");
    }

    /**
     * Fifteen lines, with the flag set first and no builder call after the last add. The eleventh
     * line gives the soul item directly, without the StoryItemManager.bind step used for the
     * compass and ticket. The final line replaces blocks.
     */
    public static Dialogues getLauAndAlexInMansion4Dialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .setNPCInteraction()
                .add("script.nightmarecraft.mansion.lau_33")
                .add("script.nightmarecraft.mansion.alexandra_34")
                .add("script.nightmarecraft.mansion.lau_34")
                .add("script.nightmarecraft.mansion.lau_35")
                .add("script.nightmarecraft.mansion.lau_36")
                .add("script.nightmarecraft.mansion.alexandra_35")
                .add("script.nightmarecraft.mansion.alexandra_36")
                .add("script.nightmarecraft.mansion.alexandra_37")
                .add("script.nightmarecraft.mansion.alexandra_38")
                .add("script.nightmarecraft.mansion.lau_37")
                .add("script.nightmarecraft.mansion.lau_38", () -> Helpers.giveItem(player, ModItems.SOUL_OF_CONTAGION.get()))
                .add("script.nightmarecraft.mansion.lau_39")
                .add("script.nightmarecraft.mansion.lau_40")
                .add("script.nightmarecraft.mansion.alexandra_39")
                .add("script.nightmarecraft.mansion.player_32", () -> {
                    // The box corners are fixed world coordinates rather than stored fields. If
                    // both corners are inclusive, the box covers x -139 to -137, y 85 to 92 and z
                    // 543 to 549, which is 3 × 8 × 7 = 168 positions.
                    Helpers.replaceBlocks(player.func_71121_q(), Blocks.field_180401_cv, Blocks.field_150350_a, new BlockPos(-137, 85, 549), new BlockPos(-139, 92, 543));
                })
        ;
    }

    /**
     * Seventeen lines. The fourth removes one lightning spark, the item handed out bound in the
     * earlier prepared scene. No other line changes game state.
     */
    public static Dialogues getGoatLadyP1Dialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .add("script.nightmarecraft.goat_lady.goat_lady_0")
                .add("script.nightmarecraft.goat_lady.player_1")
                .add("script.nightmarecraft.goat_lady.goat_lady_1")
                .add("script.nightmarecraft.goat_lady.player_2", () -> Helpers.removeItem(player, ModItems.LIGHTNING_SPARK.get(), 1))
                .add("script.nightmarecraft.goat_lady.player_3")
                .add("script.nightmarecraft.goat_lady.goat_lady_2")
                .add("script.nightmarecraft.goat_lady.goat_lady_3")
                .add("script.nightmarecraft.goat_lady.goat_lady_4")
                .add("script.nightmarecraft.goat_lady.goat_lady_5")
                .add("script.nightmarecraft.goat_lady.player_4")
                .add("script.nightmarecraft.goat_lady.goat_lady_5_5")
                .add("script.nightmarecraft.goat_lady.goat_lady_6")
                .add("script.nightmarecraft.goat_lady.goat_lady_7")
                .add("script.nightmarecraft.goat_lady.goat_lady_8")
                .add("script.nightmarecraft.goat_lady.player_5")
                .add("script.nightmarecraft.goat_lady.goat_lady_9")
                .setNPCInteraction();
    }

    /**
     * Six lines. The fifth grants the identity advancement first and then calls the mission
     * class's static removeWall, so the advancement is recorded before the wall changes.
     */
    public static Dialogues getGoatLadyP2Dialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .add("script.nightmarecraft.goat_lady.goat_lady_10")
                .add("script.nightmarecraft.goat_lady.goat_lady_11")
                .add("script.nightmarecraft.goat_lady.player_6")
                .add("script.nightmarecraft.goat_lady.goat_lady_12")
                .add("script.nightmarecraft.goat_lady.player_7", () -> {
                    Helpers.grantAdvancement(player, ModAdvancements.LEARN_GOAT_LADYS_IDENTITY);
                    Ch1_Dialogue_GoatLadyMission.removeWall();
                })
                .add("script.nightmarecraft.goat_lady.goat_lady_13")
                .setNPCInteraction();
    }

    /**
     * Thirty-seven lines. The only action is on the twenty-first line, which tops up the player's
     * potions.
     */
    public static Dialogues getGoatLadyP3Dialogues(ServerPlayerEntity player) {
        return new Dialogues()
                .add("script.nightmarecraft.goat_lady.player_8")
                .add("script.nightmarecraft.goat_lady.goat_lady_14")
                .add("script.nightmarecraft.goat_lady.goat_lady_15")
                .add("script.nightmarecraft.goat_lady.player_9")
                .add("script.nightmarecraft.goat_lady.goat_lady_16")
                .add("script.nightmarecraft.goat_lady.player_11")
                .add("script.nightmarecraft.goat_lady.goat_lady_18")
                .add("script.nightmarecraft.goat_lady.player_12")
                .add("script.nightmarecraft.goat_lady.goat_lady_19")
                .add("script.nightmarecraft.goat_lady.goat_lady_20")
                .add("script.nightmarecraft.goat_lady.goat_lady_21")
                .add("script.nightmarecraft.goat_lady.player_13")
                .add("script.nightmarecraft.goat_lady.goat_lady_22")
                .add("script.nightmarecraft.goat_lady.player_14")
                .add("script.nightmarecraft.goat_lady.goat_lady_23")
                .add("script.nightmarecraft.goat_lady.goat_lady_24")
                .add("script.nightmarecraft.goat_lady.player_15")
                .add("script.nightmarecraft.goat_lady.goat_lady_25")
                .add("script.nightmarecraft.goat_lady.goat_lady_26")
                .add("script.nightmarecraft.goat_lady.goat_lady_27")
                .add("script.nightmarecraft.goat_lady.goat_lady_28", () -> {
                    // Six potions are given only when Helpers.hasItem with a count of 4 returns
                    // false. A player holding 2, for whom the check fails, ends with 8; a player
                    // for whom the check passes gets nothing, so replaying this line does not keep
                    // adding potions.
                    if (!Helpers.hasItem(player, ModItems.THOR_POTION_1.get(), 4))
                        Helpers.giveItem(player, ModItems.THOR_POTION_1.get(), 6);
                })
                .add("script.nightmarecraft.goat_lady.goat_lady_29")
                .add("script.nightmarecraft.goat_lady.goat_lady_30")
                .add("script.nightmarecraft.goat_lady.goat_lady_31")
                .add("script.nightmarecraft.goat_lady.goat_lady_32")
                .add("script.nightmarecraft.goat_lady.player_16")
                .add("script.nightmarecraft.goat_lady.goat_lady_33")
                .add("script.nightmarecraft.goat_lady.goat_lady_34")
                .add("script.nightmarecraft.goat_lady.goat_lady_35")
                .add("script.nightmarecraft.goat_lady.player_17")
                .add("script.nightmarecraft.goat_lady.goat_lady_36")
                .add("script.nightmarecraft.goat_lady.player_18")
                .add("script.nightmarecraft.goat_lady.goat_lady_37")
                .setNPCInteraction();
    }


    /**
     * Credit groups are built once when the class initialises: each key is a section heading and
     * each value is the list of names in display order. The map is a HashMap, so getCredits shows
     * the two sections in hash iteration order, which is not necessarily the order of the put
     * calls.
     */
    private static final Map<String, List<String>> creditedPeople = Helpers.make(new HashMap<>(), (people) -> {
        // Twenty-five names. One of them also appears in the developers list below, so that name
        // is shown under both headings.
        people.put("Artists", Lists.newArrayList(
                "Artist01#1001",
                "Artist02#1002",
                "SharedMember#1003",
                "Artist04#1004",
                "Artist05#1005",
                "Artist06#1006",
                "Artist07#1007",
                "Artist08#1008",
                "Artist09#1009",
                "Artist10#1010",
                "Artist11#1011",
                "Artist12#1012",
                "Artist13#1013",
                "Artist14#1014",
                "Artist15#1015",
                "Artist16#1016",
                "Artist17#1017",
                "Artist18#1018",
                "Artist19#1019",
                "Artist20#1020",
                "Artist21#1021",
                "Artist22#1022",
                "Artist23#1023",
                "Artist24#1024",
                "Artist25#1025"
        ));

        // Seventeen names, one shared with the artists list above.
        people.put("Developers", Lists.newArrayList(
                "Developer01#2001",
                "SharedMember#1003",
                "Developer03#2003",
                "Developer04#2004",
                "Developer05#2005",
                "Developer06#2006",
                "Developer07#2007",
                "Developer08#2008",
                "Developer09#2009",
                "Developer10#2010",
                "Developer11#2011",
                "Developer12#2012",
                "Developer13#2013",
                "Developer14#2014",
                "Developer15#2015",
                "Developer16#2016",
                "Developer17#2017"
        ));
    });

    /**
     * Builds the scrolling credits. The type, scale and vertical alignment are set for all entries
     * before any are added. Then come two intro lines, and for each group a heading followed by
     * its names: 2 + 2 + 25 + 17 = 46 entries in total.
     */
    public static Dialogues getCredits(){
        // Unlike the progress dialogue, which calls its setAll methods after adding lines, this
        // chain calls them while the Dialogues is still empty.
        Dialogues dialogues = new Dialogues().setAllTypes(DialogueType.SCROLLING_TEXT).setAllScale(1.523F).setAllYAlign(DialogueAlignment.MIDDLE);

        dialogues.add(new Dialogue("To everyone who has supported us in the development of Nightmare Craft, we thank you!"));

        dialogues.add(new Dialogue("Our Team"));

        // Walks the map's entries, so the section order follows the HashMap iteration noted on the
        // field.
        for (Map.Entry<String, List<String>> entry : creditedPeople.entrySet()) {
            // Headings are added as new Dialogue objects, while the names below go through the
            // String overload of add.
            dialogues.add(new Dialogue(entry.getKey()));
            for (String person : entry.getValue()){
                dialogues.add(person);
            }
        }
        // Returned without setNPCInteraction, unlike most scenes in this class.
        return dialogues;
    }
}
