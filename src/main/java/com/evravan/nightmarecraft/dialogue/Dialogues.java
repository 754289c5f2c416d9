/*
 * An ordered list of Dialogue lines with a cursor, pos, which DialogueController uses as a
 * player's active sequence. Lines added through addWithDefaults pick up the defaults recorded by
 * the setAll methods, and those methods also rewrite lines already in the list. send shows the
 * line at the cursor. sendNext runs that line's end action and advances, then either sends the
 * next line or clears the player's dialogue and runs the sequence end action. The fade-time setAll
 * methods change existing lines only and record no default.
 */
package com.evravan.nightmarecraft.dialogue;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

public class Dialogues {
    private final List<Dialogue> dialogues;
    private int pos = 0;
    /**
     * True by default, so a new sequence replaces one in progress unless setImportant(false) is
     * called.
     */
    private boolean important = true;
    private boolean isNPCInteraction = false;
    /**
     * Boxed so that null means no default is set.
     */
    private Float defaultScale;
    private Float defaultVoMusicPercent;
    private Runnable endAction;
    private DialogueType defaultDialogueType;
    private Entity defaultEntity;
    private DialogueAlignment defaultYAlign;
    private Vector3d defaultPos;

    public Dialogues() {
        dialogues = new ArrayList<>();
    }

    public Dialogues(List<Dialogue> dialogues) {
        // Copies the list, but the Dialogue objects inside are shared with the caller's list.
        this.dialogues = new ArrayList<>(dialogues);
    }

    public static Dialogues newNPCDialogues() {
        // Records NPC_INTERACTION as the default type, so lines added later get it too.
        return new Dialogues().setNPCInteraction();
    }

    public static Dialogues newNPCDialogues(Entity voOriginEntity) {
        return newNPCDialogues().setAllVoOrigins(voOriginEntity);
    }

    public Dialogues add(String translationKey) {
        addWithDefaults(Dialogue.defaultFormatting(translationKey));
        return this;
    }

    public Dialogues add(String translationKey, int startIndex, int endIndex) {
        return add(translationKey, startIndex, endIndex, null);
    }

    public Dialogues add(String translationKey, int startIndex, int endIndex, Runnable endAction) {
        // For example, add("intro.", 1, 3, r) adds intro.1, intro.2 and intro.3, with r only on
        // intro.3. If startIndex is greater than endIndex, nothing is added.
        for (int i = startIndex; i <= endIndex; i++) {
            if (i == endIndex) {
                addWithDefaults(Dialogue.defaultFormatting(translationKey + i).setEndAction(endAction));
            } else {
                addWithDefaults(Dialogue.defaultFormatting(translationKey + i));
            }
        }
        return this;
    }

    public Dialogues add(String translationKey, Runnable endAction) {
        addWithDefaults(Dialogue.defaultFormatting(translationKey).setEndAction(endAction));
        return this;
    }

    public Dialogues add(ITextComponent text) {
        addWithDefaults(Dialogue.defaultFormatting(text));
        return this;
    }

    public Dialogues add(ITextComponent text, Runnable endAction) {
        addWithDefaults(Dialogue.defaultFormatting(text).setEndAction(endAction));
        return this;
    }

    public Dialogues addWithDefaults(Dialogue dialogue) {
        if (defaultDialogueType != null) {
            dialogue.setType(defaultDialogueType);
        }
        if (defaultYAlign != null) {
            dialogue.setyAlign(defaultYAlign);
        }
        // An entity default takes precedence, and the position default is then not applied at all.
        if (defaultEntity != null) {
            dialogue.setVoOrigin(defaultEntity);
        } else if (defaultPos != null) {
            dialogue.setPos(defaultPos);
        }
        if (defaultScale != null) {
            dialogue.setScale(defaultScale);
        }
        if (defaultVoMusicPercent != null) {
            dialogue.setVoMusicPercent(defaultVoMusicPercent);
        }
        dialogues.add(dialogue);
        return this;
    }

    /**
     * Adds the line as given, with no defaults applied.
     */
    public Dialogues add(Dialogue dialogue) {
        dialogues.add(dialogue);
        return this;
    }

    public Dialogues reset() {
        pos = 0;
        return this;
    }

    /**
     * A new sequence at its first line, with the same lines, importance, NPC flag and end action.
     */
    public Dialogues copy() {
        // Defaults such as type, alignment and origin are not carried over, so lines added to the
        // copy later get none. The line objects are shared with this sequence.
        Dialogues copy = new Dialogues(dialogues);
        copy.important = important;
        copy.isNPCInteraction = isNPCInteraction;
        copy.endAction = endAction;
        return copy;
    }

