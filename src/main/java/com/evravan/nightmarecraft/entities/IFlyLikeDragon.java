/*
 * Contract whose implementers must supply a World through getWorld.
 */
package com.evravan.nightmarecraft.entities;

import net.minecraft.world.World;

public interface IFlyLikeDragon {
    World getWorld();
}
