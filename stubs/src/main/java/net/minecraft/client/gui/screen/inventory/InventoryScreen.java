// Stand-in for Minecraft 1.16.5: InventoryScreen, the player's own inventory screen (with its recipe book button).
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.DisplayEffectsScreen;
import net.minecraft.client.gui.recipebook.IRecipeShownListener;
import net.minecraft.client.gui.recipebook.RecipeBookGui;
import net.minecraft.client.gui.widget.button.ImageButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;

public class InventoryScreen extends DisplayEffectsScreen<PlayerContainer> implements IRecipeShownListener {
	/** RECIPE_BUTTON_TEXTURE */
	private static final ResourceLocation field_214089_l = new ResourceLocation("textures/gui/recipe_button.png");
	/** recipeBookGui */
	private final RecipeBookGui field_192045_A = new RecipeBookGui();
	/** widthTooNarrow */
	private boolean field_192046_B;

	public InventoryScreen(PlayerEntity player) {
		super(player.field_71069_bz, player.field_71071_by, new TranslationTextComponent("container.crafting"));
		this.field_230711_n_ = true;
		this.field_238742_p_ = 97;
	}

	@Override
	protected void func_231160_c_() {
		// Unlike vanilla, a creative-mode player is not sent to the creative inventory screen
		// here.
		super.func_231160_c_();
		this.field_192046_B = this.field_230708_k_ < 379;
		this.field_192045_A.func_201520_a(this.field_230708_k_, this.field_230709_l_, this.field_230706_i_, this.field_192046_B);
		this.field_147003_i = this.field_192045_A.func_193011_a(this.field_192046_B, this.field_230708_k_, this.field_146999_f);
		this.func_230481_d_(this.field_192045_A);
		this.func_230480_a_(new ImageButton(this.field_147003_i + 104, this.field_230709_l_ / 2 - 22, 20, 18, 0, 0, 19, field_214089_l, (button) -> {
			this.field_192045_A.func_191866_a();
			this.field_147003_i = this.field_192045_A.func_193011_a(this.field_192046_B, this.field_230708_k_, this.field_146999_f);
			((ImageButton) button).func_191746_c(this.field_147003_i + 104, this.field_230709_l_ / 2 - 22);
		}));
	}

	@Override
	protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
		// Only binds the texture; vanilla also draws the background and the player model.
		this.field_230706_i_.func_110434_K().func_110577_a(field_147001_a);
	}

	@Override
	public void func_192043_J_() {
	}

	@Override
	public RecipeBookGui func_194310_f() {
		return this.field_192045_A;
	}
}
