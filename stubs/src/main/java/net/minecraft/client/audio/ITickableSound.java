// Stand-in for Minecraft 1.16.5: ITickableSound, a sound updated every tick until done.
package net.minecraft.client.audio;

public interface ITickableSound extends ISound {
	/** isDonePlaying */
	boolean func_147667_k();

	/** tick */
	void func_73660_a();
}
