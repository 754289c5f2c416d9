// Stand-in for Minecraft Forge 1.16.5: GlobalLootModifierProvider, a data provider that writes each global loot modifier's JSON and the forge global_loot_modifiers list.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.data.IDataProvider;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements IDataProvider {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

	private final DataGenerator gen;
	private final String modid;
	private final Map<String, JsonObject> toSerialize = new LinkedHashMap<>();
	private boolean replace = false;

	public GlobalLootModifierProvider(DataGenerator gen, String modid) {
		this.gen = gen;
		this.modid = modid;
	}

	protected void replacing() {
		this.replace = true;
	}

	/** The subclass calls add(...) here for every modifier. */
	protected abstract void start();

	@Override
	public void func_200398_a(DirectoryCache cache) throws IOException {
		start();
		Path forgePath = gen.func_200391_b().resolve("data/forge/loot_modifiers/global_loot_modifiers.json");
		List<String> entries = new ArrayList<>();
		for (Map.Entry<String, JsonObject> e : toSerialize.entrySet()) {
			Path modifierPath = gen.func_200391_b().resolve("data/" + modid + "/loot_modifiers/" + e.getKey() + ".json");
			entries.add(modid + ":" + e.getKey());
			IDataProvider.func_218426_a(GSON, cache, e.getValue(), modifierPath);
		}
		JsonObject forgeJson = new JsonObject();
		forgeJson.addProperty("replace", replace);
		JsonArray array = new JsonArray();
		for (String s : entries) {
			array.add(s);
		}
		forgeJson.add("entries", array);
		IDataProvider.func_218426_a(GSON, cache, forgeJson, forgePath);
	}

	/**
	 * The modifier's JSON is what serializer.write(instance) gives, plus its "type" (the serializer's registry name).
	 * The serializer is taken as GlobalLootModifierSerializer<?> because the mod hands in serializers looked up from a map.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void add(String modifier, GlobalLootModifierSerializer<?> serializer, IGlobalLootModifier instance) {
		JsonObject json = ((GlobalLootModifierSerializer) serializer).write(instance);
		json.addProperty("type", serializer.getRegistryName().toString());
		toSerialize.put(modifier, json);
	}

	@Override
	public String func_200397_b() {
		return "Global Loot Modifiers : " + modid;
	}
}
