// Stand-in for Minecraft 1.16.5: SectionPos (a 16x16x16 section position).
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3i;

public class SectionPos extends Vector3i {
	private SectionPos(int x, int y, int z) {
		super(x, y, z);
	}
}
