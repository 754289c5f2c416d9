/*
 * Item that ShulkerBotEventHandler looks for before routing pickups; func_77636_d returns true for
 * every stack.
 */
package com.evravan.nightmarecraft.items.shulkerbot;

import com.evravan.nightmarecraft.items.ModTooltipItem;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ShulkerBotItem extends ModTooltipItem {

	public ShulkerBotItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public boolean func_77636_d(ItemStack stack) {
		return true;
	}
}
