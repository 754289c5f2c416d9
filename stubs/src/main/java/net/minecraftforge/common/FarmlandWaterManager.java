// Stand-in for Minecraft Forge 1.16.5: FarmlandWaterManager, keeps the "water tickets" that let farmland stay wet without water nearby (none are handed out in the stand-in).
package net.minecraftforge.common;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class FarmlandWaterManager {
	/** Whether a ticket keeps the farmland at pos wet; no ticket is ever added here. */
	public static boolean hasBlockWaterTicket(IWorldReader world, BlockPos pos) {
		return false;
	}
}
