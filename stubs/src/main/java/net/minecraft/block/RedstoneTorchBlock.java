// Stand-in for Minecraft 1.16.5: RedstoneTorchBlock (skeleton: members added as the mod needs them).
package net.minecraft.block;

public class RedstoneTorchBlock {
}
