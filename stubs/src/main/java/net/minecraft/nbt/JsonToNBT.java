// Stand-in for Minecraft 1.16.5: JsonToNBT (parser of the NBT text form, e.g. {a:1b,b:"x",c:[I;1,2]}).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/**
 * Error messages here are fixed English text, while Minecraft builds them from translation keys.
 */
public class JsonToNBT {
	/** ERROR_TRAILING_DATA */
	public static final SimpleCommandExceptionType field_197658_b = new SimpleCommandExceptionType(new LiteralMessage("Unexpected trailing data"));
	/** ERROR_EXPECTED_KEY */
	public static final SimpleCommandExceptionType field_197657_a = new SimpleCommandExceptionType(new LiteralMessage("Expected key"));
	/** ERROR_EXPECTED_VALUE */
	public static final SimpleCommandExceptionType field_197659_c = new SimpleCommandExceptionType(new LiteralMessage("Expected value"));
	/** ERROR_INSERT_MIXED_LIST */
	public static final DynamicCommandExceptionType field_197660_d = new DynamicCommandExceptionType(o -> new LiteralMessage("Can't insert element of mixed type into list: " + o));
	/** ERROR_INVALID_ARRAY */
	public static final DynamicCommandExceptionType field_197662_f = new DynamicCommandExceptionType(o -> new LiteralMessage("Invalid array type '" + o + "'"));

	private static final Pattern DOUBLE_NO_SUFFIX = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
	private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
	private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
	private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
	private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
	private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
	private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

	private final StringReader field_197663_n;

	public JsonToNBT(StringReader reader) {
		this.field_197663_n = reader;
	}

	/** getTagFromJson: one compound, nothing after it */
	public static CompoundNBT func_180713_a(String json) throws CommandSyntaxException {
		return new JsonToNBT(new StringReader(json)).func_193593_f();
	}

	/** readSingleStruct */
	public CompoundNBT func_193593_f() throws CommandSyntaxException {
		CompoundNBT c = this.func_193594_o();
		this.field_197663_n.skipWhitespace();
		if (this.field_197663_n.canRead()) {
			throw field_197658_b.createWithContext(this.field_197663_n);
		}
		return c;
	}

	/** readKey */
	public String func_193601_b() throws CommandSyntaxException {
		this.field_197663_n.skipWhitespace();
		if (!this.field_197663_n.canRead()) {
			throw field_197657_a.createWithContext(this.field_197663_n);
		}
		return this.field_197663_n.readString();
	}

	/** readTypedValue: a quoted string, or an unquoted token typed by its form */
	protected INBT readTypedValue() throws CommandSyntaxException {
		this.field_197663_n.skipWhitespace();
		int start = this.field_197663_n.getCursor();
		if (StringReader.isQuotedStringStart(this.field_197663_n.peek())) {
			return StringNBT.func_229705_a_(this.field_197663_n.readQuotedString());
		}
		String s = this.field_197663_n.readUnquotedString();
		if (s.isEmpty()) {
			this.field_197663_n.setCursor(start);
			throw field_197659_c.createWithContext(this.field_197663_n);
		}
		return this.func_193596_c(s);
	}

	/** type: an unquoted token as a number, boolean or string tag */
	protected INBT func_193596_c(String s) {
		try {
			if (FLOAT.matcher(s).matches()) return FloatNBT.func_229689_a_(Float.parseFloat(s.substring(0, s.length() - 1)));
			if (BYTE.matcher(s).matches()) return ByteNBT.func_229671_a_(Byte.parseByte(s.substring(0, s.length() - 1)));
			if (LONG.matcher(s).matches()) return LongNBT.func_229698_a_(Long.parseLong(s.substring(0, s.length() - 1)));
			if (SHORT.matcher(s).matches()) return ShortNBT.func_229701_a_(Short.parseShort(s.substring(0, s.length() - 1)));
			if (INT.matcher(s).matches()) return IntNBT.func_229692_a_(Integer.parseInt(s));
			if (DOUBLE.matcher(s).matches()) return DoubleNBT.func_229684_a_(Double.parseDouble(s.substring(0, s.length() - 1)));
			if (DOUBLE_NO_SUFFIX.matcher(s).matches()) return DoubleNBT.func_229684_a_(Double.parseDouble(s));
			if ("true".equalsIgnoreCase(s)) return ByteNBT.field_229668_a_;
			if ("false".equalsIgnoreCase(s)) return ByteNBT.field_229669_a_;
		} catch (NumberFormatException ignored) {
		}
		return StringNBT.func_229705_a_(s);
	}

