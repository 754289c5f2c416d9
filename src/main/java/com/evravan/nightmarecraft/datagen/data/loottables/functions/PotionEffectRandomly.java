/*
 * A loot function that sets the potion on a dropped PotionItem stack to one chosen at random from
 * all keys in the Forge potion-type registry; any other stack passes through unchanged. It has no
 * settings, so its Serializer only passes the loot conditions through.
 */
package com.evravan.nightmarecraft.datagen.data.loottables.functions;

import com.evravan.nightmarecraft.init.ModCustomLootObjects;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.item.PotionItem;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionEffectRandomly extends LootFunction {
	public static final String REG_NAME = "potion_effect_randomly";

	protected PotionEffectRandomly(ILootCondition[] conditionsIn) {
		super(conditionsIn);
	}

	@Override
	public LootFunctionType func_230425_b_() {
		return ModCustomLootObjects.POTION_EFFECT_RANDOMLY;
	}

	@Override
	protected ItemStack func_215859_a(ItemStack stack, LootContext context) {
		// Only PotionItem stacks are changed; anything else is returned as given.
		if (stack.func_77973_b() instanceof PotionItem) {
			Set<ResourceLocation> potionKeys = ForgeRegistries.POTION_TYPES.getKeys();
			// skip(nextInt(size)).findFirst() picks a position with equal odds in the set's
			// iteration order. With 40 keys and a draw of 7, the eighth key is used. An empty
			// registry would make nextInt(0) throw. The key's namespace:path string is stored
			// under "Potion" in a new compound, which is handed to func_197643_a on the stack's
			// func_196082_o() compound.
			potionKeys.stream()
					.skip(context.func_216032_b().nextInt(potionKeys.size()))
					.findFirst()
					.map(ResourceLocation::toString)
					.ifPresent(name ->
							stack.func_196082_o()
									.func_197643_a(Util.func_200696_a(new CompoundNBT(), nbt -> nbt.func_74778_a("Potion", name)))
					);
		}
		return stack;
	}

	public static LootFunction.Builder<?> builder() {
		return func_215860_a((conditionIn) -> new PotionEffectRandomly(conditionIn));
	}

	public static class Serializer extends LootFunction.Serializer<PotionEffectRandomly> {

		@Override
		public PotionEffectRandomly func_186530_b(JsonObject object, JsonDeserializationContext deserializationContext, ILootCondition[] conditionsIn) {
			return new PotionEffectRandomly(conditionsIn);
		}
	}
}
