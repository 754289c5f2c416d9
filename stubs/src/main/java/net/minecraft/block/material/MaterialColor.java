// Stand-in for Minecraft 1.16.5: MaterialColor (map colour of a block material).
package net.minecraft.block.material;

/**
 * Each colour registers itself in the 64-slot array under its index when its constant is created.
 * Minecraft defines far more colours than this stub does, so most slots stay null here.
 */
public class MaterialColor {
	public static final MaterialColor[] field_76281_a = new MaterialColor[64];
	/** AIR */ public static final MaterialColor field_151660_b = new MaterialColor(0, 0);
	/** GRASS */ public static final MaterialColor field_151661_c = new MaterialColor(1, 8368696);
	/** SAND */ public static final MaterialColor field_151658_d = new MaterialColor(2, 16247203);
	/** WOOL */ public static final MaterialColor field_151659_e = new MaterialColor(3, 13092807);
	/** TNT */ public static final MaterialColor field_151656_f = new MaterialColor(4, 16711680);
	/** ICE */ public static final MaterialColor field_151657_g = new MaterialColor(5, 10526975);
	/** IRON */ public static final MaterialColor field_151668_h = new MaterialColor(6, 10987431);
	/** FOLIAGE */ public static final MaterialColor field_151669_i = new MaterialColor(7, 31744);
	/** SNOW */ public static final MaterialColor field_151666_j = new MaterialColor(8, 16777215);
	/** CLAY */ public static final MaterialColor field_151667_k = new MaterialColor(9, 10791096);
	/** DIRT */ public static final MaterialColor field_151664_l = new MaterialColor(10, 9923917);
	/** STONE */ public static final MaterialColor field_151665_m = new MaterialColor(11, 7368816);
	/** WATER */ public static final MaterialColor field_151662_n = new MaterialColor(12, 4210943);
	/** WOOD */ public static final MaterialColor field_151663_o = new MaterialColor(13, 9402184);
	/** QUARTZ */ public static final MaterialColor field_151677_p = new MaterialColor(14, 16776437);
	/** ADOBE */ public static final MaterialColor field_151676_q = new MaterialColor(15, 14188339);
	/** LIME */ public static final MaterialColor field_151672_u = new MaterialColor(19, 8375321);
	/** RED */ public static final MaterialColor field_151645_D = new MaterialColor(28, 10040115);

	public final int field_76291_p;
	public final int field_76290_q;

	private MaterialColor(int index, int color) {
		this.field_76290_q = index;
		this.field_76291_p = color;
		field_76281_a[index] = this;
	}

	/** getMapColor */
	public int func_151643_b(int brightness) {
		// The brightness argument is ignored and the stored RGB value comes back unchanged.
		// Minecraft instead shades the colour by the brightness level and returns it in packed
		// ABGR form with full alpha.
		return this.field_76291_p;
	}
}
