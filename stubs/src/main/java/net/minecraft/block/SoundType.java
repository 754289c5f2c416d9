// Stand-in for Minecraft 1.16.5: SoundType (volume, pitch and sounds of a block).
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {
	/** WOOD */ public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	/** GROUND */ public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	/** PLANT */ public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	/** STONE */ public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	/** METAL */ public static final SoundType field_185852_e = new SoundType(1.0F, 1.5F, null, null, null, null, null);
	/** GLASS */ public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	/** CLOTH */ public static final SoundType field_185854_g = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	/** SAND */ public static final SoundType field_185855_h = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	/** SCAFFOLDING */ public static final SoundType field_222470_q = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	/** CROP */ public static final SoundType field_222472_s = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	/** STEM */ public static final SoundType field_222473_t = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType field_235588_J_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);
	public static final SoundType field_235595_Q_ = new SoundType(1.0F, 1.0F, null, null, null, null, null);

	public final float field_185860_m;
	public final float field_185861_n;
	/**
	 * Every constant above passes null for all five sounds, so these getters give null. In
	 * Minecraft, each sound type names real sound events.
	 */
	private final SoundEvent breakSound;
	private final SoundEvent stepSound;
	private final SoundEvent placeSound;
	private final SoundEvent hitSound;
	private final SoundEvent fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
		this.field_185860_m = volume;
		this.field_185861_n = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}

	/** getVolume */
	public float func_185843_a() { return field_185860_m; }
	/** getPitch */
	public float func_185847_b() { return field_185861_n; }
	/** getBreakSound */
	public SoundEvent func_185845_c() { return breakSound; }
	/** getStepSound */
	public SoundEvent func_185844_d() { return stepSound; }
	/** getPlaceSound */
	public SoundEvent func_185841_e() { return placeSound; }
	/** getHitSound */
	public SoundEvent func_185846_f() { return hitSound; }
	/** getFallSound */
	public SoundEvent func_185842_g() { return fallSound; }
}
