// Stand-in for Minecraft Forge 1.16.5: LootModifierManager, loads the global loot modifiers named in data/forge/loot_modifiers/global_loot_modifiers.json on each data reload.
package net.minecraftforge.common.loot;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootSerializers;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IFutureReloadListener;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager implements IFutureReloadListener {
	private static final Logger LOGGER = LogManager.getLogger();
	private static final Gson GSON = new GsonBuilder().create();
	private static final ResourceLocation LIST = new ResourceLocation("forge", "loot_modifiers/global_loot_modifiers.json");

	private static volatile Map<ResourceLocation, IGlobalLootModifier> current = Collections.emptyMap();

	/** The modifiers loaded by the last reload, in list order. */
	public static Collection<IGlobalLootModifier> getAllLootMods() {
		return current.values();
	}

	/** Applies every loaded modifier to the loot a table just generated. */
	public static List<ItemStack> modifyLoot(List<ItemStack> generatedLoot, LootContext context) {
		for (IGlobalLootModifier mod : current.values()) {
			generatedLoot = mod.apply(generatedLoot, context);
		}
		return generatedLoot;
	}

	/** reload */
	@Override
	public CompletableFuture<Void> func_215226_a(IFutureReloadListener.IStage stage, IResourceManager resourceManager, IProfiler preparationsProfiler, IProfiler reloadProfiler, Executor backgroundExecutor, Executor gameExecutor) {
		return CompletableFuture.supplyAsync(() -> load(resourceManager), backgroundExecutor).thenCompose(stage::func_216872_a).thenAcceptAsync(m -> current = m, gameExecutor);
	}

	private static Map<ResourceLocation, IGlobalLootModifier> load(IResourceManager resourceManager) {
		List<ResourceLocation> names = new ArrayList<>();
		try {
			for (IResource r : resourceManager.func_199004_b(LIST)) {
				try (Reader reader = new InputStreamReader(r.func_199027_b(), StandardCharsets.UTF_8)) {
					JsonObject json = GSON.fromJson(reader, JsonObject.class);
					if (json.has("replace") && json.get("replace").getAsBoolean()) {
						names.clear();
					}
					for (JsonElement e : json.getAsJsonArray("entries")) {
						ResourceLocation n = new ResourceLocation(e.getAsString());
						names.remove(n);
						names.add(n);
					}
				}
			}
		} catch (Exception e) {
			// Any failure reading the list files ends up here, so one malformed list file drops
			// every modifier and is logged only at debug level. Forge instead logs each unreadable
			// list file as an error and keeps the entries of the other list files.
			LOGGER.debug("No global loot modifier list: {}", e.toString());
			return Collections.emptyMap();
		}
		Map<ResourceLocation, IGlobalLootModifier> out = new LinkedHashMap<>();
		for (ResourceLocation name : names) {
			ResourceLocation file = new ResourceLocation(name.func_110624_b(), "loot_modifiers/" + name.func_110623_a() + ".json");
			try (IResource r = resourceManager.func_199002_a(file); Reader reader = new InputStreamReader(r.func_199027_b(), StandardCharsets.UTF_8)) {
				JsonObject json = GSON.fromJson(reader, JsonObject.class);
				ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
				GlobalLootModifierSerializer<?> serializer = ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(type);
				if (serializer == null) {
					LOGGER.error("Unknown loot modifier serializer {} in {}", type, file);
					continue;
				}
				JsonArray conds = json.has("conditions") ? json.getAsJsonArray("conditions") : new JsonArray();
				ILootCondition[] conditions = LootSerializers.conditionsFromJson(conds);
				out.put(name, serializer.read(name, json, conditions));
			} catch (Exception e) {
				LOGGER.error("Could not read loot modifier {}", name, e);
			}
		}
		return out;
	}
}
