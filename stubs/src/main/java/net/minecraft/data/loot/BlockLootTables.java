// Stand-in for Minecraft 1.16.5: BlockLootTables (skeleton: members added as the mod needs them).
package net.minecraft.data.loot;

public class BlockLootTables {
}
