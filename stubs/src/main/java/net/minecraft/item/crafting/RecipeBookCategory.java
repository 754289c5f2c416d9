// Stand-in for Minecraft 1.16.5: RecipeBookCategory (skeleton: members added as the mod needs them).
package net.minecraft.item.crafting;

public class RecipeBookCategory {
}
