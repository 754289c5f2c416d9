// Stand-in for Minecraft 1.16.5: EntityPredicate (advancement entity condition: by entity type) with AndPredicate and Builder.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityPredicate {
	/** ANY */
	public static final EntityPredicate field_192483_a = new EntityPredicate(null);
	@Nullable
	private final EntityType<?> type;
	@Nullable
	private final Boolean onFire;

	private EntityPredicate(@Nullable EntityType<?> type) {
		this(type, null);
	}

	private EntityPredicate(@Nullable EntityType<?> type, @Nullable Boolean onFire) {
		this.type = type;
		this.onFire = onFire;
	}

	/** test */
	public boolean func_192482_a(ServerPlayerEntity player, @Nullable Entity entity) {
		if (this == field_192483_a) {
			return true;
		}
		return entity != null && (this.type == null || entity.func_200600_R() == this.type) && (this.onFire == null || entity.func_70027_ad() == this.onFire);
	}

	/** deserialize */
	public static EntityPredicate func_192481_a(@Nullable JsonElement element) {
		if (element == null || element.isJsonNull() || !element.isJsonObject()) {
			return field_192483_a;
		}
		JsonObject json = element.getAsJsonObject();
		// Only type is read: flags (including the is_on_fire test that serialize writes),
		// location, effects and the other keys Minecraft reads are dropped, and the result is ANY
		// when type is absent.
		if (json.has("type")) {
			// Unlike Minecraft, which throws JsonSyntaxException for an unknown entity type, the
			// id is looked up here without a check.
			EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(json.get("type").getAsString()));
			return new EntityPredicate(type);
		}
		return field_192483_a;
	}

	/** serialize */
	public JsonElement func_204006_b() {
		if (this == field_192483_a) {
			return JsonNull.INSTANCE;
		}
		JsonObject json = new JsonObject();
		if (this.type != null) {
			json.addProperty("type", String.valueOf(ForgeRegistries.ENTITIES.getKey(this.type)));
		}
		if (this.onFire != null) {
			JsonObject flags = new JsonObject();
			flags.addProperty("is_on_fire", this.onFire);
			json.add("flags", flags);
		}
		return json;
	}

	public static class Builder {
		@Nullable
		private EntityType<?> type;
		@Nullable
		private Boolean onFire;

		/** create */
		public static EntityPredicate.Builder func_203996_a() {
			return new EntityPredicate.Builder();
		}

		/** type */
		public EntityPredicate.Builder func_203998_a(EntityType<?> typeIn) {
			this.type = typeIn;
			return this;
		}

		/** the entity-flags "is_on_fire" test */
		public EntityPredicate.Builder onFire(boolean value) {
			this.onFire = value;
			return this;
		}

		/** build */
		public EntityPredicate func_204000_b() {
			return new EntityPredicate(this.type, this.onFire);
		}
	}

	/** The player conditions of a criterion: all must hold. */
	public static class AndPredicate {
		/** ANY_AND */
		public static final EntityPredicate.AndPredicate field_234582_a_ = new EntityPredicate.AndPredicate(new EntityPredicate[0]);
		private final EntityPredicate[] predicates;

		public AndPredicate(EntityPredicate[] predicates) {
			this.predicates = predicates;
		}

		/** createAndFromEntityCondition */
		public static EntityPredicate.AndPredicate func_234585_a_(EntityPredicate predicate) {
			return predicate == field_192483_a ? field_234582_a_ : new EntityPredicate.AndPredicate(new EntityPredicate[]{predicate});
		}

		/** test against the player and an entity */
		public boolean test(ServerPlayerEntity player, @Nullable Entity entity) {
			for (EntityPredicate p : this.predicates) {
				if (!p.func_192482_a(player, entity)) {
					return false;
				}
			}
			return true;
		}

		/** deserializeJSONObject */
		public static EntityPredicate.AndPredicate func_234587_a_(JsonObject json, String name, ConditionArrayParser parser) {
			JsonElement element = json.get(name);
			if (element == null || element.isJsonNull()) {
				return field_234582_a_;
			}
			if (element.isJsonArray()) {
				List<EntityPredicate> list = new ArrayList<>();
				for (JsonElement e : element.getAsJsonArray()) {
					// Each entry is read as an entity predicate, from its predicate key when
					// present; its condition type and entity target are ignored, where Minecraft
					// parses every entry as a loot condition.
					list.add(EntityPredicate.func_192481_a(e.isJsonObject() && e.getAsJsonObject().has("predicate") ? e.getAsJsonObject().get("predicate") : e));
				}
				return new EntityPredicate.AndPredicate(list.toArray(new EntityPredicate[0]));
			}
			return func_234585_a_(EntityPredicate.func_192481_a(element));
		}

		/** serializeConditions */
		public JsonElement func_234586_a_(ConditionArraySerializer conditions) {
			if (this.predicates.length == 0) {
				return JsonNull.INSTANCE;
			}
			JsonArray array = new JsonArray();
			for (EntityPredicate p : this.predicates) {
				JsonObject condition = new JsonObject();
				condition.addProperty("condition", "minecraft:entity_properties");
				condition.addProperty("entity", "this");
				condition.add("predicate", p.func_204006_b());
				array.add(condition);
			}
			return array;
		}
	}
}
