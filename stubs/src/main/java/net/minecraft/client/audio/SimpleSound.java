// Stand-in for Minecraft 1.16.5: SimpleSound, a fixed sound at a position or global.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class SimpleSound extends LocatableSound {
	public SimpleSound(SoundEvent soundIn, SoundCategory categoryIn, float volumeIn, float pitchIn, double x, double y, double z) {
		super(soundIn, categoryIn);
		this.field_147662_b = volumeIn;
		this.field_147663_c = pitchIn;
		this.field_147660_d = x;
		this.field_147661_e = y;
		this.field_147658_f = z;
	}

	public SimpleSound(ResourceLocation soundId, SoundCategory categoryIn, float volumeIn, float pitchIn, boolean repeatIn, int repeatDelayIn, ISound.AttenuationType attenuationTypeIn, double xIn, double yIn, double zIn, boolean global) {
		super(soundId, categoryIn);
		this.field_147662_b = volumeIn;
		this.field_147663_c = pitchIn;
		this.field_147660_d = xIn;
		this.field_147661_e = yIn;
		this.field_147658_f = zIn;
		this.field_147659_g = repeatIn;
		this.field_147665_h = repeatDelayIn;
		this.field_147666_i = attenuationTypeIn;
		this.field_217862_m = global;
	}

	private SimpleSound(SoundEvent soundIn, SoundCategory categoryIn, float volumeIn, float pitchIn, boolean repeat, boolean global) {
		super(soundIn, categoryIn);
		this.field_147662_b = volumeIn;
		this.field_147663_c = pitchIn;
		this.field_147659_g = repeat;
		this.field_217862_m = global;
		this.field_147666_i = ISound.AttenuationType.NONE;
	}

	/** master: a global UI sound */
	public static SimpleSound func_184371_a(SoundEvent soundIn, float pitchIn) {
		return func_194007_a(soundIn, pitchIn, 0.25F);
	}

	/** master with volume */
	public static SimpleSound func_194007_a(SoundEvent soundIn, float pitchIn, float volumeIn) {
		return new SimpleSound(soundIn, SoundCategory.MASTER, volumeIn, pitchIn, false, true);
	}

	/** music */
	public static SimpleSound func_184370_a(SoundEvent soundIn) {
		return new SimpleSound(soundIn, SoundCategory.MUSIC, 1.0F, 1.0F, false, true);
	}
}
