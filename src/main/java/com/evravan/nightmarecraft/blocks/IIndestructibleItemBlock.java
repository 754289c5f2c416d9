package com.evravan.nightmarecraft.blocks;

/***
 * Marker interface for blocks whose items are indestructible.
 */
public interface IIndestructibleItemBlock {

}
