// Stand-in for LWJGL 3 GLFW: the key and mouse-button constants the project uses, and glfwGetKey over the stand-in window's keyboard (no native library).
package org.lwjgl.glfw;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntPredicate;

public class GLFW {
	public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1;
	public static final int GLFW_KEY_SPACE = 32, GLFW_KEY_A = 65, GLFW_KEY_B = 66, GLFW_KEY_C = 67, GLFW_KEY_H = 72, GLFW_KEY_I = 73, GLFW_KEY_L = 76, GLFW_KEY_M = 77, GLFW_KEY_R = 82;
	public static final int GLFW_KEY_ENTER = 257, GLFW_KEY_TAB = 258, GLFW_KEY_F1 = 290, GLFW_KEY_F3 = 292, GLFW_KEY_F4 = 293, GLFW_KEY_KP_ENTER = 335, GLFW_KEY_LEFT_SHIFT = 340;
	public static final int GLFW_MOUSE_BUTTON_MIDDLE = 2;

	/** Each window's keyboard: whether a key is held down, as the window's key events left it. */
	private static final Map<Long, IntPredicate> KEYBOARDS = new ConcurrentHashMap<>();

	private GLFW() {
	}

	/** Stand-in: the window of this handle reads its keys from this keyboard. */
	public static void keyboard(long window, IntPredicate held) {
		KEYBOARDS.put(window, held);
	}

	/** glfwGetKey: GLFW_PRESS for a key held down in the window, else GLFW_RELEASE */
	public static int glfwGetKey(long window, int key) {
		IntPredicate held = KEYBOARDS.get(window);
		return held != null && held.test(key) ? GLFW_PRESS : GLFW_RELEASE;
	}
}
