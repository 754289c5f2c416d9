// Stand-in for Minecraft Forge 1.16.5: RegistryEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event;

public class RegistryEvent {
	public static class NewRegistry {
	}
	public static class Register<T> {
	}
}
