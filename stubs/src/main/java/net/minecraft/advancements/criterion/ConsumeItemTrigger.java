// Stand-in for Minecraft 1.16.5: ConsumeItemTrigger (the player ate or drank a matching item).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class ConsumeItemTrigger extends AbstractCriterionTrigger<ConsumeItemTrigger.Instance> {
	private static final ResourceLocation ID = new ResourceLocation("consume_item");

	@Override
	public ResourceLocation func_192163_a() {
		return ID;
	}

	@Override
	public ConsumeItemTrigger.Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
		return new ConsumeItemTrigger.Instance(entityPredicate, ItemPredicate.func_192492_a(json.get("item")));
	}

	/** trigger */
	public void func_193148_a(ServerPlayerEntity player, ItemStack item) {
		this.func_235959_a_(player, (instance) -> instance.test(item));
	}

	public static class Instance extends CriterionInstance {
		private final ItemPredicate item;

		public Instance(EntityPredicate.AndPredicate player, ItemPredicate item) {
			super(ConsumeItemTrigger.ID, player);
			this.item = item;
		}

		/** any */
		public static ConsumeItemTrigger.Instance func_203914_c() {
			return new ConsumeItemTrigger.Instance(EntityPredicate.AndPredicate.field_234582_a_, ItemPredicate.field_192495_a);
		}

		/** forItem */
		public static ConsumeItemTrigger.Instance func_203913_a(IItemProvider item) {
			return new ConsumeItemTrigger.Instance(EntityPredicate.AndPredicate.field_234582_a_, ItemPredicate.Builder.func_200309_a().func_200308_a(item).func_200310_b());
		}

		public boolean test(ItemStack item) {
			return this.item.func_192493_a(item);
		}

		@Override
		public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
			JsonObject json = super.func_230240_a_(conditions);
			JsonElement item = this.item.func_200319_a();
			// An item predicate that serializes to JSON null adds no "item" key in this stub,
			// while Minecraft always adds the key, holding a JSON null in that case.
			if (!item.isJsonNull()) {
				json.add("item", item);
			}
			return json;
		}
	}
}
