// Stand-in for Minecraft Forge 1.16.5: GlobalLootModifierSerializer (skeleton: members added as the mod needs them).
package net.minecraftforge.common.loot;

public class GlobalLootModifierSerializer<T> {
}
