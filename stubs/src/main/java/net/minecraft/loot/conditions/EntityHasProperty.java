// Stand-in for Minecraft 1.16.5: EntityHasProperty (an entity of the context matches a predicate).
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.entity.Entity;
import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootSerializers;

public class EntityHasProperty implements ILootCondition {
	static final LootConditionType TYPE = LootSerializers.registerCondition("entity_properties", new ILootSerializer<EntityHasProperty>() {
		public void func_230424_a_(JsonObject json, EntityHasProperty value, JsonSerializationContext context) {
			json.add("predicate", value.predicate.func_204006_b());
			json.addProperty("entity", value.target.getTargetType());
		}

		public EntityHasProperty func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			LootContext.EntityTarget target = LootContext.EntityTarget.THIS;
			// A missing or unknown "entity" name gives THIS here, while Minecraft requires the
			// field and rejects unknown targets.
			String name = json.has("entity") ? json.get("entity").getAsString() : "this";
			for (LootContext.EntityTarget t : LootContext.EntityTarget.values()) {
				if (t.getTargetType().equals(name)) {
					target = t;
				}
			}
			return new EntityHasProperty(EntityPredicate.func_192481_a(json.get("predicate")), target);
		}
	});
	private final EntityPredicate predicate;
	private final LootContext.EntityTarget target;

	private EntityHasProperty(EntityPredicate predicateIn, LootContext.EntityTarget targetIn) {
		this.predicate = predicateIn;
		this.target = targetIn;
	}

	@Override
	public LootConditionType func_230419_b_() {
		return TYPE;
	}

	@Override
	public boolean test(LootContext context) {
		Entity entity = context.func_216031_c(this.target.func_216349_a());
		// A missing entity fails here even for an any-entity predicate, which Minecraft passes.
		return entity != null && this.predicate.func_192482_a(null, entity);
	}

	/** builder */
	public static ILootCondition.IBuilder func_215999_a(LootContext.EntityTarget target, EntityPredicate.Builder predicateBuilder) {
		EntityHasProperty c = new EntityHasProperty(predicateBuilder.func_204000_b(), target);
		return () -> c;
	}
}
