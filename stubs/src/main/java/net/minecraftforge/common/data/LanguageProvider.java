// Stand-in for Minecraft Forge 1.16.5: LanguageProvider, a data provider that writes assets/<modid>/lang/<locale>.json from the keys its subclass adds.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import net.minecraft.block.Block;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.data.IDataProvider;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;

public abstract class LanguageProvider implements IDataProvider {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

	private final Map<String, String> data = new TreeMap<>();
	private final DataGenerator gen;
	private final String modid;
	private final String locale;

	public LanguageProvider(DataGenerator gen, String modid, String locale) {
		this.gen = gen;
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	@Override
	public void func_200398_a(DirectoryCache cache) throws IOException {
		addTranslations();
		if (!data.isEmpty()) {
			JsonObject json = new JsonObject();
			for (Map.Entry<String, String> e : data.entrySet()) {
				json.addProperty(e.getKey(), e.getValue());
			}
			IDataProvider.func_218426_a(GSON, cache, json, gen.func_200391_b().resolve("assets/" + modid + "/lang/" + locale + ".json"));
		}
	}

	@Override
	public String func_200397_b() {
		return "Languages: " + locale;
	}

	public void addBlock(Supplier<? extends Block> key, String name) {
		add(key.get(), name);
	}

	public void add(Block key, String name) {
		add(key.func_149739_a(), name);
	}

	public void addItem(Supplier<? extends Item> key, String name) {
		add(key.get(), name);
	}

	public void add(Item key, String name) {
		add(key.func_77658_a(), name);
	}

	public void addItemStack(Supplier<ItemStack> key, String name) {
		add(key.get(), name);
	}

	public void add(ItemStack key, String name) {
		add(key.func_77977_a(), name);
	}

	public void addEnchantment(Supplier<? extends Enchantment> key, String name) {
		add(key.get(), name);
	}

	public void add(Enchantment key, String name) {
		add(key.func_77320_a(), name);
	}

	public void addEffect(Supplier<? extends Effect> key, String name) {
		add(key.get(), name);
	}

	public void add(Effect key, String name) {
		add(key.func_76393_a(), name);
	}

	public void addEntityType(Supplier<? extends EntityType<?>> key, String name) {
		add(key.get(), name);
	}

	public void add(EntityType<?> key, String name) {
		add(key.func_210760_d(), name);
	}

	/** Adds one translation; a key may be added only once. */
	public void add(String key, String value) {
		if (data.put(key, value) != null) {
			throw new IllegalStateException("Duplicate translation key " + key);
		}
	}
}
