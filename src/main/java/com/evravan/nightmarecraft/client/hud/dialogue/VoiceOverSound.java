/*
 * Voice-category sound, used by DialogueOverlay for voice-overs without a position; its
 * constructor sets one inherited flag to true.
 */
package com.evravan.nightmarecraft.client.hud.dialogue;

import net.minecraft.client.audio.LocatableSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class VoiceOverSound extends LocatableSound {

	public VoiceOverSound(SoundEvent soundIn) {
		super(soundIn, SoundCategory.VOICE);
		this.field_217862_m = true;
	}

}
