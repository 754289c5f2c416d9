/*
 * Registers the DisabledRecipe.DISABLED serializer under the name disabled, through
 * ModEventHandler, into the recipe serializer registry of the given event.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.crafting.DisabledRecipe;
import com.evravan.nightmarecraft.events.ModEventHandler;

import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraftforge.event.RegistryEvent;

public class ModRecipeSerializers
{
    public static void register(RegistryEvent.Register<IRecipeSerializer<?>> e)
    {
        ModEventHandler.register(DisabledRecipe.DISABLED, "disabled", e.getRegistry());
    }
}
