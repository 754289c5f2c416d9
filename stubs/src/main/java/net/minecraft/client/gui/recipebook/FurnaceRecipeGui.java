// Stand-in for Minecraft 1.16.5: FurnaceRecipeGui, the recipe book of the furnace screen.
package net.minecraft.client.gui.recipebook;

public class FurnaceRecipeGui extends AbstractRecipeBookGui {
}
