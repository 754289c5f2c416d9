// Stand-in for Minecraft Forge 1.16.5: WorldEvent, fired when a world loads, unloads or saves.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
	private final IWorld world;

	public WorldEvent(IWorld world) {
		this.world = world;
	}

	public IWorld getWorld() {
		return world;
	}

	public static class Load extends WorldEvent {
		public Load(IWorld world) {
			super(world);
		}
	}

	public static class Unload extends WorldEvent {
		public Unload(IWorld world) {
			super(world);
		}
	}

	public static class Save extends WorldEvent {
		public Save(IWorld world) {
			super(world);
		}
	}
}
