// Stand-in for Minecraft 1.16.5: InventoryChangeTrigger (the player's inventory holds matching items).
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class InventoryChangeTrigger extends AbstractCriterionTrigger<InventoryChangeTrigger.Instance> {
	private static final ResourceLocation ID = new ResourceLocation("inventory_changed");

	@Override
	public ResourceLocation func_192163_a() {
		return ID;
	}

	@Override
	public InventoryChangeTrigger.Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
		// Only items is read; the slots ranges (occupied, full, empty) that Minecraft also reads
		// and tests are not kept, so criteria using them match whatever the slot counts.
		List<ItemPredicate> items = new ArrayList<>();
		if (json.has("items")) {
			for (JsonElement element : json.getAsJsonArray("items")) {
				items.add(ItemPredicate.func_192492_a(element));
			}
		}
		return new InventoryChangeTrigger.Instance(entityPredicate, items.toArray(new ItemPredicate[0]));
	}

	/** trigger: a stack of the player's inventory changed */
	public void func_234803_a_(ServerPlayerEntity player, PlayerInventory inventory, ItemStack stack) {
		this.func_235959_a_(player, (instance) -> instance.test(inventory, stack));
	}

	public static class Instance extends CriterionInstance {
		private final ItemPredicate[] items;

		public Instance(EntityPredicate.AndPredicate player, ItemPredicate[] items) {
			super(InventoryChangeTrigger.ID, player);
			this.items = items;
		}

		/** forItems(predicates) */
		public static InventoryChangeTrigger.Instance func_203923_a(ItemPredicate... items) {
			return new InventoryChangeTrigger.Instance(EntityPredicate.AndPredicate.field_234582_a_, items);
		}

		/** forItems(items) */
		public static InventoryChangeTrigger.Instance func_203922_a(IItemProvider... items) {
			ItemPredicate[] predicates = new ItemPredicate[items.length];
			for (int i = 0; i < items.length; ++i) {
				predicates[i] = ItemPredicate.Builder.func_200309_a().func_200308_a(items[i]).func_200310_b();
			}
			return func_203923_a(predicates);
		}

		/** test: one predicate matches the changed stack; several are each matched by some stack of the inventory */
		public boolean test(PlayerInventory inventory, ItemStack stack) {
			if (this.items.length == 1) {
				return !stack.func_190926_b() && this.items[0].func_192493_a(stack);
			}
			for (ItemPredicate predicate : this.items) {
				boolean found = false;
				for (int i = 0; i < inventory.func_70302_i_(); ++i) {
					if (!inventory.func_70301_a(i).func_190926_b() && predicate.func_192493_a(inventory.func_70301_a(i))) {
						found = true;
						break;
					}
				}
				if (!found) {
					return false;
				}
			}
			return true;
		}

		@Override
		public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
			JsonObject json = super.func_230240_a_(conditions);
			JsonArray array = new JsonArray();
			for (ItemPredicate predicate : this.items) {
				array.add(predicate.func_200319_a());
			}
			json.add("items", array);
			return json;
		}
	}
}
