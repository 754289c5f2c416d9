// Stand-in for Minecraft 1.16.5: DeathScreen, shown when the player dies (respawn and title buttons).
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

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

	/** init: the respawn button asks the server for a respawn and closes the screen; the title screen button (leaving the world is not stood in) */
	@Override
	protected void func_231160_c_() {
		this.field_146347_a = 0;
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 100, this.field_230709_l_ / 4 + 72, 200, 20, new TranslationTextComponent("deathScreen.respawn"), b -> {
			this.field_230706_i_.field_71439_g.func_71004_bE();
			this.field_230706_i_.func_147108_a(null);
		}));
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 100, this.field_230709_l_ / 4 + 96, 200, 20, new TranslationTextComponent("deathScreen.titleScreen"), b -> { }));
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
