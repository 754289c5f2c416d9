// Stand-in for Minecraft 1.16.5: DeathScreen, shown when the player dies (respawn and title buttons).
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.ITextComponent;

public class DeathScreen extends Screen {
	/** enableButtonsTimer */
	private int field_146347_a;
	/** causeOfDeath */
	private final ITextComponent field_184871_f;
	/** isHardcoreMode */
	private final boolean field_213023_c;

	public DeathScreen(ITextComponent causeOfDeath, boolean isHardcoreMode) {
		super(null);
		this.field_184871_f = causeOfDeath;
		this.field_213023_c = isHardcoreMode;
	}

	@Override
	protected void func_231160_c_() {
		this.field_146347_a = 0;
	}

	@Override
	public void func_230430_a_(com.mojang.blaze3d.matrix.MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.render(matrixStack, mouseX, mouseY, partialTicks);
	}

	/** render (MCP name; mixin target) */
	public void render(com.mojang.blaze3d.matrix.MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.func_238468_a_(matrixStack, 0, 0, this.field_230708_k_, this.field_230709_l_, 1615855616, -1602211792);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_231178_ax__() {
		return false;
	}

	@Override
	public boolean func_231177_au__() {
		return false;
	}

	@Override
	public void func_231023_e_() {
		this.tick();
	}

	/** tick (MCP name; mixin target) */
	public void tick() {
		super.func_231023_e_();
		++this.field_146347_a;
	}
}
