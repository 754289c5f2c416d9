package com.evravan.nightmarecraft.entities;

/**
 * This class is meant to persist on clients so they know not to render fire on
 * this entity
 */
public interface IDontBurn {

}
