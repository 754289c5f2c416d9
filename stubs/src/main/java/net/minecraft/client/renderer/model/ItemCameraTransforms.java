// Stand-in for Minecraft 1.16.5: ItemCameraTransforms (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
	public static class TransformType {
	}
}
