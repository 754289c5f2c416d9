// Stand-in for Minecraft 1.16.5: MusicTicker, the background music now playing.
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;

public class MusicTicker {
	private final Minecraft client;
	/** currentMusic */
	public ISound field_147678_c;
	private BackgroundMusicSelector currentSelector;

	public MusicTicker(Minecraft client) {
		this.client = client;
	}

	/** selectRandomBackgroundMusic: starts the selector's music */
	public void func_239539_a_(BackgroundMusicSelector selector) {
		this.field_147678_c = SimpleSound.func_184370_a(selector.func_232661_a_());
		this.currentSelector = selector;
		this.client.func_147118_V().func_147682_a(this.field_147678_c);
	}

	/** stop */
	public void func_209200_a() {
		if (this.field_147678_c != null) {
			this.client.func_147118_V().func_147683_b(this.field_147678_c);
			this.field_147678_c = null;
			this.currentSelector = null;
		}
	}

	/** isBackgroundMusicPlaying */
	public boolean func_239540_b_(BackgroundMusicSelector selector) {
		// Matches when the selector's SoundEvent is the same object as that of the selector last
		// started. Minecraft instead compares the event's location with the location of the
		// playing sound.
		return this.field_147678_c != null && this.currentSelector != null && this.currentSelector.func_232661_a_() == selector.func_232661_a_();
	}
}
