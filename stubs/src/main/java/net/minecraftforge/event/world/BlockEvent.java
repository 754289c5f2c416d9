// Stand-in for Minecraft Forge 1.16.5: BlockEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.world;

public class BlockEvent {
	public static class BlockToolInteractEvent {
	}
	public static class BreakEvent {
	}
	public static class CropGrowEvent {
		public static class Pre<T, U> {
		}
	}
	public static class EntityPlaceEvent {
	}
	public static class FarmlandTrampleEvent {
	}
	public static class FluidPlaceBlockEvent {
	}
}
