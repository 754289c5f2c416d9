/*
 * Kinds of dialogue, each with a fixed int code. get maps a code back to its constant through a
 * map filled once in the static block, and returns null for an unknown code.
 */
package com.evravan.nightmarecraft.dialogue;

import java.util.HashMap;
import java.util.Map;

public enum DialogueType {
    NOTIFICATION(0),
    PROMPT(1),
    NPC_INTERACTION(2),
    SCROLLING_TEXT(3);

    private static final Map<Integer, DialogueType> cache = new HashMap<>();

    static {
        for (DialogueType dialogueType : DialogueType.values()) {
            cache.put(dialogueType.value, dialogueType);
        }
    }

    public static DialogueType get(int value) {
        return cache.get(value);
    }

    final int value;

    DialogueType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
