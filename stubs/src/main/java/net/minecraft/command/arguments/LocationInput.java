// Stand-in for Minecraft 1.16.5: LocationInput, three coordinates, each absolute or relative (~) to the source's position.
package net.minecraft.command.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.command.CommandSource;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Parses three space-separated coordinates, each absolute or '~' relative, and adds the relative
 * ones to the source's position.
 */
public class LocationInput implements ILocationArgument {
	public static final SimpleCommandExceptionType INCOMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));
	public static final SimpleCommandExceptionType EXPECTED_DOUBLE = new SimpleCommandExceptionType(new LiteralMessage("Expected a number or ~"));
	public static final SimpleCommandExceptionType EXPECTED_INT = new SimpleCommandExceptionType(new LiteralMessage("Expected a whole number or ~"));
	public static final SimpleCommandExceptionType MIXED = new SimpleCommandExceptionType(new LiteralMessage("Local coordinates (^) are not supported here"));

	/** One coordinate: a value, and whether it is added to the source's coordinate. */
	public static class Part {
		private final boolean relative;
		private final double value;

		public Part(boolean relative, double value) {
			this.relative = relative;
			this.value = value;
		}

		public double get(double base) {
			return relative ? base + value : value;
		}

		public boolean isRelative() {
			return relative;
		}

		/** "~", "~n", or a number; whole numbers only when the absolute form must be a block coordinate. */
		public static Part parse(StringReader reader, boolean wholeNumbers) throws CommandSyntaxException {
			if (!reader.canRead()) {
				throw (wholeNumbers ? EXPECTED_INT : EXPECTED_DOUBLE).createWithContext(reader);
			}
			// Any '^' fails here, unlike Minecraft, where Vec3Argument reads coordinates all
			// written with '^' as local ones and only a mix is an error.
			if (reader.peek() == '^') {
				throw MIXED.createWithContext(reader);
			}
			if (reader.peek() == '~') {
				reader.skip();
				double offset = 0;
				if (reader.canRead() && reader.peek() != ' ') {
					offset = reader.readDouble();
				}
				return new Part(true, offset);
			}
			if (!StringReader.isAllowedNumber(reader.peek())) {
				throw (wholeNumbers ? EXPECTED_INT : EXPECTED_DOUBLE).createWithContext(reader);
			}
			return new Part(false, wholeNumbers ? reader.readInt() : reader.readDouble());
		}
	}

	private final Part x;
	private final Part y;
	private final Part z;

	public LocationInput(Part x, Part y, Part z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Reads "x y z" (one space between). */
	public static LocationInput parse(StringReader reader, boolean wholeNumbers) throws CommandSyntaxException {
		int start = reader.getCursor();
		Part x = Part.parse(reader, wholeNumbers);
		if (!reader.canRead() || reader.peek() != ' ') {
			reader.setCursor(start);
			throw INCOMPLETE.createWithContext(reader);
		}
		reader.skip();
		Part y = Part.parse(reader, wholeNumbers);
		if (!reader.canRead() || reader.peek() != ' ') {
			reader.setCursor(start);
			throw INCOMPLETE.createWithContext(reader);
		}
		reader.skip();
		Part z = Part.parse(reader, wholeNumbers);
		return new LocationInput(x, y, z);
	}

	@Override
	public Vector3d func_197300_a(CommandSource source) {
		Vector3d base = source.func_197036_d();
		return new Vector3d(x.get(base.field_72450_a), y.get(base.field_72448_b), z.get(base.field_72449_c));
	}

	@Override
	public boolean func_200386_b() {
		return x.isRelative();
	}

	@Override
	public boolean func_200385_b_() {
		return y.isRelative();
	}

	@Override
	public boolean func_200387_c() {
		return z.isRelative();
	}
}
