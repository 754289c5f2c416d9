/*
 * Defines the gem vendor, which trades through the shared vendor flow but greets with a fixed
 * sound.
 */
package com.evravan.nightmarecraft.entities.npc.vendors;

import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.trade_system.Vendors;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class GemVendorEntity extends BaseVendorEntity {
	public GemVendorEntity(EntityType<? extends BaseVendorEntity> type, World worldIn) {
		super(type, worldIn, Vendors.GEM);
	}

	@Override
	public void playGreetSound() {
		func_184185_a(SoundInit.soundMap.get("gem_vendor_greet"), 1, 1);
	}
}
