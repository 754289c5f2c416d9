// Stand-in for Minecraft 1.16.5: KeyboardListener, turns key events into key binding state.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardListener {
	/** client */
	private final Minecraft field_197972_a;

	public KeyboardListener(Minecraft client) {
		this.field_197972_a = client;
	}

	/** onKeyEvent: action 1 press, 0 release, 2 repeat */
	public void func_197961_a(long windowPointer, int key, int scanCode, int action, int modifiers) {
		this.onKeyEvent(windowPointer, key, scanCode, action, modifiers);
	}

	/** onKeyEvent (MCP name; mixin target) */
	public void onKeyEvent(long windowPointer, int key, int scanCode, int action, int modifiers) {
		InputMappings.Input input = InputMappings.func_197954_a(key, scanCode);
		if (this.field_197972_a.field_71462_r != null) {
			if (action == 1 || action == 2) {
				this.field_197972_a.field_71462_r.func_231046_a_(key, scanCode, modifiers);
			} else {
				this.field_197972_a.field_71462_r.func_223281_a_(key, scanCode, modifiers);
			}
		} else if (action == 0) {
			KeyBinding.func_197980_a(input, false);
		} else {
			KeyBinding.func_197980_a(input, true);
		}
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, scanCode, action, modifiers));
	}

	/** onCharEvent: typed characters go to the open screen */
	public void func_197963_a(long windowPointer, int codePoint, int modifiers) {
		if (this.field_197972_a.field_71462_r != null) {
			this.field_197972_a.field_71462_r.func_231042_a_((char) codePoint, modifiers);
		}
	}
}
