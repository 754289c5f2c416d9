// Stand-in for Minecraft 1.16.5: AbstractRecipeBookGui, the recipe book of a furnace-like screen.
package net.minecraft.client.gui.recipebook;

public abstract class AbstractRecipeBookGui extends RecipeBookGui {
}
