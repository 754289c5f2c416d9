// Stand-in for Minecraft 1.16.5: ShieldItem (raised with a right-click, it blocks).
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ShieldItem extends Item {
	public ShieldItem(Item.Properties builder) {
		super(builder);
	}

	/** onItemRightClick: the shield is raised (its hand becomes the active one) and the click is taken. */
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		playerIn.func_184598_c(handIn);
		return ActionResult.func_226249_b_(playerIn.func_184586_b(handIn));
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.BLOCK;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

	@Override
	public boolean isShield(ItemStack stack, LivingEntity entity) {
		return true;
	}
}
