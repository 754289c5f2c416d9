/*
 * Extends EntityDuck with freezing, set by a tick count and advanced or cleared by separate calls,
 * plus switches for daylight-burn protection, drops, right-clicking, fall damage and damage from
 * players.
 */
package com.evravan.nightmarecraft.ducks;

public interface LivingEntityDuck extends EntityDuck {

    boolean isFrozen();

    void setFrozen(int ticks);

    void tickFreeze();

    void unFreeze();

    boolean isProtectedFromNMCDaylightBurn();

    void setProtectedFromNMCDaylightBurn(boolean value);

    boolean hasDrops();

    void setDropsEnabled(boolean value);

    boolean rightClickAllowed();

    void setRightClickAllowed(boolean value);

    void setFallDamageEnabled(boolean value);

    void setDamageFromPlayersEnabled(boolean value);

}
