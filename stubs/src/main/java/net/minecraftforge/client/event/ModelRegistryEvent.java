// Stand-in for Minecraft Forge 1.16.5: ModelRegistryEvent, the time to name extra models to load (mod bus).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
	public ModelRegistryEvent() {
	}
}
