package com.evravan.nightmarecraft.entities;

/**
 * Single method; the implementer alone decides the death tick count.
 */
public interface ISpecialDeath {
    /**
     * Get the amount of ticks it takes to die, but make it custom!
     */
    int getDeathTime();
}
