/*
 * Declares one accessor returning a damage multiplier as a double.
 */
package com.evravan.nightmarecraft.ducks;

public interface AbstractArrowEntityDuck {
    double getDamageMultiplier();
}
