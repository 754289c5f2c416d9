// Stand-in for Minecraft 1.16.5: SettingsScreen, an options sub-screen returning to its parent.
package net.minecraft.client.gui.screen;

import net.minecraft.client.GameSettings;
import net.minecraft.util.text.ITextComponent;

public class SettingsScreen extends Screen {
	/** parentScreen */
	protected final Screen field_228182_a_;
	/** gameSettings */
	protected final GameSettings field_228183_b_;

	public SettingsScreen(Screen parentScreen, GameSettings gameSettings, ITextComponent title) {
		super(title);
		this.field_228182_a_ = parentScreen;
		this.field_228183_b_ = gameSettings;
	}

	@Override
	public void func_231164_f_() {
		this.field_230706_i_.field_71474_y.func_74303_b();
	}

	@Override
	public void func_231175_as__() {
		this.field_230706_i_.func_147108_a(this.field_228182_a_);
	}
}
