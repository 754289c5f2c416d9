// Stand-in for Minecraft Forge 1.16.5: BlockSnapshot (skeleton: members added as the mod needs them).
package net.minecraftforge.common.util;

public class BlockSnapshot {
}
