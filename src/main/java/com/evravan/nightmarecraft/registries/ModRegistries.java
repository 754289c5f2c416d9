/*
 * Holds the GooType registry in one static field, null until assigned.
 */
package com.evravan.nightmarecraft.registries;

import com.evravan.nightmarecraft.items.GooType;

import net.minecraftforge.registries.IForgeRegistry;

public class ModRegistries {

	public static IForgeRegistry<GooType> GOO;

}
