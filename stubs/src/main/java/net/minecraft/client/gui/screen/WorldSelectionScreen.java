// Stand-in for Minecraft 1.16.5: WorldSelectionScreen, the single player world list.
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.TranslationTextComponent;

public class WorldSelectionScreen extends Screen {
	/** prevScreen */
	protected final Screen field_184866_u;

	public WorldSelectionScreen(Screen screenIn) {
		super(null);
		this.field_184866_u = screenIn;
	}

	/** init: the world list's buttons in vanilla order (select, create, edit, delete, re-create, cancel) */
	@Override
	protected void func_231160_c_() {
		int w = this.field_230708_k_ / 2, h = this.field_230709_l_;
		// Every button here has an empty press action and there is no search box or world list,
		// unlike vanilla, whose buttons act on the worlds.
		this.func_230480_a_(new Button(w - 154, h - 52, 150, 20, new TranslationTextComponent("selectWorld.select"), b -> { }));
		this.func_230480_a_(new Button(w + 4, h - 52, 150, 20, new TranslationTextComponent("selectWorld.create"), b -> { }));
		this.func_230480_a_(new Button(w - 154, h - 28, 72, 20, new TranslationTextComponent("selectWorld.edit"), b -> { }));
		this.func_230480_a_(new Button(w - 76, h - 28, 72, 20, new TranslationTextComponent("selectWorld.delete"), b -> { }));
		this.func_230480_a_(new Button(w + 4, h - 28, 72, 20, new TranslationTextComponent("selectWorld.recreate"), b -> { }));
		this.func_230480_a_(new Button(w + 82, h - 28, 72, 20, new TranslationTextComponent("gui.cancel"), b -> { }));
	}

	@Override
	public void func_231175_as__() {
		this.field_230706_i_.func_147108_a(this.field_184866_u);
	}
}
