// Stand-in for Minecraft 1.16.5: DimensionSettings (noise settings of a dimension).
package net.minecraft.world.gen;

public final class DimensionSettings {
	private final boolean mobGenerationDisabled;
	private final int seaLevel;

	public DimensionSettings(int seaLevel, boolean mobGenerationDisabled) {
		this.seaLevel = seaLevel;
		this.mobGenerationDisabled = mobGenerationDisabled;
	}

	public int func_236119_g_() {
		return this.seaLevel;
	}

	public boolean func_236120_h_() {
		return this.isMobGenerationDisabled();
	}

	private boolean isMobGenerationDisabled() {
		return this.mobGenerationDisabled;
	}
}
