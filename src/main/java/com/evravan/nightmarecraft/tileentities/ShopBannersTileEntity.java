/*
 * Block entity for shop banners that holds only a GeckoLib AnimationFactory. It registers no
 * animation controllers and keeps no other state, so no controller drives any animation for it and
 * there is nothing to save or sync.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ShopBannersTileEntity extends TileEntity implements IAnimatable {

    AnimationFactory factory = new AnimationFactory(this);

    public ShopBannersTileEntity() {
        super(ModTileEntityTypes.SHOP_BANNERS.get());
    }

    @Override
    public void registerControllers(AnimationData animationData) {

    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
