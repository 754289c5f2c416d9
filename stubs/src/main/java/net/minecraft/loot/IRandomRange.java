// Stand-in for Minecraft 1.16.5: IRandomRange (an integer drawn at random).
package net.minecraft.loot;

import java.util.Random;

public interface IRandomRange {
	/** generateInt */
	int func_186511_a(Random rand);
}
