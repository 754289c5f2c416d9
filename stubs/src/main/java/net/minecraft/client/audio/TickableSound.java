// Stand-in for Minecraft 1.16.5: TickableSound, a sound that updates itself each tick and can finish itself.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class TickableSound extends LocatableSound implements ITickableSound {
	private boolean donePlaying;

	protected TickableSound(SoundEvent soundIn, SoundCategory categoryIn) {
		super(soundIn, categoryIn);
	}

	@Override
	public boolean func_147667_k() {
		return this.donePlaying;
	}

	/** finishPlaying */
	protected final void func_239509_o_() {
		this.donePlaying = true;
		this.field_147659_g = false;
	}
}
