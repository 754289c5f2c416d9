// Stand-in for Minecraft 1.16.5: ClippingHelper (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.culling;

public class ClippingHelper {
}
