// Stand-in for Minecraft 1.16.5: EnchantmentPredicate (an enchantment with a level range).
package net.minecraft.advancements.criterion;

import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import net.minecraft.enchantment.Enchantment;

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
