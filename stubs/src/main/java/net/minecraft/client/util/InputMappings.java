// Stand-in for Minecraft 1.16.5: InputMappings, keyboard and mouse input codes.
package net.minecraft.client.util;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

public class InputMappings {
	/** INPUT_INVALID */
	public static final Input field_197958_a = Type.KEYSYM.func_197944_a(-1);

	/** getInputByCode */
	public static Input func_197954_a(int keyCode, int scanCode) {
		return keyCode == -1 ? Type.SCANCODE.func_197944_a(scanCode) : Type.KEYSYM.func_197944_a(keyCode);
	}

	/** isKeyDown: the window's key is down (glfwGetKey) */
	public static boolean func_216506_a(long window, int key) {
		return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
	}

	public enum Type {
		KEYSYM("key.keyboard"), SCANCODE("scancode"), MOUSE("key.mouse");

		private final String name;
		private final Map<Integer, Input> inputs = new HashMap<>();

		Type(String name) {
			this.name = name;
		}

		/** getOrMakeInput */
		public Input func_197944_a(int code) {
			// A mouse button keeps its own code in the name here, so button 0 is key.mouse.0;
			// Minecraft adds one, naming it key.mouse.1.
			return inputs.computeIfAbsent(code, c -> new Input(this.name + "." + c, this, c));
		}
	}

	public static final class Input {
		private final String name;
		private final Type type;
		private final int keyCode;

		private Input(String name, Type type, int keyCode) {
			this.name = name;
			this.type = type;
			this.keyCode = keyCode;
		}

		/** getType */
		public Type func_197938_b() {
			return type;
		}

		public Type getType() {
			return type;
		}

		/** getKeyCode */
		public int func_197937_c() {
			return keyCode;
		}

		/** getTranslationKey */
		public String func_197935_d() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
