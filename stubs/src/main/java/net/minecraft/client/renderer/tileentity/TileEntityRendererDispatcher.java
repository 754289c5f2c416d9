// Stand-in for Minecraft 1.16.5: TileEntityRendererDispatcher (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.tileentity;

public class TileEntityRendererDispatcher {
}
