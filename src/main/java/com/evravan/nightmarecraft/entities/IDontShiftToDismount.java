/*
 * Deprecated empty marker interface that declares no methods for implementers.
 */
package com.evravan.nightmarecraft.entities;

@Deprecated
public interface IDontShiftToDismount {

}
