// Stand-in for Minecraft 1.16.5: BlockStateArgument (skeleton: members added as the mod needs them).
package net.minecraft.command.arguments;

public class BlockStateArgument {
}
