// Stand-in for Minecraft 1.16.5: KeyboardListener, turns key events into key binding state and holds the keys down (GLFW's key state of the window).
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardListener {
	/** client */
	private final Minecraft field_197972_a;
	/** The keys held down in the game's window, as GLFW keeps them for glfwGetKey. */
	private final java.util.Set<Integer> held = java.util.concurrent.ConcurrentHashMap.newKeySet();

	public KeyboardListener(Minecraft client) {
		this.field_197972_a = client;
		org.lwjgl.glfw.GLFW.keyboard(client.func_228018_at_().func_198092_i(), this.held::contains);
	}

	/** onKeyEvent: action 1 press, 0 release, 2 repeat; the window's key is down from its press to its release */
	public void func_197961_a(long windowPointer, int key, int scanCode, int action, int modifiers) {
		if (windowPointer == this.field_197972_a.func_228018_at_().func_198092_i()) {
			if (action == 0) this.held.remove(key);
			else this.held.add(key);
		}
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
