// Stand-in for Minecraft 1.16.5: the stand-in's named tag: its entries are read, on first use, from data/<ns>/tags/<folder>/<path>.json on the class path.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

public class NamedTag<T> implements ITag.INamedTag<T> {
	private static final Map<String, NamedTag<?>> ALL = new ConcurrentHashMap<String, NamedTag<?>>();

	private final String folder;
	private final ResourceLocation name;
	private final Function<ResourceLocation, T> lookup;
	private volatile List<T> elements;

	private NamedTag(String folder, ResourceLocation name, Function<ResourceLocation, T> lookup) {
		this.folder = folder;
		this.name = name;
		this.lookup = lookup;
	}

	/** the one tag of that folder and name */
	@SuppressWarnings("unchecked")
	public static <T> NamedTag<T> of(String folder, ResourceLocation name, Function<ResourceLocation, T> lookup) {
		return (NamedTag<T>) ALL.computeIfAbsent(folder + "/" + name, k -> new NamedTag<T>(folder, name, lookup));
	}

	@Override
	public ResourceLocation func_230234_a_() {
		return this.name;
	}

	@Override
	public boolean func_230235_a_(T element) {
		return element != null && this.func_230236_b_().contains(element);
	}

	@Override
	public List<T> func_230236_b_() {
		List<T> l = this.elements;
		// Entries are read from class-path JSON on first use and then cached, and a missing or
		// broken file or an unknown id just leaves entries out. Minecraft instead takes a tag's
		// entries from the loaded tag collection, and using a tag before it is bound throws
		// IllegalStateException.
		if (l == null) {
			Set<T> set = new LinkedHashSet<T>();
			load(this.name, set, new HashSet<ResourceLocation>());
			l = Collections.unmodifiableList(new ArrayList<T>(set));
			this.elements = l;
		}
		return l;
	}

	private void load(ResourceLocation tag, Set<T> out, Set<ResourceLocation> seen) {
		if (!seen.add(tag)) return;
		String path = "data/" + tag.func_110624_b() + "/tags/" + this.folder + "/" + tag.func_110623_a() + ".json";
		ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : NamedTag.class.getClassLoader();
		try (InputStream in = cl.getResourceAsStream(path)) {
			if (in == null) return;
			JsonObject o = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			if (!o.has("values")) return;
			for (JsonElement e : o.getAsJsonArray("values")) {
				String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
				if (id.startsWith("#")) {
					load(new ResourceLocation(id.substring(1)), out, seen);
				} else {
					T t = this.lookup.apply(new ResourceLocation(id));
					if (t != null) out.add(t);
				}
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public String toString() {
		return "NamedTag[" + this.folder + "/" + this.name + "]";
	}
}
