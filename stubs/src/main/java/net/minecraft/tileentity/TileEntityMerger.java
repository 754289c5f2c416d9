// Stand-in for Minecraft 1.16.5: TileEntityMerger (skeleton: members added as the mod needs them).
package net.minecraft.tileentity;

public class TileEntityMerger {
}
