// Stand-in for Minecraft 1.16.5: WorldSelectionScreen, the single player world list.
package net.minecraft.client.gui.screen;

public class WorldSelectionScreen extends Screen {
	/** prevScreen */
	protected final Screen field_184866_u;

	public WorldSelectionScreen(Screen screenIn) {
		super(null);
		this.field_184866_u = screenIn;
	}

	@Override
	public void func_231175_as__() {
		this.field_230706_i_.func_147108_a(this.field_184866_u);
	}
}
