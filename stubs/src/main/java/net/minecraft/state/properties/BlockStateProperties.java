// Stand-in for Minecraft 1.16.5: BlockStateProperties (skeleton: members added as the mod needs them).
package net.minecraft.state.properties;

public class BlockStateProperties {
}
