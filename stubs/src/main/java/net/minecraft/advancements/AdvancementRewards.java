// Stand-in for Minecraft 1.16.5: AdvancementRewards (experience, loot tables, recipes and function).
package net.minecraft.advancements;

import java.util.List;

import javax.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;

public class AdvancementRewards {
	/** EMPTY */
	public static final AdvancementRewards field_192114_a = new AdvancementRewards(0, new ResourceLocation[0], new ResourceLocation[0], null);
	private final int experience;
	private final ResourceLocation[] loot;
	private final ResourceLocation[] recipes;
	@Nullable
	private final ResourceLocation function;

	public AdvancementRewards(int experience, ResourceLocation[] loot, ResourceLocation[] recipes, @Nullable ResourceLocation function) {
		this.experience = experience;
		this.loot = loot;
		this.recipes = recipes;
		this.function = function;
	}

	/** apply: grants the experience (loot, recipes and functions are not run by the stand-in) */
	public void func_192113_a(ServerPlayerEntity player) {
		player.func_195068_e(this.experience);
	}

	/** getLoot */
	public ResourceLocation[] getLoot() {
		return this.loot;
	}

	/** deserialize */
	public static AdvancementRewards deserialize(JsonObject json) {
		int experience = json.has("experience") ? json.get("experience").getAsInt() : 0;
		List<ResourceLocation> loot = Lists.newArrayList();
		if (json.has("loot")) {
			for (JsonElement e : json.getAsJsonArray("loot")) {
				loot.add(new ResourceLocation(e.getAsString()));
			}
		}
		List<ResourceLocation> recipes = Lists.newArrayList();
		if (json.has("recipes")) {
			for (JsonElement e : json.getAsJsonArray("recipes")) {
				recipes.add(new ResourceLocation(e.getAsString()));
			}
		}
		ResourceLocation function = json.has("function") ? new ResourceLocation(json.get("function").getAsString()) : null;
		return new AdvancementRewards(experience, loot.toArray(new ResourceLocation[0]), recipes.toArray(new ResourceLocation[0]), function);
	}

	/** serialize */
	public JsonElement func_200286_b() {
		if (this == field_192114_a) {
			return com.google.gson.JsonNull.INSTANCE;
		}
		JsonObject json = new JsonObject();
		if (this.experience != 0) {
			json.addProperty("experience", this.experience);
		}
		if (this.loot.length > 0) {
			JsonArray array = new JsonArray();
			for (ResourceLocation id : this.loot) {
				array.add(id.toString());
			}
			json.add("loot", array);
		}
		if (this.recipes.length > 0) {
			JsonArray array = new JsonArray();
			for (ResourceLocation id : this.recipes) {
				array.add(id.toString());
			}
			json.add("recipes", array);
		}
		if (this.function != null) {
			json.addProperty("function", this.function.toString());
		}
		return json;
	}

	public static class Builder {
		private int experience;
		/** loot (shadowed by AdvancementRewardsBuilderMixin) */
		private final List<ResourceLocation> field_200283_b = Lists.newArrayList();
		private final List<ResourceLocation> recipes = Lists.newArrayList();
		@Nullable
		private ResourceLocation function;

		/** experience */
		public static AdvancementRewards.Builder func_203907_a(int experience) {
			return new AdvancementRewards.Builder().func_203906_b(experience);
		}

		/** addExperience */
		public AdvancementRewards.Builder func_203906_b(int experience) {
			this.experience += experience;
			return this;
		}

		/** recipe */
		public static AdvancementRewards.Builder func_200280_c(ResourceLocation recipe) {
			return new AdvancementRewards.Builder().func_200279_d(recipe);
		}

		/** addRecipe */
		public AdvancementRewards.Builder func_200279_d(ResourceLocation recipe) {
			this.recipes.add(recipe);
			return this;
		}

		/** build */
		public AdvancementRewards func_200280_a() {
			// Minecraft's builder has methods to add loot tables and set a function; this one has
			// neither. Its function is therefore always null, and loot stays empty unless
			// something fills the list directly.
			return new AdvancementRewards(this.experience, this.field_200283_b.toArray(new ResourceLocation[0]), this.recipes.toArray(new ResourceLocation[0]), this.function);
		}
	}
}
