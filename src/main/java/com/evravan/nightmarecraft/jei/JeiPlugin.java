/*
 * Registers a JEI plugin under the id nightmarecraft:nightmarecraft.
 */
package com.evravan.nightmarecraft.jei;

import javax.annotation.Nonnull;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.util.ResourceLocation;

@mezz.jei.api.JeiPlugin
public class JeiPlugin implements IModPlugin
{

    @Nonnull
    public ResourceLocation getPluginUid()
    {
        return new ResourceLocation("nightmarecraft", "nightmarecraft");
    }

    /**
     * Left empty, so the plugin adds no GUI handlers to JEI.
     */
    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration)
    {
    }

}
