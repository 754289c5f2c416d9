// Stand-in for Minecraft 1.16.5: OptionsSoundsScreen, the music and sounds options (one slider per category).
package net.minecraft.client.gui.screen;

import net.minecraft.client.GameSettings;
import net.minecraft.client.gui.widget.SoundSlider;
import net.minecraft.util.SoundCategory;

public class OptionsSoundsScreen extends SettingsScreen {
	public OptionsSoundsScreen(Screen parentIn, GameSettings settingsIn) {
		super(parentIn, settingsIn, null);
	}

	@Override
	protected void func_231160_c_() {
		int i = 0;
		// Master shares the grid here; Minecraft gives it its own row.
		for (SoundCategory category : SoundCategory.values()) {
			this.func_230480_a_(new SoundSlider(this.field_230706_i_, this.field_230708_k_ / 2 - 155 + i % 2 * 160, this.field_230709_l_ / 6 - 12 + 24 * (i >> 1), category, 150));
			++i;
		}
	}
}
