// Stand-in for Minecraft 1.16.5: MatchTool (the tool matches an item predicate).
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootSerializers;

public class MatchTool implements ILootCondition {
	static final LootConditionType TYPE = LootSerializers.registerCondition("match_tool", new ILootSerializer<MatchTool>() {
		public void func_230424_a_(JsonObject json, MatchTool value, JsonSerializationContext context) {
			json.add("predicate", value.predicate.func_200319_a());
		}

		public MatchTool func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			return new MatchTool(ItemPredicate.func_192492_a(json.get("predicate")));
		}
	});
	private final ItemPredicate predicate;

	public MatchTool(ItemPredicate predicate) {
		this.predicate = predicate;
	}

	@Override
	public LootConditionType func_230419_b_() {
		return TYPE;
	}

	/**
	 * This class does not override func_215855_a, while Minecraft's MatchTool declares the tool
	 * parameter as required.
	 */
	@Override
	public boolean test(LootContext context) {
		ItemStack tool = context.func_216031_c(LootParameters.field_216289_i);
		return tool != null && this.predicate.func_192493_a(tool);
	}

	/** builder */
	public static ILootCondition.IBuilder func_216012_a(ItemPredicate.Builder predicateBuilder) {
		MatchTool c = new MatchTool(predicateBuilder.func_200310_b());
		return () -> c;
	}
}
