// Stand-in for Minecraft 1.16.5: PotionItem (a drinkable potion; its potion is in the stack's tag; drinking it counts for consume_item).
package net.minecraft.item;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public class PotionItem extends Item {
	public PotionItem(Item.Properties builder) {
		super(builder);
	}

	/** onItemUseFinish: a server player who drinks it meets the consume_item criterion */
	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) {
		if (entityLiving instanceof ServerPlayerEntity) {
			CriteriaTriggers.field_193138_y.func_193148_a((ServerPlayerEntity) entityLiving, stack);
		}
		return stack;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.DRINK;
	}
}
