// Stand-in for Minecraft 1.16.5: ItemTags (skeleton: members added as the mod needs them).
package net.minecraft.tags;

public class ItemTags {
}
