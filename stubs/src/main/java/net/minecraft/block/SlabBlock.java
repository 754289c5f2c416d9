// Stand-in for Minecraft 1.16.5: SlabBlock (skeleton: members added as the mod needs them).
package net.minecraft.block;

public class SlabBlock {
}
