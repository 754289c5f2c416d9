// Stand-in for Minecraft 1.16.5: ICriterionTrigger (a trigger players' advancements listen to).
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.util.ResourceLocation;

public interface ICriterionTrigger<T extends ICriterionInstance> {
	/** getId */
	ResourceLocation func_192163_a();

	/** addListener */
	void func_192165_a(PlayerAdvancements playerAdvancementsIn, ICriterionTrigger.Listener<T> listener);

	/** removeListener */
	void func_192164_b(PlayerAdvancements playerAdvancementsIn, ICriterionTrigger.Listener<T> listener);

	/** removeAllListeners */
	void func_192167_a(PlayerAdvancements playerAdvancementsIn);

	/** deserialize */
	T func_230307_a_(JsonObject object, ConditionArrayParser conditions);

	public static class Listener<T extends ICriterionInstance> {
		private final T criterionInstance;
		private final Advancement advancement;
		private final String criterionName;

		public Listener(T criterionInstanceIn, Advancement advancementIn, String criterionNameIn) {
			this.criterionInstance = criterionInstanceIn;
			this.advancement = advancementIn;
			this.criterionName = criterionNameIn;
		}

		/** getCriterionInstance */
		public T func_192159_a() {
			return this.criterionInstance;
		}

		/** grantCriterion */
		public void func_192159_a(PlayerAdvancements playerAdvancementsIn) {
			playerAdvancementsIn.func_192750_a(this.advancement, this.criterionName);
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Listener)) {
				return false;
			}
			Listener<?> o = (Listener<?>) other;
			return this.criterionInstance.equals(o.criterionInstance) && this.advancement.equals(o.advancement) && this.criterionName.equals(o.criterionName);
		}

		@Override
		public int hashCode() {
			return 31 * (31 * this.criterionInstance.hashCode() + this.advancement.hashCode()) + this.criterionName.hashCode();
		}
	}
}
