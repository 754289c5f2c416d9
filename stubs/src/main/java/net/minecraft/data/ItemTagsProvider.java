// Stand-in for Minecraft 1.16.5: ItemTagsProvider (skeleton: members added as the mod needs them).
package net.minecraft.data;

public class ItemTagsProvider {
}
