// Stand-in for Minecraft 1.16.5: LanguageMap (translation table; en_us.json files found on the class path).
package net.minecraft.util.text;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.IReorderingProcessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public abstract class LanguageMap {
	private static volatile LanguageMap instance;

	/** getInstance */
	public static LanguageMap func_74808_a() {
		LanguageMap m = instance;
		if (m == null) {
			synchronized (LanguageMap.class) {
				if (instance == null) instance = func_240595_c_();
				m = instance;
			}
		}
		return m;
	}

	/**
	 * the default table: every assets/<namespace>/lang/en_us.json reachable as a folder on the class path; a dedicated
	 * server has no client assets, so there only the game's own (minecraft) file
	 */
	private static LanguageMap func_240595_c_() {
		boolean client = FMLEnvironment.dist == Dist.CLIENT;
		final Map<String, String> table = new HashMap<String, String>();
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			if (cl == null) cl = LanguageMap.class.getClassLoader();
			Enumeration<URL> roots = cl.getResources("assets");
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				if (!"file".equals(url.getProtocol())) continue;
				File[] namespaces = new File(url.toURI()).listFiles();
				if (namespaces == null) continue;
				for (File ns : namespaces) {
					if (!client && !ns.getName().equals("minecraft")) continue;
					File lang = new File(ns, "lang/en_us.json");
					if (lang.isFile()) {
						try (InputStream in = new java.io.FileInputStream(lang)) {
							func_240593_a_(in, table::put);
						} catch (Exception ignored) {
						}
					}
				}
			}
		} catch (Exception ignored) {
		}
		return new Table(table);
	}

	/** loads one language JSON file into the consumer */
	public static void func_240593_a_(InputStream in, BiConsumer<String, String> consumer) {
		JsonObject o = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		for (Map.Entry<String, JsonElement> e : o.entrySet()) {
			consumer.accept(e.getKey(), e.getValue().getAsString());
		}
	}

	/** the translation, or the key itself */
	public abstract String func_230503_a_(String key);

	/** has a translation */
	public abstract boolean func_230506_b_(String key);

	/** a text in display order */
	public IReorderingProcessor func_241870_a(ITextProperties text) {
		if (text instanceof ITextComponent) return ((ITextComponent) text).func_241878_f();
		return IReorderingProcessor.func_242239_a(text.getString(), Style.field_240709_b_);
	}

	/** Forge: the whole table */
	public Map<String, String> getLanguageData() {
		return new HashMap<String, String>();
	}

	/** a table in memory; more entries may be added. */
	public static class Table extends LanguageMap {
		private final Map<String, String> table;

		public Table(Map<String, String> table) {
			this.table = table;
		}

		@Override
		public String func_230503_a_(String key) {
			String s = this.table.get(key);
			return s != null ? s : key;
		}

		@Override
		public boolean func_230506_b_(String key) {
			return this.table.containsKey(key);
		}

		public void put(String key, String value) {
			this.table.put(key, value);
		}

		@Override
		public Map<String, String> getLanguageData() {
			return this.table;
		}
	}
}
