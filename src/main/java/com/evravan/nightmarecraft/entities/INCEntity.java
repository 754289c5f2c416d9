/*
 * Empty marker interface; the animal, creature, monster and water bases implement it.
 */
package com.evravan.nightmarecraft.entities;

public interface INCEntity {

}
