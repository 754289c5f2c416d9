// Stand-in for Minecraft Forge 1.16.5: MinecraftForge, holder of the Forge (game) event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/** The game event bus: world, entity, player, tick and server events. */
	public static final IEventBus EVENT_BUS = new EventBus();
}
