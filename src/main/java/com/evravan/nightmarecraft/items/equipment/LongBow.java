/*
 * Bow that adds 4.0 damage before the multiplier and fires at up to 4.5 velocity instead of 3.0.
 */
package com.evravan.nightmarecraft.items.equipment;

import net.minecraft.item.Item;

public class LongBow extends BowBase {

	public LongBow(Item.Properties propertiesIn) {
		super(propertiesIn);
	}
	
	@Override
	protected float getExtraDamage() {
		return 4.0f;
	}
	
	@Override
	protected float getArrowVelocityMultiplier() {
		return 4.5f;
	}
}
