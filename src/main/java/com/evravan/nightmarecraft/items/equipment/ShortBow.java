/*
 * Bow that keeps every BowBase default: no extra damage and a velocity multiplier of 3.0.
 */
package com.evravan.nightmarecraft.items.equipment;

import net.minecraft.item.Item;

public class ShortBow extends BowBase {

	public ShortBow(Item.Properties propertiesIn) {
		super(propertiesIn);
	}

}
