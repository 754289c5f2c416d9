// Stand-in for Minecraft 1.16.5: DisplayEffectsScreen, a container screen that lists the player's active effects.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

public abstract class DisplayEffectsScreen<T extends Container> extends ContainerScreen<T> {
	/** hasActivePotionEffects */
	protected boolean field_147045_u;

	public DisplayEffectsScreen(T screenContainer, PlayerInventory inv, ITextComponent titleIn) {
		super(screenContainer, inv, titleIn);
	}

	@Override
	protected void func_231160_c_() {
		super.func_231160_c_();
		this.func_175378_g();
	}

	/** updateActivePotionEffects */
	protected void func_175378_g() {
		// Always false here, so effects are never listed and the screen is not moved. Minecraft
		// sets it true when the player has active effects and shifts the screen right to make
		// room.
		this.field_147045_u = false;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		if (this.field_147045_u) {
			this.func_238811_b_(matrixStack);
		}
	}

	/** renderEffects */
	private void func_238811_b_(MatrixStack matrixStack) {
		java.util.List<EffectInstance> effects = new java.util.ArrayList<>();
		int x = this.field_147003_i - 124;
		this.func_238810_a_(matrixStack, x, 33, effects);
		this.func_238812_b_(matrixStack, x, 33, effects);
		this.func_238813_c_(matrixStack, x, 33, effects);
	}

	/** renderEffectBackground */
	private void func_238810_a_(MatrixStack matrixStack, int x, int height, Iterable<EffectInstance> effects) {
	}

	/** renderEffectSprites */
	private void func_238812_b_(MatrixStack matrixStack, int x, int height, Iterable<EffectInstance> effects) {
	}

	/** renderEffectText */
	private void func_238813_c_(MatrixStack matrixStack, int x, int height, Iterable<EffectInstance> effects) {
	}
}
