// Stand-in for Minecraft Forge 1.16.5: ParticleFactoryRegisterEvent, the time to register particle factories (mod bus).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
	public ParticleFactoryRegisterEvent() {
	}
}
