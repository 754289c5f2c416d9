/*
 * Base block entity for GeckoLib-animated blocks: it keeps one animation factory per instance and
 * registers no controllers. Subclasses that animate override registerControllers.
 */
package com.evravan.nightmarecraft.tileentities;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeoBlockEntity extends TileEntity implements IAnimatable {
    AnimationFactory factory = new AnimationFactory(this);

    public GeoBlockEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    @Override
    public void registerControllers(AnimationData animationData) {

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

}
