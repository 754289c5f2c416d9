// Stand-in for Minecraft 1.16.5: BlockStateProperty (skeleton: members added as the mod needs them).
package net.minecraft.loot.conditions;

public class BlockStateProperty {
}
