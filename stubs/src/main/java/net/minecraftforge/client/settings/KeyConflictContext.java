// Stand-in for Minecraft Forge 1.16.5: KeyConflictContext, the stock key conflict contexts.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

/**
 * UNIVERSAL is always active; GUI while a screen is open; IN_GAME otherwise.
 */
public enum KeyConflictContext implements IKeyConflictContext {
	UNIVERSAL {
		@Override
		public boolean isActive() {
			return true;
		}

		@Override
		public boolean conflicts(IKeyConflictContext other) {
			return true;
		}
	},
	GUI {
		@Override
		public boolean isActive() {
			return Minecraft.func_71410_x().field_71462_r != null;
		}

		@Override
		public boolean conflicts(IKeyConflictContext other) {
			return this == other;
		}
	},
	IN_GAME {
		@Override
		public boolean isActive() {
			return !GUI.isActive();
		}

		@Override
		public boolean conflicts(IKeyConflictContext other) {
			return this == other;
		}
	}
}
