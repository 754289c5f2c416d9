// Stand-in for Minecraft 1.16.5: MapDecoration (a marker on a map: type, position, rotation, name).
package net.minecraft.world.storage;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;

public class MapDecoration {
	private final MapDecoration.Type type;
	private final byte x;
	private final byte y;
	private final byte rotation;
	private final ITextComponent name;

	public MapDecoration(MapDecoration.Type typeIn, byte x, byte y, byte rotation, @Nullable ITextComponent name) {
		this.type = typeIn;
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.name = name;
	}

	public MapDecoration.Type func_191179_b() {
		return this.type;
	}

	public byte func_176112_b() {
		return this.x;
	}

	public byte func_176113_c() {
		return this.y;
	}

	public byte func_176111_d() {
		return this.rotation;
	}

	@Nullable
	public ITextComponent func_204309_g() {
		return this.name;
	}

	public static enum Type {
		PLAYER, FRAME, RED_MARKER, BLUE_MARKER, TARGET_X, TARGET_POINT, PLAYER_OFF_MAP, PLAYER_OFF_LIMITS, MANSION, MONUMENT, BANNER_WHITE, BANNER_ORANGE, BANNER_MAGENTA, BANNER_LIGHT_BLUE, BANNER_YELLOW, BANNER_LIME, BANNER_PINK, BANNER_GRAY, BANNER_LIGHT_GRAY, BANNER_CYAN, BANNER_PURPLE, BANNER_BLUE, BANNER_BROWN, BANNER_GREEN, BANNER_RED, BANNER_BLACK, RED_X;

		public byte func_191163_a() {
			return (byte) this.ordinal();
		}

		public static MapDecoration.Type func_191159_a(byte id) {
			// An id outside the enum is clamped here (40 gives RED_X, -3 gives PLAYER), whereas
			// Minecraft indexes values() directly and throws.
			return values()[Math.max(0, Math.min(values().length - 1, id))];
		}
	}
}
