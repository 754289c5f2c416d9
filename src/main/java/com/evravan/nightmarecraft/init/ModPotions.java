/*
 * Handles the potion registry event but adds no potions, because the handler body is empty.
 */
package com.evravan.nightmarecraft.init;

import net.minecraft.potion.Potion;
import net.minecraftforge.event.RegistryEvent;

public class ModPotions {
    public static void register(final RegistryEvent.Register<Potion> e) {
    }
}
