/*
 * An interface whose single method, isPersistent, is answered by the effects that implement it.
 */
package com.evravan.nightmarecraft.effect;

public interface PersistentEffect
{
	boolean isPersistent();
}
