// Stand-in for Minecraft 1.16.5: TameAnimalTrigger (the player tamed an animal).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonObject;

import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.util.ResourceLocation;

public class TameAnimalTrigger extends AbstractCriterionTrigger<TameAnimalTrigger.Instance> {
	private static final ResourceLocation ID = new ResourceLocation("tame_animal");

	@Override
	public ResourceLocation func_192163_a() {
		return ID;
	}

	@Override
	public TameAnimalTrigger.Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
		return new TameAnimalTrigger.Instance(entityPredicate, EntityPredicate.func_192481_a(json.get("entity")));
	}

	/** trigger */
	public void func_193178_a(ServerPlayerEntity player, AnimalEntity entity) {
		this.func_235959_a_(player, (instance) -> instance.entity.func_192482_a(player, entity));
	}

	/**
	 * This instance does not override serialization, so its "entity" condition is not written to
	 * JSON, unlike the game's instance.
	 */
	public static class Instance extends CriterionInstance {
		private final EntityPredicate entity;

		public Instance(EntityPredicate.AndPredicate player, EntityPredicate entity) {
			super(TameAnimalTrigger.ID, player);
			this.entity = entity;
		}
	}
}
