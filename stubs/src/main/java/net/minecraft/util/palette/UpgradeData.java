// Stand-in for Minecraft 1.16.5: UpgradeData (pending chunk upgrades; the stand-in keeps none).
package net.minecraft.util.palette;

import net.minecraft.nbt.CompoundNBT;

public class UpgradeData {
	/** EMPTY */
	public static final UpgradeData field_196994_a = new UpgradeData();

	private UpgradeData() {
	}

	/** write */
	public CompoundNBT func_196992_b() {
		return new CompoundNBT();
	}
}
