/*
 * Declares a bash permission flag and a last-hit timestamp held as a long.
 */
package com.evravan.nightmarecraft.ducks;

public interface PlayerEntityDuck {

	void setCanBash(boolean canBash);

	boolean canBash();

	void setLastHitTime(long timestamp);

	long getLastHitTime();

}
