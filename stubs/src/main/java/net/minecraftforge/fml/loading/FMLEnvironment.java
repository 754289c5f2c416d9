// Stand-in for Minecraft Forge 1.16.5: FMLEnvironment, the physical side and build kind, set by the launcher.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** The physical side; the launcher sets it before constructing the mod. */
	public static Dist dist = Dist.DEDICATED_SERVER;

	/** True as in an installed game; a launcher may set false for a development run (the mod then treats every player as a developer). */
	public static boolean production = true;
}
