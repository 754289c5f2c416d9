// Stand-in for Minecraft 1.16.5: ImpossibleTrigger (never fires).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonObject;

import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.ResourceLocation;

public class ImpossibleTrigger implements ICriterionTrigger<ImpossibleTrigger.Instance> {
	private static final ResourceLocation ID = new ResourceLocation("impossible");

	@Override
	public ResourceLocation func_192163_a() {
		return ID;
	}

	@Override
	public void func_192165_a(PlayerAdvancements playerAdvancementsIn, ICriterionTrigger.Listener<ImpossibleTrigger.Instance> listener) {
	}

	@Override
	public void func_192164_b(PlayerAdvancements playerAdvancementsIn, ICriterionTrigger.Listener<ImpossibleTrigger.Instance> listener) {
	}

	@Override
	public void func_192167_a(PlayerAdvancements playerAdvancementsIn) {
	}

	@Override
	public ImpossibleTrigger.Instance func_230307_a_(JsonObject object, ConditionArrayParser conditions) {
		return new ImpossibleTrigger.Instance();
	}

	public static class Instance implements ICriterionInstance {
		@Override
		public ResourceLocation func_192244_a() {
			return ImpossibleTrigger.ID;
		}

		@Override
		public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
			return new JsonObject();
		}
	}
}
