// Stand-in for Minecraft Forge 1.16.5: Mod (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
	@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
	public static @interface EventBusSubscriber {
		public static class Bus {
		}
	}
}
