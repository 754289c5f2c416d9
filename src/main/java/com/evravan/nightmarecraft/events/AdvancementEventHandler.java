/*
 * Maps advancement ids to actions and runs the matching action when Forge reports a player earning
 * an advancement. A static block fills HANDLERS once at class load through handler().
 * onAdvancement then looks up the earned advancement and, if an entry exists, calls it with the
 * server player. The actions show story dialogue through DialogueController, grant a follow-up
 * advancement, or hand off to StoryItemManager and the dungeon-entrance unlock.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_DungeonEntrace_Demon_Goat4;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AdvancementEventHandler
{

    /**
     * Keyed by advancement id, with at most one action per id, since a second handler() call for
     * the same id replaces the first.
     */
    private static final Map<ResourceLocation, BiConsumer<ServerPlayerEntity, Advancement>> HANDLERS = new HashMap<>();

    static
    {
        // Earning CRAFT_WOODEN_AXE also grants MAGICAL_TREE_PUNCHING before the wood dialogue is
        // set.
        handler(ModAdvancements.CRAFT_WOODEN_AXE, (player, advancement) -> {
            Helpers.grantAdvancement(player, ModAdvancements.MAGICAL_TREE_PUNCHING);

            DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.progress.wood")
            		.setyAlign(DialogueAlignment.BOTTOM)
            		.setFadeInTimeT(10)
            		);
        });

        handler(ModAdvancements.OBTAIN_WOOD, (player, advancement) -> {

            DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.progress.crafting")
            		.setyAlign(DialogueAlignment.BOTTOM)
            		.setFadeInTimeT(10)
            		);
        });

        handler(ModAdvancements.PLACE_CRAFTING_TABLE, (player, advancement) -> {

            // Builds two lines into one Dialogues and applies bottom alignment and the fade-in to
            // all of them at once.
            DialogueController.setDialogues(player, new Dialogues()
            		.add("script.nightmarecraft.progress.stone")
            		.add("script.nightmarecraft.progress.stone_1")
            		.setAllYAlign(DialogueAlignment.BOTTOM)
            		.setAllFadeInTimesS(0.5f)
            		);
        });

        handler(ModAdvancements.MINE_IRON_ORE, (player, advancement) -> {

            DialogueController.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.progress.iron")
            		.setyAlign(DialogueAlignment.BOTTOM)
            		.setFadeInTimeT(10)
            		);
        });
        
        handler(ModAdvancements.UNLOCK_BASEMENT_DOOR, (player, advancement) -> {
        	StoryItemManager.executeAdvancementEvent(player, ModAdvancements.UNLOCK_BASEMENT_DOOR);
        });

        handler(ModAdvancements.TAKE_BACK_HOUSE, (player, advancement) -> {

            // The dialogue is built by DialogueBuilder from the player passed in, not from a fixed
            // script key.
            DialogueController.setDialogues(player, DialogueBuilder.getDivineDishProgressDialogues(player));
        });

        handler(ModAdvancements.SKELETON_KING_DUNGEON_UNLOCKED, (player, advancement) -> {
            // The entrance unlock takes no player argument and runs before the story-item step for
            // the earning player.
            SKA_DungeonEntrace_Demon_Goat4.unlockSkEntrance();
            StoryItemManager.executeAdvancementEvent(player, ModAdvancements.SKELETON_KING_DUNGEON_UNLOCKED);
        });
        
        handler(ModAdvancements.CLEARED_THE_SPIDER_CAVES, (player, advancement) -> {
            StoryItemManager.executeAdvancementEvent(player, ModAdvancements.CLEARED_THE_SPIDER_CAVES);
        });
    }

    private static void handler(ResourceLocation advancementId, BiConsumer<ServerPlayerEntity, Advancement> consumer)
    {
        HANDLERS.put(advancementId, consumer);
    }

    @SubscribeEvent
    public static void onAdvancement(AdvancementEvent event)
    {
        Advancement advancement = event.getAdvancement();

        // Advancements without a registered action are ignored.
        BiConsumer<ServerPlayerEntity, Advancement> handler = HANDLERS.get(advancement.func_192067_g());
        if (handler != null)
        {
            // The cast assumes the event's player is a ServerPlayerEntity; any other player type
            // would throw ClassCastException here.
            handler.accept((ServerPlayerEntity) event.getPlayer(), advancement);
        }
    }
    
}
