/*
 * Vertical placement choices for a line; NPC interaction lines are always forced to BOTTOM.
 */
package com.evravan.nightmarecraft.dialogue;

public enum DialogueAlignment {
    TOP,
    MIDDLE,
    BOTTOM,
}
