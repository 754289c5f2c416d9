/*
 * Builds a VendorData lazily on the first get and returns that same instance afterward, so the
 * builder supplier runs on first request and its result is reused while it is non-null. create()
 * yields an entity factory that hands this supplier to each new BaseVendorEntity.
 */
package com.evravan.nightmarecraft.trade_system;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;

public class VendorDataSupplier implements Supplier<VendorData> {
  private VendorData cachedData;
  private final Supplier<VendorData> builder;

  public EntityType.IFactory<BaseVendorEntity> create() {
    return (type, world) -> new BaseVendorEntity(type, world, this);
  }

  public VendorDataSupplier(Supplier<VendorData> builder) {
    this.builder = builder;
  }

  @Override
  public VendorData get() {
    if (cachedData == null) {
      cachedData = builder.get();
    }
    return cachedData;
  }
}
