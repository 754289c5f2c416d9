// Stand-in for Minecraft 1.16.5: I18n, client-side translation from the en_us language files on the class path.
package net.minecraft.client.resources;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class I18n {
	private static Map<String, String> translations;

	private static synchronized Map<String, String> translations() {
		if (translations == null) {
			translations = new HashMap<>();
			for (String ns : new String[] {"minecraft", "nightmarecraft"}) {
				load("/assets/" + ns + "/lang/en_us.json");
			}
		}
		return translations;
	}

	private static void load(String path) {
		try (InputStream in = I18n.class.getResourceAsStream(path)) {
			if (in == null) {
				return;
			}
			JsonObject object = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
				translations.put(entry.getKey(), entry.getValue().getAsString());
			}
		} catch (Exception e) {
			// an unreadable language file leaves its keys untranslated
		}
	}

	/** format: the translation of the key (the key itself when none) with the arguments filled in */
	public static String func_135052_a(String translateKey, Object... parameters) {
		String pattern = translations().getOrDefault(translateKey, translateKey);
		try {
			return String.format(pattern, parameters);
		} catch (IllegalFormatException e) {
			return "Format error: " + pattern;
		}
	}

	public static String format(String translateKey, Object... parameters) {
		return func_135052_a(translateKey, parameters);
	}

	/** hasKey */
	public static boolean func_188566_a(String key) {
		return translations().containsKey(key);
	}
}
