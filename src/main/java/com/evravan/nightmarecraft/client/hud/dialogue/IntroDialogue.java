/*
 * Dialogue subtype that adds no behaviour of its own and passes its text and type to
 * DialogueInstance.
 */
package com.evravan.nightmarecraft.client.hud.dialogue;

import com.evravan.nightmarecraft.dialogue.DialogueType;

import net.minecraft.util.text.ITextComponent;

public class IntroDialogue extends DialogueInstance {

	public IntroDialogue(ITextComponent text, DialogueType type) {	
		super(text, type);
	}
	
}
