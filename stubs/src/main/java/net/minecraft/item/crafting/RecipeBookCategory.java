// Stand-in for Minecraft 1.16.5: RecipeBookCategory.
package net.minecraft.item.crafting;

public enum RecipeBookCategory {
	CRAFTING, FURNACE, BLAST_FURNACE, SMOKER;
}