	/** readValue */
	public INBT func_193610_d() throws CommandSyntaxException {
		this.field_197663_n.skipWhitespace();
		if (!this.field_197663_n.canRead()) {
			throw field_197659_c.createWithContext(this.field_197663_n);
		}
		char c = this.field_197663_n.peek();
		if (c == '{') return this.func_193594_o();
		if (c == '[') return this.readListOrArray();
		return this.readTypedValue();
	}

	/** readStruct */
	public CompoundNBT func_193594_o() throws CommandSyntaxException {
		this.expect('{');
		CompoundNBT c = new CompoundNBT();
		this.field_197663_n.skipWhitespace();
		while (this.field_197663_n.canRead() && this.field_197663_n.peek() != '}') {
			int start = this.field_197663_n.getCursor();
			String key = this.func_193601_b();
			if (key.isEmpty()) {
				this.field_197663_n.setCursor(start);
				throw field_197657_a.createWithContext(this.field_197663_n);
			}
			this.expect(':');
			c.func_218657_a(key, this.func_193610_d());
			if (!this.hasElementSeparator()) break;
			if (!this.field_197663_n.canRead()) throw field_197657_a.createWithContext(this.field_197663_n);
		}
		this.expect('}');
		return c;
	}

	private INBT readListOrArray() throws CommandSyntaxException {
		if (this.field_197663_n.canRead(3) && !StringReader.isQuotedStringStart(this.field_197663_n.peek(1)) && this.field_197663_n.peek(2) == ';') {
			return this.readArray();
		}
		return this.readList();
	}

	private INBT readList() throws CommandSyntaxException {
		this.expect('[');
		this.field_197663_n.skipWhitespace();
		if (!this.field_197663_n.canRead()) throw field_197659_c.createWithContext(this.field_197663_n);
		ListNBT list = new ListNBT();
		int type = -1;
		while (this.field_197663_n.peek() != ']') {
			int start = this.field_197663_n.getCursor();
			INBT v = this.func_193610_d();
			int id = v.func_74732_a();
			if (type < 0) {
				type = id;
			} else if (id != type) {
				this.field_197663_n.setCursor(start);
				// Only the offending element's tag name goes into the message; Minecraft's
				// mixed-list error also names the list's element type.
				throw field_197660_d.createWithContext(this.field_197663_n, v.func_225647_b_().func_225650_b_());
			}
			list.add(v);
			if (!this.hasElementSeparator()) break;
			if (!this.field_197663_n.canRead()) throw field_197659_c.createWithContext(this.field_197663_n);
		}
		this.expect(']');
		return list;
	}

	private INBT readArray() throws CommandSyntaxException {
		this.expect('[');
		int start = this.field_197663_n.getCursor();
		char t = this.field_197663_n.read();
		this.field_197663_n.read();
		this.field_197663_n.skipWhitespace();
		if (!this.field_197663_n.canRead()) throw field_197659_c.createWithContext(this.field_197663_n);
		List<Number> values = new ArrayList<Number>();
		while (this.field_197663_n.peek() != ']') {
			INBT v = this.func_193610_d();
			// Any number tag is accepted and converted, so [I;1b,2L] gives [I;1,2] here, while
			// Minecraft requires each element to match the array's own element type and rejects
			// others with a mixed-array error after moving the cursor back to that element.
			if (!(v instanceof NumberNBT)) {
				throw field_197660_d.createWithContext(this.field_197663_n, v.func_225647_b_().func_225650_b_());
			}
			values.add(((NumberNBT) v).func_209908_j());
			if (!this.hasElementSeparator()) break;
			if (!this.field_197663_n.canRead()) throw field_197659_c.createWithContext(this.field_197663_n);
		}
		this.expect(']');
		// The array letter is checked only after all elements are read; Minecraft rejects an
		// unknown letter before reading any element.
		switch (t) {
		case 'B': {
			byte[] b = new byte[values.size()];
			for (int i = 0; i < b.length; i++) b[i] = values.get(i).byteValue();
			return new ByteArrayNBT(b);
		}
		case 'I':
			return new IntArrayNBT(values);
		case 'L':
			return new LongArrayNBT(values);
		default:
			this.field_197663_n.setCursor(start);
			throw field_197662_f.createWithContext(this.field_197663_n, String.valueOf(t));
		}
	}

	private boolean hasElementSeparator() {
		this.field_197663_n.skipWhitespace();
		if (this.field_197663_n.canRead() && this.field_197663_n.peek() == ',') {
			this.field_197663_n.skip();
			this.field_197663_n.skipWhitespace();
			return true;
		}
		return false;
	}

	private void expect(char c) throws CommandSyntaxException {
		this.field_197663_n.skipWhitespace();
		this.field_197663_n.expect(c);
	}
}
