/*
 * Keeps each server player's active dialogue sequence and sends its lines, with client-side
 * branches that run when the player's field_70170_p.func_201670_d() is true. setDialogues stores a
 * sequence in dialoguesMap and sends its current line. advance moves it on through
 * Dialogues.sendNext, which clears the player's entry when the lines run out. NPC interaction
 * sequences freeze the player through MovementController, and the player is unfrozen when such a
 * sequence ends, is cleared or is replaced. Scrolling text keeps only one end action per player
 * UUID. Both maps are static, so all callers share them.
 */
package com.evravan.nightmarecraft.dialogue;

import com.evravan.nightmarecraft.client.hud.dialogue.DialogueOverlay;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.network.client.S2CDialoguePacket;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class DialogueController {
    /**
     * Keyed by the player object. clearDialogues removes an entry, and sendNext calls
     * clearDialogues when a sequence runs out.
     */
    private static final Map<ServerPlayerEntity, Dialogues> dialoguesMap = new HashMap<>();

    public static void advance(PlayerEntity player) {
        if (player == null || player.field_70170_p == null) return;
        if (player.field_70170_p.func_201670_d()) {
            ClientHelper.progressDialogue();
        }
        else {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity)player;
            // A player with no stored sequence is ignored.
            if (dialoguesMap.containsKey(serverPlayer)) {
                Dialogues dialogues = dialoguesMap.get(serverPlayer);
                if (!dialogues.sendNext(serverPlayer)) {
                    // By this point sendNext has already cleared the entry and run the sequence
                    // end action, which may have stored a new sequence. The player is unfrozen
                    // only if no sequence is in progress.
                    if (dialogues.isNPCInteraction() && !hasDialogue((ServerPlayerEntity)player)) {
                        MovementController.setPlayerFrozen(player, false, false);
                    }
                }
            }
        }
    }

    /**
     * Keyed by func_110124_au(). A later setScrollingText for the same player overwrites the
     * entry.
     */
    private static final Map<UUID, Runnable> scrollingTextActionMap = new HashMap<>();

    public static void finishPlayerScrollingText(PlayerEntity player) {
        if (player == null || player.field_70170_p == null) return;
        if (player.field_70170_p.func_201670_d()) {
            ClientHelper.progressScrollingText();
        }
        else {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity)player;

            // With no entry, or with a null end action, nothing runs.
            Runnable endAction = scrollingTextActionMap.get(serverPlayer.func_110124_au());
            if (endAction != null) {
                endAction.run();
            }
        }
    }

    public static void setDialogues(Collection<ServerPlayerEntity> players, Dialogue dialogue) {
        for (ServerPlayerEntity player : players) {
            setDialogues(player, dialogue);
        }
    }

    /**
     * Every player gets his own copy, at its first line, so each advances through it alone.
     */
    public static void setDialogues(Collection<ServerPlayerEntity> players, Dialogues dialogues) {
        for (ServerPlayerEntity player : players) {
            setDialogues(player, dialogues.copy());
        }
    }

    public static void setDialogues(Collection<ServerPlayerEntity> players, Function<ServerPlayerEntity, Dialogues> function) {
        for (ServerPlayerEntity player : players) {
            // The function builds a separate sequence for each player.
            setDialogues(player, function.apply(player));
        }
    }

    public static void setDialogues(ServerPlayerEntity player, Dialogue dialogue) {
        setDialogues(player, new Dialogues().add(dialogue));
    }

    public static void setDialogues(ServerPlayerEntity player, Dialogues dialogues) {
        // An empty sequence runs its end action at once, and nothing is stored or sent, so the
        // caller's follow-up still happens.
        if (dialogues.getDialogues().size() == 0) {
            dialogues.endAction();
            return;
        }

        // A non-important sequence is dropped without running its end action while the player has
        // one in progress. An important sequence always replaces it.
        if (dialogues.isImportant() || !hasDialogue(player)) {
            Dialogues previous = dialoguesMap.put(player, dialogues);
            if (dialogues.isNPCInteraction()) {
                MovementController.setPlayerFrozen(player, true, false);
            }
            else if (previous != null && previous.isNPCInteraction() && previous.posExists()) {
                MovementController.setPlayerFrozen(player, false, false);
            }
            // Sends the line at the sequence's cursor, which is the first line for a new or reset
            // sequence. The caller's object is stored itself, not a copy.
            dialogues.send(player);
        }
    }

    public static void setScrollingText(Collection<ServerPlayerEntity> players, Dialogues dialogues) {
        for (ServerPlayerEntity player : players) {

            setScrollingText(player, dialogues);
        }
    }

    public static void setScrollingText(ServerPlayerEntity player, Dialogues dialogues) {
        // The end action is stored first. Then every line is sent at once as SCROLLING_TEXT, which
        // overwrites each line's own type. Nothing goes into dialoguesMap, so advance does not
        // step through these lines.
        scrollingTextActionMap.put(player.func_110124_au(), dialogues.getEndAction());
        for (Dialogue dialogue : dialogues.getDialogues()) {
            dialogue.setType(DialogueType.SCROLLING_TEXT);
            dialogue.send(player);
        }
    }

    public static void clearDialogues(Collection<ServerPlayerEntity> players) {
        for (PlayerEntity player : players) {
            clearDialogues(player);
        }
    }

    public static void clearDialogues(PlayerEntity player) {
        if (player.field_70170_p.func_201670_d()) {
            DialogueOverlay.clear();
        }
        else {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
            dialoguesMap.remove(serverPlayer);
            // Sends a NOTIFICATION packet with empty text, zero times, scale, volume and pitch, a
            // music percent of 1 and no position. The player is then unfrozen whether or not the
            // sequence was an NPC interaction.
            PacketUtil.sendToClient(serverPlayer, new S2CDialoguePacket(DialogueType.NOTIFICATION, DialogueAlignment.MIDDLE, 0, 0, 0, 0.0F, 0.0F, 0.0F, 1.0F, null, new StringTextComponent(""), false, false));
            MovementController.setPlayerFrozen(player, false, false);
        }
    }

    public static void resetDialoguesProgress(ServerPlayerEntity player) {
        if (dialoguesMap.containsKey(player)) {
            // Rewinds the cursor to the first line without sending anything.
            dialoguesMap.get(player).reset();
        }
    }

    public static void sendDialogue(DialogueType type, Collection<ServerPlayerEntity> players, Dialogue dialogue) {
        for (ServerPlayerEntity player : players) {
            sendDialogue(type, player, dialogue);
        }
    }

    public static void sendDialogue(DialogueType type, ServerPlayerEntity player, Dialogue dialogue) {
        if (type == DialogueType.NPC_INTERACTION) {
            // Changes the Dialogue itself, so later sends keep the bottom alignment.
            dialogue.yAlign = DialogueAlignment.BOTTOM;
            // TODO Make highlight work, currently just sets the color to yellow

            TranslationTextComponent temp = (TranslationTextComponent) dialogue.text;
            // For NPC lines the text must be a TranslationTextComponent, or the cast above throws.
            // When the func_150268_i() string contains "player", the whole component's style is
            // set to yellow.
            if (temp != null && temp.func_150268_i().contains("player")) {
                temp.func_230530_a_(Style.field_240709_b_.func_240718_a_(Color.func_240744_a_(TextFormatting.YELLOW)));
            }
        }
        // Sends one packet per line. getPos is read here, so an entity origin's position at send
        // time is used.
        PacketUtil.sendToClient(player, new S2CDialoguePacket(type, dialogue.getyAlign(), dialogue.getFadeInTimeT(), dialogue.getFadeOutDelayT(), dialogue.getFadeOutTimeT(), dialogue.getScale(), dialogue.getVolume(), dialogue.getPitch(), dialogue.getVoMusicPercent(), dialogue.getPos(), dialogue.getText(), dialogue.skippable, dialogue.rollingText));
    }

    public static boolean hasDialogue(ServerPlayerEntity player) {
        if (dialoguesMap.containsKey(player)) {
            // True only while the stored sequence's cursor is still inside its list. A stored but
            // exhausted sequence counts as none.
            return dialoguesMap.get(player).posExists();
        }
        return false;
    }

    public static void forciblyFinishDialogues(ServerPlayerEntity player) {
        Dialogues dialogues = dialoguesMap.get(player);
        if (dialogues != null) {
            // Each call runs the current line's end action and sends the next line. The loop stops
            // when sendNext returns false, after the sequence has been cleared and its end action
            // run. Every remaining line is still sent to the client along the way.
            while (dialogues.sendNext(player)) {}
        }
    }

    public static void skipAllDialogues(ServerPlayerEntity player) {
        Dialogues dialogues = dialoguesMap.get(player);
        if (dialogues != null) {
            // Runs every line's end action from the first line, regardless of progress, then the
            // sequence's end action. The entry stays stored, and nothing is sent or cleared.
            for (Dialogue dialogue : dialogues.getDialogues()) {
                dialogue.endAction();
            }
            dialogues.endAction();
        }
    }
}
