/*
 * Builds the player's mission of talking with the NPC Kennedy as an ordered chain of stages, all
 * triggered inside the same small area around Kennedy's spawn position. Each stage first checks an
 * advancement showing its step is already done and, if so, skips straight on with loadNextStage,
 * so a restarted mission fast-forwards to the first unfinished step. Otherwise the stage opens a
 * dialogue whose end action advances or ends the mission. Several stages stop the mission with
 * endMissionHard, which splits the story into separate visits; dialogue_2 also writes
 * choice_preparing into the saved mission data for this player.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.story;

import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class KennedyDialogueMission extends SoloMissionBuilder
{
    /**
     * Shared by every stage below, so all of them fire in the same place; it is built from
     * Kennedy's spawn position in the overworld and the value 3.0.
     */
    public static final Region3d KENNEDY_AREA = new Region3d(Helpers.OVERWORLD_DIM, UniqueNPCsSpawner.KENNEDY_POS.pos, 3.0);

    @Override
    public String getName()
    {
        return "kennedy_dialogue";
    }

    @Override
    public boolean restartsOnDeath() { return true; }

    /**
     * Only the castle-access advancement gates this mission; no other state of the player is
     * checked.
     */
    @Override
    public boolean checkRequirements(ServerPlayerEntity player)
    {
        if (Helpers.hasAdvancement(player, ModAdvancements.ACCESS_CASTLE))
        {
            return true;
        }

        return false;
    }

    @Override
    public SoloMission getMission(ServerPlayerEntity player)
    {
        SoloMission mission = new SoloMission(this.getName(), player);

        // Looked up once, when the mission is built, and reused as the voice origin of every
        // dialogue, so all stages depend on this single lookup.
        Entity kennedy = MissionHelper.getUniqueNPC(ServerHelper.overworld, "kennedy");

        return mission.addStage(new Stage("intro", KENNEDY_AREA, (stage) ->
        {
            // A player who already has the divine-dish request advancement skips the intro
            // dialogue.
            if (Helpers.hasAdvancement(player, ModAdvancements.KENNEDY_WANTS_DIVINE_DISH))
            {
                mission.loadNextStage();
                return;
            }

            // The intro only advances when the dialogue finishes, through its end action; leaving
            // without finishing it leaves the mission on this stage.
            DialogueController.setDialogues(player, new Dialogues().add("script.nightmarecraft.kennedy_1")
            .setNPCInteraction().setAllVoOrigins(kennedy).setEndAction(mission::loadNextStage));
        }
        )).addStage(new Stage("dialogue_1", KENNEDY_AREA, (stage) ->
        {
            if (Helpers.hasAdvancement(player, ModAdvancements.KENNEDY_GOT_DIVINE_DISH))
            {
                mission.loadNextStage();
                return;
            }

            // Unlike the other dialogue stages, this one ends through endMissionOnNextStage rather
            // than loadNextStage, so taking the dish comes on a separate visit.
            DialogueController.setDialogues(player, DialogueBuilder.getKennedy1DialoguesPart1(player, kennedy)
            .setEndAction(mission::endMissionOnNextStage));
        }
        )).addStage(new Stage("take_divine_dish", KENNEDY_AREA, (stage) ->
        {
            // Owning the tier-1 supremacy cake also counts as past this step, because the cake is
            // handed out only after the dish was taken.
            if (Helpers.hasAdvancement(player, ModAdvancements.KENNEDY_GOT_DIVINE_DISH) || Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_SUPREMACY_CAKE_1))
            {
                mission.loadNextStage();
                return;
            }

            if (Helpers.isHoldingItem(player, ModItems.DIVINE_DISH.get()))
            {
                // The advancement is granted before the dish is removed, so on a restart the check
                // at the top of this stage skips the hand-over instead of asking for a second
                // dish.
                Helpers.grantAdvancement(player, ModAdvancements.KENNEDY_GOT_DIVINE_DISH);
                Helpers.removeItem(player, ModItems.DIVINE_DISH.get(), 1);

                DialogueController.setDialogues(player, new Dialogues().add("script.nightmarecraft.kennedy_6")
                .setNPCInteraction().setAllVoOrigins(kennedy).setEndAction(mission::loadNextStage));
            }
            else
            {
                // Without the dish in hand, Kennedy's line plays and the mission stops hard; the
                // next visit re-enters this stage and checks again.
                DialogueController.setDialogues(player, new Dialogues().add("script.nightmarecraft.kennedy_5")
                .setEndAction(mission::endMissionHard).setNPCInteraction().setAllVoOrigins(kennedy));
            }
        }
        )).addStage(new Stage("give_supremacy_cake", KENNEDY_AREA, (stage) ->
        {
            if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_SUPREMACY_CAKE_1))
            {
                mission.loadNextStage();
                return;
            }

            // The cake dialogue is skipped once the player has the tier-1 cake advancement.
            DialogueController.setDialogues(player, DialogueBuilder.getKennedy1Dialogues_part2(player, kennedy)
            .setEndAction(mission::loadNextStage));
        }
        )).addStage(new Stage("dialogue_2", KENNEDY_AREA, (stage) ->
        {
            if (Helpers.hasAdvancement(player, ModAdvancements.EAT_SUPREMACY_CAKE_1))
            {
                mission.loadNextStage();
                return;
            }

            // Eating the cake is the signal this stage is done; until then the part-3 dialogue
            // replays on each visit.
            DialogueController.setDialogues(player, DialogueBuilder.getKennedy1Dialogues_part3(player, kennedy)
            .setEndAction(() ->
            {
                mission.endMissionHard();
                // Written after the hard end, it records choice_preparing as this player's stage
                // for this mission, under the player's id and the mission name.
                MissionSavedData.get().setSoloMissionStage(player.func_110124_au(), mission.getName(), "choice_preparing");
            }));
        }
        )).addStage(new Stage("choice_preparing", KENNEDY_AREA, (stage) ->
        {
            // The magenta compass advancement means the choice was already made, so the prepared
            // dialogues run next.
            if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_MAGENTA_COMPASS))
            {
                mission.loadNextStage();
                return;
            }

            // Once the cake is eaten the choice GUI opens; otherwise the player is steered back to
            // eating it.
            if (Helpers.hasAdvancement(player, ModAdvancements.EAT_SUPREMACY_CAKE_1))
            {
                DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.KENNEDY_PREPARED_ID);
            }
            else
            {
                // A player without any tier-1 cake gets one new cake; a player who still holds one
                // only gets the text reminder below.
                if (!Helpers.hasItem(player, (stack -> stack.func_77973_b() == ModItems.SUPREMACY_CAKE_TIER_1.get())))
                {
                    Helpers.giveItem(player, ModItems.SUPREMACY_CAKE_TIER_1.get(), 1);
                }
                else
                {
                    player.func_145747_a(new StringTextComponent("Eat the cake I gave you so you can unlock its abilities."), player.func_110124_au());
                }
            }

            // Reached by every branch except the skip above, so the mission always stops here and
            // the choice GUI or the cake decides what happens on a later visit.
            mission.endMissionHard();
        }
        )).addStage(new Stage("prepared_dialogue", KENNEDY_AREA, (stage) ->
        {
            // The three prepared dialogues form a chain skipped by three different advancements in
            // turn: the lightning spark, then the magenta compass, then the goat path map.
            if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_LIGHTNING_SPARK))
            {
                mission.loadNextStage();
                return;
            }

            DialogueController.setDialogues(player, DialogueBuilder.getKennedy2PreparedDialogues1(player, kennedy)
            .setEndAction(mission::loadNextStage));
        }
        )).addStage(new Stage("prepared_dialogue_2", KENNEDY_AREA, (stage) ->
        {
            if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_MAGENTA_COMPASS))
            {
                mission.loadNextStage();
                return;
            }

            DialogueController.setDialogues(player, DialogueBuilder.getKennedy2PreparedDialogues2(player, kennedy)
            .setEndAction(mission::loadNextStage));
        }
        )).addStage(new Stage("prepared_dialogue_3", KENNEDY_AREA, (stage) ->
        {
            if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_GOAT_PATH_MAP))
            {
                mission.loadNextStage();
                return;
            }

            DialogueController.setDialogues(player, DialogueBuilder.getKennedy2PreparedDialogues3(player, kennedy)
            .setEndAction(mission::loadNextStage));
        }
        )).addStage(new Stage("dialogue_3", KENNEDY_AREA, (stage) ->
        {
            // The golden ticket advancement skips the third dialogue and leads to the final stage.
            if (Helpers.hasAdvancement(player, ModAdvancements.GOLDEN_TICKET))
            {
                mission.loadNextStage();
                return;
            }

            // The third dialogue needs the zombie lord to be defeated first; without it the
            // mission stops and this stage is tried again next time.
            if (Helpers.hasAdvancement(player, ModAdvancements.DEFEAT_ZOMBIE_LORD))
            {
                DialogueController.setDialogues(player, DialogueBuilder.getKennedy3Dialogues(player, kennedy)
                .setEndAction(mission::loadNextStage));
            }
            else
            {
                mission.endMissionHard();
            }
        }
        )).addStage(new Stage("dialogue_4", KENNEDY_AREA, (stage) ->
        {
            // Final stage: it does nothing but stop the mission, so a player past every step ends
            // here at once.
            mission.endMissionHard();
        }
        ));
    }
}
