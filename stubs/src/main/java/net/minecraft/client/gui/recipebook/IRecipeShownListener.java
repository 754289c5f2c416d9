// Stand-in for Minecraft 1.16.5: IRecipeShownListener, a screen that shows a recipe book.
package net.minecraft.client.gui.recipebook;

public interface IRecipeShownListener {
	/** recipesUpdated */
	void func_192043_J_();

	/** getRecipeGui */
	RecipeBookGui func_194310_f();
}
