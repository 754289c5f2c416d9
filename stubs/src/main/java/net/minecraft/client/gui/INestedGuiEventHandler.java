// Stand-in for Minecraft 1.16.5: INestedGuiEventHandler, passes input on to child elements.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Optional;

public interface INestedGuiEventHandler extends IGuiEventListener {
	/** children */
	List<? extends IGuiEventListener> func_231039_at__();

	/** getListener */
	IGuiEventListener func_241217_q_();

	/** setListener */
	void func_231035_a_(IGuiEventListener listener);

	/** isDragging */
	boolean func_231041_ay__();

	/** setDragging */
	void func_231037_b__(boolean dragging);

	/** getEventListenerForPos */
	default Optional<IGuiEventListener> func_212930_a(double mouseX, double mouseY) {
		for (IGuiEventListener child : func_231039_at__()) {
			if (child.func_231047_b_(mouseX, mouseY)) {
				return Optional.of(child);
			}
		}
		return Optional.empty();
	}

	@Override
	default boolean func_231044_a_(double mouseX, double mouseY, int button) {
		for (IGuiEventListener child : func_231039_at__()) {
			if (child.func_231044_a_(mouseX, mouseY, button)) {
				func_231035_a_(child);
				if (button == 0) {
					func_231037_b__(true);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	default boolean func_231048_c_(double mouseX, double mouseY, int button) {
		// Releases go to the focused child here, unlike Minecraft, which passes them to the child
		// under the cursor.
		func_231037_b__(false);
		IGuiEventListener focused = func_241217_q_();
		return focused != null && focused.func_231048_c_(mouseX, mouseY, button);
	}

	@Override
	default boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		IGuiEventListener focused = func_241217_q_();
		return focused != null && func_231041_ay__() && button == 0 && focused.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	default boolean func_231043_a_(double mouseX, double mouseY, double delta) {
		for (IGuiEventListener child : func_231039_at__()) {
			// Every child under the cursor gets a try here, unlike Minecraft, which offers the
			// scroll only to the first one.
			if (child.func_231047_b_(mouseX, mouseY) && child.func_231043_a_(mouseX, mouseY, delta)) {
				return true;
			}
		}
		return false;
	}

	@Override
	default boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		IGuiEventListener focused = func_241217_q_();
		return focused != null && focused.func_231046_a_(keyCode, scanCode, modifiers);
	}

	@Override
	default boolean func_223281_a_(int keyCode, int scanCode, int modifiers) {
		IGuiEventListener focused = func_241217_q_();
		return focused != null && focused.func_223281_a_(keyCode, scanCode, modifiers);
	}

	@Override
	default boolean func_231042_a_(char codePoint, int modifiers) {
		IGuiEventListener focused = func_241217_q_();
		return focused != null && focused.func_231042_a_(codePoint, modifiers);
	}
}
