// Stand-in for Minecraft Forge 1.16.5: FMLDedicatedServerSetupEvent, the mod-bus setup stage of the dedicated server.
package net.minecraftforge.fml.event.lifecycle;

public class FMLDedicatedServerSetupEvent extends ModLifecycleEvent {
	public FMLDedicatedServerSetupEvent() {
	}
}
