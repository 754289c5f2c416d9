// Stand-in for Minecraft 1.16.5: MouseSettingsScreen, the mouse options (its option list can be changed by mods).
package net.minecraft.client.gui.screen;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;

public class MouseSettingsScreen extends SettingsScreen {
	/** OPTIONS */
	public static AbstractOption[] field_213046_c = new AbstractOption[0];

	public MouseSettingsScreen(Screen parentIn, GameSettings gameSettingsIn) {
		super(parentIn, gameSettingsIn, null);
	}
}
