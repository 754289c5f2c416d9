// Stand-in for Minecraft 1.16.5: PositionTrigger (location, slept_in_bed, hero_of_the_village).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonObject;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.util.ResourceLocation;

public class PositionTrigger extends AbstractCriterionTrigger<PositionTrigger.Instance> {
	private final ResourceLocation id;

	public PositionTrigger(ResourceLocation id) {
		this.id = id;
	}

	@Override
	public ResourceLocation func_192163_a() {
		return this.id;
	}

	@Override
	public PositionTrigger.Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
		return new PositionTrigger.Instance(this.id, entityPredicate);
	}

	/** trigger */
	public void func_192215_a(ServerPlayerEntity player) {
		// Every instance matches here; the game's instance also tests a "location" predicate
		// against the player's position.
		this.func_235959_a_(player, (instance) -> true);
	}

	public static class Instance extends CriterionInstance {
		public Instance(ResourceLocation id, EntityPredicate.AndPredicate player) {
			super(id, player);
		}
	}
}