    public void setProgress(int pos) {
        // An out-of-range value is only logged, and the cursor stays where it was.
        if (pos < dialogues.size()) {
            this.pos = pos;
        }
        else {
            NightmareCraft.LOGGER.error("ERROR: Dialogues setProgress out of index");
        }
    }

    public boolean posExists() {
        return pos < dialogues.size();
    }

    public Dialogue current() {
        return posExists() ? dialogues.get(pos) : null;
    }

    public Dialogue next() {
        // The cursor moves even past the end. After that, posExists is false and current returns
        // null.
        pos++;
        if (posExists()) {
            return current();
        }
        return null;
    }

    public boolean send(ServerPlayerEntity player) {
        Dialogue current = current();
        if (current == null) {
            return false;
        }
        current.send(player);

        return true;
    }

    public boolean sendNext(ServerPlayerEntity player) {
        // The end action of the line being left runs before the cursor moves.
        if (current() != null) {
            current().endAction();
        }
        Dialogue next = next();
        if (next != null) {
            next.send(player);
            return true;
        }

        // When the list is done, the player's entry is removed, the blank packet is sent and the
        // player is unfrozen. After that the sequence end action runs, so it may store a new
        // sequence that then stays in place.
        DialogueController.clearDialogues(player);
        if (endAction != null) {
            endAction.run();
        }
        return false;
    }

    public Dialogues setAllTypes(DialogueType type) {
        defaultDialogueType = type;
        for (Dialogue dialogue : dialogues) {
            dialogue.setType(type);
        }
        return this;
    }

    public Dialogues setAllFadeInTimesS(float fadeInTimesS) {
        for (Dialogue dialogue : dialogues) {
            // Converts with truncation at 20 ticks a second, so 0.5 becomes 10. Lines added later
            // keep their own 1 second value. Unlike the constructor, setAllFadeOutDelayS(-1)
            // stores -20, not -1.
            dialogue.setFadeInTimeT((int) (fadeInTimesS * 20));
        }
        return this;
    }

    public Dialogues setAllFadeOutDelayS(float fadeOutDelayS) {
        for (Dialogue dialogue : dialogues) {
            dialogue.setFadeOutDelayT((int) (fadeOutDelayS * 20));
        }
        return this;
    }

    public Dialogues setAllFadeOutTimeS(float fadeOutTimeS) {
        for (Dialogue dialogue : dialogues) {
            dialogue.setFadeOutTimeT((int) (fadeOutTimeS * 20));
        }
        return this;
    }

    public Dialogues setAllYAlign(DialogueAlignment yAlign) {
        defaultYAlign = yAlign;
        for (Dialogue dialogue : dialogues) {
            dialogue.setyAlign(yAlign);
        }
        return this;
    }

    public boolean isImportant() {
        return important;
    }

    public Dialogues setImportant(boolean important) {
        this.important = important;
        return this;
    }

    public List<Dialogue> getDialogues() {
        return dialogues;
    }

    public Dialogues setEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }

    public Runnable getEndAction() {
        return endAction;
    }

    public void endAction() {
        if (endAction != null) {
            endAction.run();
        }
    }

    public boolean isNPCInteraction() {
        return isNPCInteraction;
    }

    public Dialogues setNPCInteraction() {
        this.isNPCInteraction = true;
        setAllTypes(DialogueType.NPC_INTERACTION);
        return this;
    }

    public Dialogues setAllVoOrigins(@Nullable Entity entity) {
        defaultEntity = entity;
        for (Dialogue dialogue : dialogues) {
            dialogue.setVoOrigin(entity);
        }
        return this;
    }

    public Dialogues setAllPos(Vector3d pos) {
        this.defaultPos = pos;
        for (Dialogue dialogue : dialogues) {
            dialogue.setPos(pos);
        }
        return this;
    }

    public Dialogues setAllScale(float scale) {
        this.defaultScale = scale;
        for (Dialogue dialogue : dialogues) {
            dialogue.setScale(scale);
        }
        return this;
    }

    public Dialogues setAllVoMusicPercent(float voMusicPercent) {
        // The value is passed through Helpers.limitWithinRange with 0 and 1, and the result is
        // used both as the default and on every existing line.
        voMusicPercent = (float) Helpers.limitWithinRange(voMusicPercent, 0.0, 1.0);
        this.defaultVoMusicPercent = voMusicPercent;
        for (Dialogue dialogue : dialogues) {
            dialogue.setVoMusicPercent(voMusicPercent);
        }
        return this;
    }
}
