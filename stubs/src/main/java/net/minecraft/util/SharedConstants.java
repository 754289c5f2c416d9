// Stand-in for Minecraft 1.16.5: SharedConstants (game-wide constants, version).
package net.minecraft.util;

public class SharedConstants {
	/** developmentMode */
	public static boolean field_206244_b = false;

	/** getVersion */
	public static MinecraftVersion func_215069_a() {
		return MinecraftVersion.INSTANCE;
	}
}
