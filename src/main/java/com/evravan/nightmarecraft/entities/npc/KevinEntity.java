/*
 * A vendor that hands a VendorDataSupplier to BaseVendorEntity. The two-argument constructor
 * always uses Vendors.MAPS, while the three-argument one lets the caller choose the supplier.
 */
package com.evravan.nightmarecraft.entities.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;
import com.evravan.nightmarecraft.trade_system.VendorDataSupplier;
import com.evravan.nightmarecraft.trade_system.Vendors;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class KevinEntity extends BaseVendorEntity {
    public KevinEntity(EntityType<? extends NCStandingCreatureEntityNoDespawn> type, World worldIn, VendorDataSupplier vendorData) {
        super(type, worldIn, vendorData);
    }

    public KevinEntity(EntityType<? extends KevinEntity> type, World worldIn) {
        super(type, worldIn, Vendors.MAPS);
    }
}
