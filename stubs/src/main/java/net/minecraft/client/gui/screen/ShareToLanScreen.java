// Stand-in for Minecraft 1.16.5: ShareToLanScreen, opens the world to LAN (game mode and cheats buttons).
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.widget.button.Button;

public class ShareToLanScreen extends Screen {
	/** lastScreen */
	private final Screen field_146598_a;
	/** allowCheatsButton */
	private Button field_146596_f;
	/** gameModeButton */
	private Button field_146597_g;

	public ShareToLanScreen(Screen lastScreenIn) {
		super(null);
		this.field_146598_a = lastScreenIn;
	}

	@Override
	protected void func_231160_c_() {
		this.init();
	}

	/** init (MCP name; mixin target) */
	protected void init() {
		this.field_146597_g = this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 155, 100, 150, 20, null, button -> {
		}));
		this.field_146596_f = this.func_230480_a_(new Button(this.field_230708_k_ / 2 + 5, 100, 150, 20, null, button -> {
		}));
	}
}
