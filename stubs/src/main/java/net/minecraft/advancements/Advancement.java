// Stand-in for Minecraft 1.16.5: Advancement (id, parent, display, rewards, criteria and requirements) and its Builder.
package net.minecraft.advancements;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Advancement {
	private final Advancement parent;
	private final DisplayInfo display;
	private final AdvancementRewards rewards;
	private final ResourceLocation id;
	private final Map<String, Criterion> criteria;
	private final String[][] requirements;
	private final Set<Advancement> children = new LinkedHashSet<>();

	public Advancement(ResourceLocation id, @Nullable Advancement parentIn, @Nullable DisplayInfo displayIn, AdvancementRewards rewardsIn, Map<String, Criterion> criteriaIn, String[][] requirementsIn) {
		this.id = id;
		this.display = displayIn;
		this.criteria = Collections.unmodifiableMap(new LinkedHashMap<>(criteriaIn));
		this.parent = parentIn;
		this.rewards = rewardsIn;
		this.requirements = requirementsIn;
		if (parentIn != null) {
			parentIn.func_192071_a(this);
		}
	}

	/** copy: a builder holding the same values (parent by id) */
	public Advancement.Builder func_192075_a() {
		return new Advancement.Builder(this.parent == null ? null : this.parent.func_192067_g(), this.display, this.rewards, this.criteria, this.requirements);
	}

	/** getParent */
	@Nullable
	public Advancement func_192070_b() {
		return this.parent;
	}

	/** getDisplay */
	@Nullable
	public DisplayInfo func_192068_c() {
		return this.display;
	}

	/** getRewards */
	public AdvancementRewards func_192072_d() {
		return this.rewards;
	}

	/** getChildren */
	public Iterable<Advancement> func_192069_e() {
		return this.children;
	}

	/** getCriteria */
	public Map<String, Criterion> func_192073_f() {
		return this.criteria;
	}

	/** getRequirementCount */
	public int func_193124_g() {
		return this.requirements.length;
	}

	/** addChild */
	public void func_192071_a(Advancement advancementIn) {
		this.children.add(advancementIn);
	}

	/** getId */
	public ResourceLocation func_192067_g() {
		return this.id;
	}

	/** getRequirements */
	public String[][] func_192074_h() {
		return this.requirements;
	}

	/** getDisplayText */
	public ITextComponent func_193123_j() {
		// Returns the bare title, whereas Minecraft gives a bracketed copy of the title with the
		// description shown on hover.
		return this.display == null ? new StringTextComponent(this.id.toString()) : this.display.func_192297_a();
	}

	@Override
	public boolean equals(Object other) {
		return this == other || other instanceof Advancement && this.id.equals(((Advancement) other).id);
	}

	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	@Override
	public String toString() {
		return "SimpleAdvancement{id=" + this.id + ", parent=" + (this.parent == null ? "null" : this.parent.id) + ", display=" + this.display + ", rewards=" + this.rewards + ", criteria=" + this.criteria + ", requirements=" + Arrays.deepToString(this.requirements) + '}';
	}

	public static class Builder {
		private ResourceLocation parentId;
		private Advancement parent;
		private DisplayInfo display;
		private AdvancementRewards rewards = AdvancementRewards.field_192114_a;
		private Map<String, Criterion> criteria = Maps.newLinkedHashMap();
		private String[][] requirements;
		private IRequirementsStrategy requirementsStrategy = IRequirementsStrategy.field_223214_a_;

		private Builder(@Nullable ResourceLocation parentIdIn, @Nullable DisplayInfo displayIn, AdvancementRewards rewardsIn, Map<String, Criterion> criteriaIn, String[][] requirementsIn) {
			this.parentId = parentIdIn;
			this.display = displayIn;
			this.rewards = rewardsIn;
			this.criteria = Maps.newLinkedHashMap(criteriaIn);
			this.requirements = requirementsIn;
		}

		private Builder() {
		}

		/** builder */
		public static Advancement.Builder func_200278_a() {
			return new Advancement.Builder();
		}

		/** withParent */
		public Advancement.Builder func_203905_a(Advancement parentIn) {
			this.parent = parentIn;
			return this;
		}

		/** withParentId */
		public Advancement.Builder func_200272_a(ResourceLocation parentIdIn) {
			this.parentId = parentIdIn;
			return this;
		}

		/** withDisplay (stack icon) */
		public Advancement.Builder func_203903_a(ItemStack stack, ITextComponent title, ITextComponent description, @Nullable ResourceLocation background, FrameType frame, boolean showToast, boolean announceToChat, boolean hidden) {
			return this.func_203904_a(new DisplayInfo(stack, title, description, background, frame, showToast, announceToChat, hidden));
		}

		/** withDisplay (item icon) */
		public Advancement.Builder func_203902_a(IItemProvider itemIn, ITextComponent title, ITextComponent description, @Nullable ResourceLocation background, FrameType frame, boolean showToast, boolean announceToChat, boolean hidden) {
			return this.func_203904_a(new DisplayInfo(new ItemStack(itemIn.func_199767_j()), title, description, background, frame, showToast, announceToChat, hidden));
		}

		/** withDisplay */
		public Advancement.Builder func_203904_a(DisplayInfo displayIn) {
			this.display = displayIn;
			return this;
		}

		/** withRewards (builder) */
		public Advancement.Builder func_200271_a(AdvancementRewards.Builder rewardsBuilder) {
			return this.func_200274_a(rewardsBuilder.func_200280_a());
		}

		/** withRewards */
		public Advancement.Builder func_200274_a(AdvancementRewards rewardsIn) {
			this.rewards = rewardsIn;
			return this;
		}

		/** withCriterion */
		public Advancement.Builder func_200275_a(String key, ICriterionInstance criterionIn) {
			return this.func_200276_a(key, new Criterion(criterionIn));
		}

		/** withCriterion (criterion) */
		public Advancement.Builder func_200276_a(String key, Criterion criterionIn) {
			if (this.criteria.containsKey(key)) {
				throw new IllegalArgumentException("Duplicate criterion " + key);
			}
			this.criteria.put(key, criterionIn);
			return this;
		}

		/** withRequirementsStrategy */
		public Advancement.Builder func_200270_a(IRequirementsStrategy strategy) {
			this.requirementsStrategy = strategy;
			return this;
		}

		private String[][] requirements() {
			if (this.requirements == null) {
				this.requirements = this.requirementsStrategy.createRequirements(this.criteria.keySet());
			}
			return this.requirements;
		}

		/** build */
		public Advancement func_192056_a(ResourceLocation id) {
			if (this.parent == null && this.parentId != null) {
				throw new IllegalStateException("Tried to build incomplete advancement! " + id);
			}
			return new Advancement(id, this.parent, this.display, this.rewards, this.criteria, this.requirements());
		}

		/** register: builds and hands to the consumer */
		public Advancement func_203904_a(Consumer<Advancement> consumer, String id) {
			Advancement advancement = this.func_192056_a(new ResourceLocation(id));
			consumer.accept(advancement);
			return advancement;
		}

		/** serialize */
		public JsonObject func_200273_b() {
			JsonObject json = new JsonObject();
			if (this.parent != null) {
				json.addProperty("parent", this.parent.func_192067_g().toString());
			} else if (this.parentId != null) {
				json.addProperty("parent", this.parentId.toString());
			}
			if (this.display != null) {
				json.add("display", this.display.func_200290_k());
			}
			if (this.rewards != AdvancementRewards.field_192114_a) {
				json.add("rewards", this.rewards.func_200286_b());
			}
			JsonObject criteriaJson = new JsonObject();
			for (Map.Entry<String, Criterion> entry : this.criteria.entrySet()) {
				criteriaJson.add(entry.getKey(), entry.getValue().func_200088_a());
			}
			json.add("criteria", criteriaJson);
			JsonArray requirementsJson = new JsonArray();
			for (String[] requirement : this.requirements()) {
				JsonArray inner = new JsonArray();
				for (String name : requirement) {
					inner.add(name);
				}
				requirementsJson.add(inner);
			}
			json.add("requirements", requirementsJson);
			return json;
		}

		/** resolveParent: finds the parent by id; true when done */
		public boolean func_200275_a(java.util.function.Function<ResourceLocation, Advancement> lookup) {
			if (this.parentId == null) {
				return true;
			}
			if (this.parent == null) {
				this.parent = lookup.apply(this.parentId);
			}
			return this.parent != null;
		}

		/** deserialize: parent id, display, rewards, criteria (by registered trigger) and requirements */
		public static Advancement.Builder func_241043_a_(JsonObject json, net.minecraft.loot.ConditionArrayParser conditionParser) {
			ResourceLocation parentId = json.has("parent") ? new ResourceLocation(json.get("parent").getAsString()) : null;
			DisplayInfo display = json.has("display") ? DisplayInfo.deserialize(json.getAsJsonObject("display")) : null;
			// A "rewards" value that is not an object falls back to no rewards here, where
			// Minecraft rejects it as a syntax error.
			AdvancementRewards rewards = json.has("rewards") && json.get("rewards").isJsonObject() ? AdvancementRewards.deserialize(json.getAsJsonObject("rewards")) : AdvancementRewards.field_192114_a;
			Map<String, Criterion> criteria = Maps.newLinkedHashMap();
			// Unlike Minecraft, this stub accepts an empty or missing criteria object and does not
			// check that requirement names and criteria match. A requirement naming an unknown
			// criterion, or a criterion left out of every requirement, is kept as it stands.
			if (json.has("criteria")) {
				for (Map.Entry<String, com.google.gson.JsonElement> entry : json.getAsJsonObject("criteria").entrySet()) {
					criteria.put(entry.getKey(), Criterion.deserialize(entry.getValue().getAsJsonObject(), conditionParser));
				}
			}
			String[][] requirements;
			// An explicit empty "requirements" array stays empty, so progress on it can never
			// finish. Minecraft turns an empty array into one single-name group per criterion.
			if (json.has("requirements")) {
				JsonArray array = json.getAsJsonArray("requirements");
				requirements = new String[array.size()][];
				for (int i = 0; i < array.size(); ++i) {
					JsonArray inner = array.get(i).getAsJsonArray();
					requirements[i] = new String[inner.size()];
					for (int j = 0; j < inner.size(); ++j) {
						requirements[i][j] = inner.get(j).getAsString();
					}
				}
			} else {
				requirements = IRequirementsStrategy.field_223214_a_.createRequirements(criteria.keySet());
			}
			return new Advancement.Builder(parentId, display, rewards, criteria, requirements);
		}

		/** getCriteria */
		public Map<String, Criterion> func_200277_c() {
			return this.criteria;
		}

		@Override
		public String toString() {
			return "Task Advancement{parentId=" + this.parentId + ", display=" + this.display + ", rewards=" + this.rewards + ", criteria=" + this.criteria + ", requirements=" + Arrays.deepToString(this.requirements) + '}';
		}
	}
}
