// Stand-in for Minecraft Forge 1.16.5: EntityViewRenderEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.client.event;

public class EntityViewRenderEvent {
	public static class CameraSetup {
	}
	public static class FogColors {
	}
	public static class FogDensity {
	}
}
