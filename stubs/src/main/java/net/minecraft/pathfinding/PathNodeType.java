// Stand-in for Minecraft 1.16.5: PathNodeType (kinds of path nodes with their default cost).
package net.minecraft.pathfinding;

public enum PathNodeType {
	BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WALKABLE_DOOR(0.0F), TRAPDOOR(0.0F), FENCE(-1.0F), LAVA(-1.0F), WATER(8.0F), WATER_BORDER(8.0F), RAIL(0.0F), UNPASSABLE_RAIL(-1.0F), DANGER_FIRE(8.0F), DAMAGE_FIRE(16.0F), DANGER_CACTUS(8.0F), DAMAGE_CACTUS(-1.0F), DANGER_OTHER(8.0F), DAMAGE_OTHER(-1.0F), DOOR_OPEN(0.0F), DOOR_WOOD_CLOSED(-1.0F), DOOR_IRON_CLOSED(-1.0F), BREACH(4.0F), LEAVES(-1.0F), STICKY_HONEY(8.0F), COCOA(0.0F);

	private final float priority;

	private PathNodeType(float priorityIn) {
		this.priority = priorityIn;
	}

	public float func_186289_a() {
		return this.priority;
	}

	public float getPriority() {
		return this.priority;
	}
}
