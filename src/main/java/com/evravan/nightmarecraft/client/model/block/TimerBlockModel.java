/*
 * Supplies GeckoLib with the timer block's resources: one shared geometry file, a texture chosen
 * from the block's Timer.LIT property, and a null animation location.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.blocks.Timer;
import com.evravan.nightmarecraft.tileentities.TimerTileEntity;

import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TimerBlockModel extends AnimatedGeoModel<TimerTileEntity>
{
    @Override
    public ResourceLocation getModelLocation(TimerTileEntity object)
    {
        return new ResourceLocation("nightmarecraft", "geo/block/timer.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TimerTileEntity object)
    {
        BlockState state = object.func_195044_w();

        // A true LIT value gives textures/block/timer_on.png and false gives timer_off.png; the
        // geometry does not change, so only the texture shows the state.
        String name = state.func_177229_b(Timer.LIT) ? "timer_on" : "timer_off";

        return new ResourceLocation("nightmarecraft", "textures/block/" + name + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TimerTileEntity animatable) {
        return null;
    }
}
