// Stand-in for Minecraft 1.16.5: VertexFormat (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
