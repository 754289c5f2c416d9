// Stand-in for Minecraft 1.16.5: ChestTileEntityRenderer (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.tileentity;

public class ChestTileEntityRenderer<T> {
}
