// Stand-in for Minecraft 1.16.5: ITextComponent (chat text: contents, style, siblings; JSON form).
package net.minecraft.util.text;

import java.lang.reflect.Type;
import java.util.List;

import javax.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.brigadier.Message;

import net.minecraft.util.IReorderingProcessor;

public interface ITextComponent extends Message, ITextProperties {
	/** getStyle */
	Style func_150256_b();

	/** getUnformattedComponentText: this component's own text, siblings left out */
	String func_150261_e();

	/** getSiblings */
	List<ITextComponent> func_150253_a();

	/** copyRaw: this component without siblings */
	IFormattableTextComponent func_230531_f_();

	/** deepCopy */
	IFormattableTextComponent func_230532_e_();

	/** the text with every sibling */
	@Override
	default String getString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.func_150261_e());
		for (ITextComponent c : this.func_150253_a()) sb.append(c.getString());
		return sb.toString();
	}

	/** getStringTruncated */
	default String func_212636_a(int maxLength) {
		String s = this.getString();
		return s.length() > maxLength ? s.substring(0, maxLength) : s;
	}

	/** func_241878_f: the visual order text */
	default IReorderingProcessor func_241878_f() {
		return IReorderingProcessor.func_242239_a(this.getString(), this.func_150256_b());
	}

	/** getTextComponentOrEmpty */
	static ITextComponent func_244388_a(@Nullable String s) {
		return s != null ? new StringTextComponent(s) : StringTextComponent.field_240750_d_;
	}

	class Serializer implements JsonDeserializer<IFormattableTextComponent>, JsonSerializer<ITextComponent> {
		private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().registerTypeHierarchyAdapter(ITextComponent.class, new Serializer()).create();

		@Override
		public IFormattableTextComponent deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) throws JsonParseException {
			if (json.isJsonPrimitive()) {
				return new StringTextComponent(json.getAsString());
			}
			if (json.isJsonArray()) {
				IFormattableTextComponent out = null;
				for (JsonElement e : json.getAsJsonArray()) {
					IFormattableTextComponent c = this.deserialize(e, e.getClass(), ctx);
					if (out == null) out = c;
					else out.func_230529_a_(c);
				}
				// An empty array gives empty text here, while Minecraft throws a
				// JsonParseException for an empty array of components.
				return out == null ? new StringTextComponent("") : out;
			}
			if (!json.isJsonObject()) throw new JsonParseException("Don't know how to turn " + json + " into a Component");
			JsonObject o = json.getAsJsonObject();
			IFormattableTextComponent c;
			if (o.has("text")) {
				c = new StringTextComponent(o.get("text").getAsString());
			} else if (o.has("translate")) {
				String key = o.get("translate").getAsString();
				if (o.has("with")) {
					JsonArray arr = o.getAsJsonArray("with");
					Object[] args = new Object[arr.size()];
					for (int i = 0; i < args.length; i++) {
						JsonElement e = arr.get(i);
						args[i] = e.isJsonPrimitive() ? e.getAsString() : this.deserialize(e, type, ctx);
					}
					c = new TranslationTextComponent(key, args);
				} else {
					c = new TranslationTextComponent(key);
				}
			} else {
				// Only text and translate objects are read here, while Minecraft also reads score,
				// selector, keybind and nbt components, which throw in this stub.
				throw new JsonParseException("Don't know how to turn " + json + " into a Component");
			}
			c.func_230530_a_(Style.Serializer.read(o));
			if (o.has("extra")) {
				for (JsonElement e : o.getAsJsonArray("extra")) c.func_230529_a_(this.deserialize(e, type, ctx));
			}
			return c;
		}

		@Override
		public JsonElement serialize(ITextComponent c, Type type, JsonSerializationContext ctx) {
			JsonObject o = new JsonObject();
			Style.Serializer.write(c.func_150256_b(), o);
			if (!c.func_150253_a().isEmpty()) {
				JsonArray arr = new JsonArray();
				for (ITextComponent s : c.func_150253_a()) arr.add(this.serialize(s, s.getClass(), ctx));
				o.add("extra", arr);
			}
			if (c instanceof TranslationTextComponent) {
				TranslationTextComponent t = (TranslationTextComponent) c;
				o.addProperty("translate", t.func_150268_i());
				if (t.func_150271_j().length > 0) {
					JsonArray arr = new JsonArray();
					for (Object a : t.func_150271_j()) {
						if (a instanceof ITextComponent) arr.add(this.serialize((ITextComponent) a, a.getClass(), ctx));
						else arr.add(new JsonPrimitive(String.valueOf(a)));
					}
					o.add("with", arr);
				}
			} else {
				// Any component that is not a translation is written as plain text here, while
				// Minecraft writes score, selector, keybind and nbt components under their own
				// keys and throws for unknown kinds.
				o.addProperty("text", c.func_150261_e());
			}
			return o;
		}

		/** toJson */
		public static String func_150696_a(ITextComponent c) {
			return GSON.toJson(new Serializer().serialize(c, c.getClass(), null));
		}
	}
}
