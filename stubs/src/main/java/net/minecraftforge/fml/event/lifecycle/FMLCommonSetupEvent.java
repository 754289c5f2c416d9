// Stand-in for Minecraft Forge 1.16.5: FMLCommonSetupEvent, the mod-bus setup stage on both sides, after the registries are filled.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ModLifecycleEvent {
	public FMLCommonSetupEvent() {
	}
}
