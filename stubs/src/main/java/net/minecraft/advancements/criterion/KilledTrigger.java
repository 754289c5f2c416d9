// Stand-in for Minecraft 1.16.5: KilledTrigger (player killed an entity matching a predicate).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

public class KilledTrigger extends AbstractCriterionTrigger<KilledTrigger.Instance> {
	private final ResourceLocation id;

	public KilledTrigger(ResourceLocation id) {
		this.id = id;
	}

	@Override
	public ResourceLocation func_192163_a() {
		return this.id;
	}

	@Override
	public KilledTrigger.Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
		return new KilledTrigger.Instance(this.id, entityPredicate, EntityPredicate.func_192481_a(json.get("entity")));
	}

	/** trigger */
	public void func_192211_a(ServerPlayerEntity player, Entity entityIn, DamageSource source) {
		// The damage source is ignored and only the entity predicate is tested. The game's
		// instance also checks a "killing_blow" condition against the source, which this stub
		// neither parses nor serializes.
		this.func_235959_a_(player, (instance) -> instance.test(player, entityIn));
	}

	public static class Instance extends CriterionInstance {
		private final EntityPredicate entityPredicate;

		public Instance(ResourceLocation criterionIn, EntityPredicate.AndPredicate playerCondition, EntityPredicate entityConditionIn) {
			super(criterionIn, playerCondition);
			this.entityPredicate = entityConditionIn;
		}

		/** playerKilledEntity */
		public static KilledTrigger.Instance func_203928_a(EntityPredicate.Builder entityConditionBuilder) {
			return new KilledTrigger.Instance(CriteriaTriggers_ids.PLAYER_KILLED_ENTITY, EntityPredicate.AndPredicate.field_234582_a_, entityConditionBuilder.func_204000_b());
		}

		public boolean test(ServerPlayerEntity player, Entity entity) {
			return this.entityPredicate.func_192482_a(player, entity);
		}

		@Override
		public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
			JsonObject json = super.func_230240_a_(conditions);
			JsonElement entity = this.entityPredicate.func_204006_b();
			if (!entity.isJsonNull()) {
				json.add("entity", entity);
			}
			return json;
		}
	}

	/** Ids of the vanilla kill triggers. */
	static final class CriteriaTriggers_ids {
		static final ResourceLocation PLAYER_KILLED_ENTITY = new ResourceLocation("player_killed_entity");
	}
}
