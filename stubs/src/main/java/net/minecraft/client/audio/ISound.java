// Stand-in for Minecraft 1.16.5: ISound, a sound to be played (location, category, volume, pitch, position).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public interface ISound {
	/** getSoundLocation */
	ResourceLocation func_147650_b();

	/** getCategory */
	SoundCategory func_184365_d();

	/** canRepeat */
	boolean func_147657_c();

	/** isGlobal */
	boolean func_217861_m();

	/** getRepeatDelay */
	int func_147652_d();

	/** getVolume */
	float func_147653_e();

	/** getPitch */
	float func_147655_f();

	/** getX */
	double func_147649_g();

	/** getY */
	double func_147654_h();

	/** getZ */
	double func_147651_i();

	/** getAttenuationType */
	AttenuationType func_147656_j();

	enum AttenuationType {
		NONE, LINEAR
	}
}
