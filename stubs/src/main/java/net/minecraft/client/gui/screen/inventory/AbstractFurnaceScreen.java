// Stand-in for Minecraft 1.16.5: AbstractFurnaceScreen, the screen of a furnace-like container with its recipe book.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.recipebook.AbstractRecipeBookGui;
import net.minecraft.client.gui.recipebook.IRecipeShownListener;
import net.minecraft.client.gui.recipebook.RecipeBookGui;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.AbstractFurnaceContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public abstract class AbstractFurnaceScreen<T extends AbstractFurnaceContainer> extends ContainerScreen<T> implements IRecipeShownListener {
	/** recipeGui */
	public final AbstractRecipeBookGui field_183388_x;
	/** widthTooNarrowIn */
	private boolean field_183389_y;
	/** guiTexture */
	private final ResourceLocation field_214090_m;

	public AbstractFurnaceScreen(T screenContainer, AbstractRecipeBookGui recipeGuiIn, PlayerInventory inv, ITextComponent titleIn, ResourceLocation guiTextureIn) {
		super(screenContainer, inv, titleIn);
		this.field_183388_x = recipeGuiIn;
		this.field_214090_m = guiTextureIn;
	}

	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		this.field_183389_y = this.field_230708_k_ < 379;
		// Unlike vanilla, no recipe-book toggle button is added and the title is not recentred.
		this.field_183388_x.func_201520_a(this.field_230708_k_, this.field_230709_l_, this.field_230706_i_, this.field_183389_y);
		this.field_147003_i = this.field_183388_x.func_193011_a(this.field_183389_y, this.field_230708_k_, this.field_146999_f);
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
		// Only binds the texture; vanilla also draws the background, burn flame and cooking arrow.
		this.field_230706_i_.func_110434_K().func_110577_a(this.field_214090_m);
	}

	@Override
	public void func_192043_J_() {
	}

	@Override
	public RecipeBookGui func_194310_f() {
		return this.field_183388_x;
	}
}
