// Stand-in for Minecraft 1.16.5: FogRenderer, fog colour and distance state.
package net.minecraft.client.renderer;

public class FogRenderer {
	private static boolean fogEnabled = true;

	/** resetFogColor / setFogBlack */
	public static void func_228370_a_() {
	}

	/** setupFog enabled state */
	public static boolean isFogEnabled() {
		return fogEnabled;
	}

	public static void setFogEnabled(boolean enabled) {
		fogEnabled = enabled;
	}

	public enum FogType {
		FOG_SKY, FOG_TERRAIN
	}
}
