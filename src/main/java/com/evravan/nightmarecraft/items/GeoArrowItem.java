/*
 * Provides a GeckoLib-animatable base for arrow items with no animation controllers, so subclasses
 * inherit an empty animation setup.
 */
package com.evravan.nightmarecraft.items;

import net.minecraft.item.ArrowItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeoArrowItem extends ArrowItem implements IAnimatable
{
    public AnimationFactory factory = new AnimationFactory(this);

    public GeoArrowItem(Properties builder)
    {
        super(builder);
    }

    /**
     * Left empty, so arrows built on this class register no animations.
     */
    @Override
    public void registerControllers(AnimationData data)
    {
    }

    @Override
    public AnimationFactory getFactory()
	{
        return this.factory;
    }
}
