/*
 * Declares a getter and setter for a flag marking dismounting as prevented.
 */
package com.evravan.nightmarecraft.ducks;

public interface EntityDuck {

    boolean isDismountingPrevented();

    void setDismountingPrevented(boolean dismountingPrevented);

}
