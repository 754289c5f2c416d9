// Stand-in for Minecraft 1.16.5: EnchantmentPredicate (an enchantment with a level range).
package net.minecraft.advancements.criterion;

import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentPredicate {
	/** ANY */
	public static final EnchantmentPredicate field_192466_a = new EnchantmentPredicate();
	/** ANY_ARRAY */
	public static final EnchantmentPredicate[] field_226534_b_ = new EnchantmentPredicate[0];
	@Nullable
	private final Enchantment enchantment;
	private final MinMaxBounds.IntBound levels;

	public EnchantmentPredicate() {
		this.enchantment = null;
		this.levels = MinMaxBounds.IntBound.field_211347_e;
	}

	public EnchantmentPredicate(@Nullable Enchantment enchantment, MinMaxBounds.IntBound levels) {
		this.enchantment = enchantment;
		this.levels = levels;
	}

	/** test */
	public boolean func_192463_a(Map<Enchantment, Integer> enchantmentsIn) {
		if (this.enchantment != null) {
			if (!enchantmentsIn.containsKey(this.enchantment)) {
				return false;
			}
			return this.levels.func_211339_d(enchantmentsIn.get(this.enchantment));
		}
		// Unlike Minecraft, where a predicate with no enchantment needs at least one enchantment
		// in range even when levels are unbounded, an unbounded one here matches any map, an empty
		// one included.
		if (this.levels != MinMaxBounds.IntBound.field_211347_e) {
			for (Integer level : enchantmentsIn.values()) {
				if (this.levels.func_211339_d(level)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	/** deserialize: an enchantment by id (optional) and a level range */
	public static EnchantmentPredicate func_192464_a(@Nullable JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return field_192466_a;
		}
		// A non-object element throws Gson's IllegalStateException here, where Minecraft throws
		// JsonSyntaxException.
		JsonObject json = element.getAsJsonObject();
		Enchantment enchantment = null;
		if (json.has("enchantment")) {
			ResourceLocation id = new ResourceLocation(json.get("enchantment").getAsString());
			enchantment = ForgeRegistries.ENCHANTMENTS.getValue(id);
			if (enchantment == null) throw new JsonSyntaxException("Unknown enchantment '" + id + "'");
		}
		return new EnchantmentPredicate(enchantment, MinMaxBounds.IntBound.func_211344_a(json.get("levels")));
	}

	/** deserializeArray */
	public static EnchantmentPredicate[] func_192465_b(@Nullable JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return field_226534_b_;
		}
		JsonArray array = element.getAsJsonArray();
		EnchantmentPredicate[] predicates = new EnchantmentPredicate[array.size()];
		for (int i = 0; i < predicates.length; ++i) {
			predicates[i] = func_192464_a(array.get(i));
		}
		return predicates;
	}

	/** serialize */
	public JsonElement func_200306_a() {
		if (this == field_192466_a) {
			return JsonNull.INSTANCE;
		}
		JsonObject json = new JsonObject();
		if (this.enchantment != null) {
			json.addProperty("enchantment", String.valueOf(this.enchantment.getRegistryName()));
		}
		json.add("levels", this.levels.func_200321_c());
		return json;
	}
}
