// Stand-in for Minecraft 1.16.5: BlockPosArgument (skeleton: members added as the mod needs them).
package net.minecraft.command.arguments;

public class BlockPosArgument {
}
