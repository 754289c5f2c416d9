// Stand-in for Minecraft 1.16.5: BipedModel (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.entity.model;

public class BipedModel<T> {
	public static class ArmPose {
	}
}
