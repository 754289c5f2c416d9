/*
 * Empty marker interface that declares no methods for its implementers.
 */
package com.evravan.nightmarecraft.entities;

public interface ISpecialRide {
}
