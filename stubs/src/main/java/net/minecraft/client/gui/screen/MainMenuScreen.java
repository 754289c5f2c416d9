// Stand-in for Minecraft 1.16.5: MainMenuScreen, the title screen.
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.TranslationTextComponent;

public class MainMenuScreen extends Screen {
	/** showFadeInAnimation */
	private final boolean field_213102_y;

	public MainMenuScreen() {
		this(false);
	}

	public MainMenuScreen(boolean fadeIn) {
		super(null);
		this.field_213102_y = fadeIn;
	}

	/** init: the title screen's buttons in Forge's order (singleplayer, multiplayer, realms, mods, language, options, quit, accessibility) */
	@Override
	protected void func_231160_c_() {
		int j = this.field_230709_l_ / 4 + 48;
		// Every button's action is empty in this stub; in Minecraft they open their screens or
		// quit the game.
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 100, j, 200, 20, new TranslationTextComponent("menu.singleplayer"), b -> { }));
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 100, j + 24, 200, 20, new TranslationTextComponent("menu.multiplayer"), b -> { }));
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 + 2, j + 48, 98, 20, new TranslationTextComponent("menu.online"), b -> { }));
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 100, j + 48, 98, 20, new TranslationTextComponent("fml.menu.mods"), b -> { }));
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 124, j + 84, 20, 20, new TranslationTextComponent("narrator.button.language"), b -> { }));
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 100, j + 84, 98, 20, new TranslationTextComponent("menu.options"), b -> { }));
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 + 2, j + 84, 98, 20, new TranslationTextComponent("menu.quit"), b -> { }));
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 + 104, j + 84, 20, 20, new TranslationTextComponent("narrator.button.accessibility"), b -> { }));
	}

	@Override
	public boolean func_231177_au__() {
		return false;
	}

	@Override
	public boolean func_231178_ax__() {
		return false;
	}
}
