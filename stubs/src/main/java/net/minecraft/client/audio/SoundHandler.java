// Stand-in for Minecraft 1.16.5: SoundHandler, keeps the sounds "playing" (ticks tickable ones; nothing is heard).
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoundHandler {
	private final List<ISound> playing = new ArrayList<>();
	private final List<ISound> played = new ArrayList<>();

	/** play */
	public void func_147682_a(ISound sound) {
		playing.add(sound);
		played.add(sound);
	}

	/** playDelayed */
	public void func_147681_a(ISound sound, int delay) {
		// The delay is ignored here, and the sound starts at once. Minecraft waits that many ticks
		// before playing it.
		func_147682_a(sound);
	}

	/** stop */
	public void func_147683_b(ISound sound) {
		playing.remove(sound);
	}

	/** stopSounds */
	public void func_147690_c() {
		playing.clear();
	}

	/** isPlaying */
	public boolean func_215294_c(ISound sound) {
		return playing.contains(sound);
	}

	/** tick: updates tickable sounds and drops finished ones */
	public void func_215289_a(boolean isGamePaused) {
		if (isGamePaused) {
			return;
		}
		for (Iterator<ISound> it = new ArrayList<>(playing).iterator(); it.hasNext();) {
			ISound sound = it.next();
			if (sound instanceof ITickableSound) {
				ITickableSound tickable = (ITickableSound) sound;
				tickable.func_73660_a();
				if (tickable.func_147667_k()) {
					playing.remove(sound);
				}
			} else if (!sound.func_147657_c()) {
				playing.remove(sound);
			}
		}
	}

	public List<ISound> getPlaying() {
		return new ArrayList<>(playing);
	}

	public List<ISound> getPlayed() {
		return new ArrayList<>(played);
	}
}
