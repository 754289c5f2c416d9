/*
 * Declares a getter and setter for a start duration held as Integer.
 */
package com.evravan.nightmarecraft.ducks;

public interface EffectInstanceDuck {

    Integer getStartDuration();

    void setStartDuration(Integer startDuration);

}
