// Stand-in for Minecraft 1.16.5: RenderHelper, switches the standard lighting setups (no GL here).
package net.minecraft.client.renderer;

public class RenderHelper {
	private static String lighting = "none";

	/** enableStandardItemLighting */
	public static void func_227780_a_() {
		lighting = "standard";
	}

	/** setupLevelDiffuseLighting */
	public static void func_237533_a_() {
		lighting = "level";
	}

	/** setupGuiFlatDiffuseLighting */
	public static void func_227783_c_() {
		lighting = "gui_flat";
	}

	/** setupGui3DDiffuseLighting */
	public static void func_227784_d_() {
		lighting = "gui_3d";
	}

	/** disableStandardItemLighting */
	public static void func_74518_a() {
		lighting = "none";
	}

	public static String getLighting() {
		return lighting;
	}
}
