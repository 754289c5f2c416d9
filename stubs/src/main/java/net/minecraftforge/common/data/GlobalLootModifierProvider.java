// Stand-in for Minecraft Forge 1.16.5: GlobalLootModifierProvider (skeleton: members added as the mod needs them).
package net.minecraftforge.common.data;

public class GlobalLootModifierProvider {
}
