// Stand-in for Minecraft 1.16.5: Smelt (turns the drop into its smelting result).
package net.minecraft.loot.functions;

import java.util.Optional;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.LootSerializers;
import net.minecraft.loot.conditions.ILootCondition;

public class Smelt extends LootFunction {
	static final LootFunctionType TYPE = LootSerializers.registerFunction("furnace_smelt", new LootFunction.Serializer<Smelt>() {
		@Override
		public Smelt func_186530_b(JsonObject object, JsonDeserializationContext context, ILootCondition[] conditionsIn) {
			return new Smelt(conditionsIn);
		}
	});

	private Smelt(ILootCondition[] conditionsIn) {
		super(conditionsIn);
	}

	@Override
	public LootFunctionType func_230425_b_() {
		return TYPE;
	}

	@Override
	public ItemStack func_215859_a(ItemStack stack, LootContext context) {
		if (stack.func_190926_b() || context.func_202879_g() == null) {
			return stack;
		}
		Optional<FurnaceRecipe> recipe = context.func_202879_g().func_199532_z().func_215371_a(IRecipeType.field_222150_b, new Inventory(stack), context.func_202879_g());
		if (recipe.isPresent()) {
			ItemStack result = recipe.get().func_77571_b();
			if (!result.func_190926_b()) {
				ItemStack copy = result.func_77946_l();
				copy.func_190920_e(stack.func_190916_E());
				return copy;
			}
		}
		// Minecraft logs a warning about the missing smelting recipe before returning the stack
		// unchanged; this stub returns it silently.
		return stack;
	}

	/** func_215953_b: builder */
	public static LootFunction.Builder<?> func_215953_b() {
		return func_215860_a(Smelt::new);
	}
}
