// Stand-in for Minecraft 1.16.5: ITickList (scheduled block or fluid ticks; kept, never run).
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface ITickList<T> {
	boolean func_205359_a(BlockPos pos, T itemIn);

	default void func_205360_a(BlockPos pos, T itemIn, int scheduledTime) {
		this.func_205362_a(pos, itemIn, scheduledTime, TickPriority.NORMAL);
	}

	void func_205362_a(BlockPos pos, T itemIn, int scheduledTime, TickPriority priority);

	boolean func_205361_b(BlockPos pos, T obj);

	public static enum TickPriority {
		EXTREMELY_HIGH, VERY_HIGH, HIGH, NORMAL, LOW, VERY_LOW, EXTREMELY_LOW;
	}
}
