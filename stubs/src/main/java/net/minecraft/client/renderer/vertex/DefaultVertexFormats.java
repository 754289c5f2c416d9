// Stand-in for Minecraft 1.16.5: DefaultVertexFormats (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
}
