// Stand-in for Minecraft 1.16.5: DimensionStructuresSettings (which structures a dimension generates).
package net.minecraft.world.gen.settings;

public class DimensionStructuresSettings {
	private final boolean stronghold;

	public DimensionStructuresSettings(boolean stronghold) {
		this.stronghold = stronghold;
	}

	public boolean hasStronghold() {
		return this.stronghold;
	}
}
