// Stand-in for Minecraft 1.16.5: FocusableGui, a GUI element holding the focused child and drag state.
package net.minecraft.client.gui;

public abstract class FocusableGui extends AbstractGui implements INestedGuiEventHandler {
	private IGuiEventListener listener;
	private boolean isDragging;

	@Override
	public final boolean func_231041_ay__() {
		return isDragging;
	}

	@Override
	public final void func_231037_b__(boolean dragging) {
		this.isDragging = dragging;
	}

	@Override
	public IGuiEventListener func_241217_q_() {
		return listener;
	}

	@Override
	public void func_231035_a_(IGuiEventListener listener) {
		this.listener = listener;
	}
}
