// Stand-in for Minecraft 1.16.5: LocatableSound, a sound with its own position, volume and pitch fields.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/**
 * Holds a sound's settings only. Unlike Minecraft's LocatableSound, it has no createAccessor or
 * getSound, so no sound definition is ever looked up for it.
 */
public abstract class LocatableSound implements ISound {
	/** category */
	protected final SoundCategory field_184368_b;
	/** positionedSoundLocation */
	protected final ResourceLocation field_147664_a;
	/** the sound event it was made from, when made from one */
	protected final SoundEvent soundEvent;
	/** volume */
	protected float field_147662_b = 1.0F;
	/** pitch */
	protected float field_147663_c = 1.0F;
	/** x */
	protected double field_147660_d;
	/** y */
	protected double field_147661_e;
	/** z */
	protected double field_147658_f;
	/** repeat */
	protected boolean field_147659_g;
	/** repeatDelay */
	protected int field_147665_h;
	/** attenuationType */
	protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;
	/** global */
	protected boolean field_217862_m;

	protected LocatableSound(SoundEvent sound, SoundCategory category) {
		this.soundEvent = sound;
		this.field_147664_a = null;
		this.field_184368_b = category;
	}

	protected LocatableSound(ResourceLocation soundId, SoundCategory category) {
		this.soundEvent = null;
		this.field_147664_a = soundId;
		this.field_184368_b = category;
	}

	@Override
	public ResourceLocation func_147650_b() {
		return this.soundEvent != null ? this.soundEvent.func_187503_a() : this.field_147664_a;
	}

	public SoundEvent getSoundEvent() {
		return soundEvent;
	}

	@Override
	public SoundCategory func_184365_d() {
		return this.field_184368_b;
	}

	@Override
	public boolean func_147657_c() {
		return this.field_147659_g;
	}

	@Override
	public int func_147652_d() {
		return this.field_147665_h;
	}

	@Override
	public float func_147653_e() {
		return this.field_147662_b;
	}

	@Override
	public float func_147655_f() {
		return this.field_147663_c;
	}

	@Override
	public double func_147649_g() {
		return this.field_147660_d;
	}

	@Override
	public double func_147654_h() {
		return this.field_147661_e;
	}

	@Override
	public double func_147651_i() {
		return this.field_147658_f;
	}

	@Override
	public ISound.AttenuationType func_147656_j() {
		return this.field_147666_i;
	}

	@Override
	public boolean func_217861_m() {
		return this.field_217862_m;
	}
}
