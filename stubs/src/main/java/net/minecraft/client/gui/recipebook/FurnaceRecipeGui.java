// Stand-in for Minecraft 1.16.5: FurnaceRecipeGui (skeleton: members added as the mod needs them).
package net.minecraft.client.gui.recipebook;

public class FurnaceRecipeGui {
}
