package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.util.InventoryUtil;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;

/**
 * "Shuffle shuffle.": when it takes hold, every stack of the player's main inventory (hotbar
 * included, slots 0 to 35) lands in a random slot.
 */
public class YoullLiterallyRegretThisEffect extends ShroomEffect
{
	private static final int MAIN_SLOTS = 36;

	public YoullLiterallyRegretThisEffect()
	{
		super(0);
	}

	@Override
	public void initial(LivingEntity entity)
	{
		if (entity.field_70170_p.field_72995_K || !(entity instanceof PlayerEntity))
			return;

		PlayerInventory inventory = ((PlayerEntity) entity).field_71071_by;
		Random rng = entity.func_70681_au();
		// Fisher-Yates: each arrangement is equally likely.
		for (int i = MAIN_SLOTS - 1; i > 0; i--)
		{
			int j = rng.nextInt(i + 1);
			if (i != j)
				InventoryUtil.swapItems(inventory, i, j);
		}
	}
}
