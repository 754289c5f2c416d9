// Stand-in for Minecraft 1.16.5: BackgroundMusicSelector, which music to play and with what delays.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class BackgroundMusicSelector {
	private final SoundEvent soundEvent;
	private final int minDelay;
	private final int maxDelay;
	private final boolean replaceCurrentMusic;

	public BackgroundMusicSelector(SoundEvent soundEvent, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
		this.soundEvent = soundEvent;
		this.minDelay = minDelay;
		this.maxDelay = maxDelay;
		this.replaceCurrentMusic = replaceCurrentMusic;
	}

	/** getSoundEvent */
	public SoundEvent func_232661_a_() {
		return soundEvent;
	}

	/** getMinDelay */
	public int func_232664_b_() {
		return minDelay;
	}

	/** getMaxDelay */
	public int func_232666_c_() {
		return maxDelay;
	}

	/** shouldReplaceCurrentMusic */
	public boolean func_232667_d_() {
		return replaceCurrentMusic;
	}
}
