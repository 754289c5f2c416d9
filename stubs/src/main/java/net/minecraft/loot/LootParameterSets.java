// Stand-in for Minecraft 1.16.5: LootParameterSets (the vanilla parameter sets by table kind).
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class LootParameterSets {
	private static final Map<ResourceLocation, LootParameterSet> REGISTRY = new HashMap<>();
	/** EMPTY */
	public static final LootParameterSet field_216260_a = register("empty", new LootParameterSet.Builder());
	/** CHEST */
	public static final LootParameterSet field_216261_b = register("chest", new LootParameterSet.Builder().func_216269_a(LootParameters.field_237457_g_).func_216270_b(LootParameters.field_216281_a));
	/** ENTITY */
	public static final LootParameterSet field_216263_d = register("entity", new LootParameterSet.Builder().func_216269_a(LootParameters.field_216281_a).func_216269_a(LootParameters.field_237457_g_).func_216269_a(LootParameters.field_216283_c).func_216270_b(LootParameters.field_216284_d).func_216270_b(LootParameters.field_216285_e).func_216270_b(LootParameters.field_216282_b));
	/** GIFT */
	public static final LootParameterSet field_216264_e = register("gift", new LootParameterSet.Builder().func_216269_a(LootParameters.field_237457_g_).func_216269_a(LootParameters.field_216281_a));
	/** ADVANCEMENT_REWARD */
	public static final LootParameterSet field_216265_f = register("advancement_reward", new LootParameterSet.Builder().func_216269_a(LootParameters.field_216281_a).func_216269_a(LootParameters.field_237457_g_));
	/** GENERIC */
	public static final LootParameterSet field_216266_g = register("generic", new LootParameterSet.Builder().func_216269_a(LootParameters.field_216281_a).func_216269_a(LootParameters.field_216282_b).func_216269_a(LootParameters.field_216283_c).func_216269_a(LootParameters.field_216284_d).func_216269_a(LootParameters.field_216285_e).func_216269_a(LootParameters.field_237457_g_).func_216269_a(LootParameters.field_216287_g).func_216269_a(LootParameters.field_216288_h).func_216269_a(LootParameters.field_216289_i).func_216269_a(LootParameters.field_216290_j));
	/** BLOCK */
	public static final LootParameterSet field_216267_h = register("block", new LootParameterSet.Builder().func_216269_a(LootParameters.field_216287_g).func_216269_a(LootParameters.field_237457_g_).func_216269_a(LootParameters.field_216289_i).func_216270_b(LootParameters.field_216281_a).func_216270_b(LootParameters.field_216288_h).func_216270_b(LootParameters.field_216290_j));

	private static LootParameterSet register(String name, LootParameterSet.Builder builder) {
		LootParameterSet set = builder.func_216271_a();
		REGISTRY.put(new ResourceLocation(name), set);
		return set;
	}

	/** getValue */
	@Nullable
	public static LootParameterSet func_216262_a(ResourceLocation id) {
		// Only the seven sets registered above can be found here, so ids such as command,
		// selector, fishing, barter or advancement_entity give null, unlike in Minecraft, which
		// registers those sets as well.
		return REGISTRY.get(id);
	}

	/** getKey */
	@Nullable
	public static ResourceLocation func_216263_a(LootParameterSet set) {
		for (Map.Entry<ResourceLocation, LootParameterSet> e : REGISTRY.entrySet()) {
			if (e.getValue() == set) {
				return e.getKey();
			}
		}
		return null;
	}
}
