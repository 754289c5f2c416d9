// Stand-in for Minecraft 1.16.5: AbstractCriterionTrigger (keeps listeners per player; grants the ones whose test passes).
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.ConditionArrayParser;

public abstract class AbstractCriterionTrigger<T extends CriterionInstance> implements ICriterionTrigger<T> {
	private final Map<PlayerAdvancements, Set<ICriterionTrigger.Listener<T>>> field_227070_a_ = new IdentityHashMap<>();

	@Override
	public final void func_192165_a(PlayerAdvancements playerAdvancementsIn, ICriterionTrigger.Listener<T> listener) {
		// Listeners keep insertion order here; Minecraft uses a plain hash set, so its grant order
		// is not fixed.
		this.field_227070_a_.computeIfAbsent(playerAdvancementsIn, k -> new LinkedHashSet<>()).add(listener);
	}

	@Override
	public final void func_192164_b(PlayerAdvancements playerAdvancementsIn, ICriterionTrigger.Listener<T> listener) {
		Set<ICriterionTrigger.Listener<T>> set = this.field_227070_a_.get(playerAdvancementsIn);
		if (set != null) {
			set.remove(listener);
			if (set.isEmpty()) {
				this.field_227070_a_.remove(playerAdvancementsIn);
			}
		}
	}

	@Override
	public final void func_192167_a(PlayerAdvancements playerAdvancementsIn) {
		this.field_227070_a_.remove(playerAdvancementsIn);
	}

	/** deserializeTrigger */
	protected abstract T func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser);

	@Override
	public final T func_230307_a_(JsonObject object, ConditionArrayParser conditions) {
		EntityPredicate.AndPredicate player = EntityPredicate.AndPredicate.func_234587_a_(object, "player", conditions);
		return this.func_230241_b_(object, player, conditions);
	}

	/** triggerListeners: grants every listener of the player whose instance passes the test */
	protected void func_235959_a_(ServerPlayerEntity player, Predicate<T> testTrigger) {
		PlayerAdvancements advancements = player.func_192039_O();
		Set<ICriterionTrigger.Listener<T>> set = this.field_227070_a_.get(advancements);
		if (set == null || set.isEmpty()) {
			return;
		}
		List<ICriterionTrigger.Listener<T>> passed = new ArrayList<>();
		for (ICriterionTrigger.Listener<T> listener : set) {
			T instance = listener.func_192159_a();
			// Player conditions are tested on the player directly, not as loot conditions in a
			// loot context as in Minecraft.
			if (instance.func_235810_b_().test(player, player) && testTrigger.test(instance)) {
				passed.add(listener);
			}
		}
		for (ICriterionTrigger.Listener<T> listener : passed) {
			listener.func_192159_a(advancements);
		}
	}
}
