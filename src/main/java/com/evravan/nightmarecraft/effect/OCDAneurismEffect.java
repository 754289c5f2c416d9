/*
 * A ShroomEffect that, whenever its timer has passed the current delay, swaps a random hotbar slot
 * of a player with a random main-inventory slot. It then draws a new random delay. timer and delay
 * belong to the effect instance, so every player with this effect shares one schedule.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.util.InventoryUtil;
import com.evravan.nightmarecraft.util.TimeHelper;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;

public class OCDAneurismEffect extends ShroomEffect
{
	private final TimeHelper timer = new TimeHelper();
	private long delay = -1;
	
	public OCDAneurismEffect()
	{
		super(0, true);
	}
	
	@Override
	public void func_76394_a(LivingEntity entity, int amplifier)
	{
		if (!(entity instanceof PlayerEntity) || !timer.hasPassed(delay))
			return;
		
		Random r = new Random();
		
		// Swap a random hotbar slot with a random main inventory slot
		int bar = r.nextInt(9);
		// nextInt(27) gives 0 to 26, so inv ranges over indices 9 to 35.
		int inv = r.nextInt(27) + 9;
		
		PlayerInventory inventory = ((PlayerEntity) entity).field_71071_by;
		
		InventoryUtil.swapItems(inventory, bar, inv);
		
		// nextInt(240000) plus 60000 puts the next delay between 60000 and 299999 in the timer's
		// units.
		delay = r.nextInt(4 * 60 * 1000) + 60 * 1000;
		timer.reset();
	}
}
