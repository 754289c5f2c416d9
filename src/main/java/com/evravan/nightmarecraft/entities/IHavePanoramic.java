/*
 * Contract whose implementers report a float panoramic distance through one getter.
 */
package com.evravan.nightmarecraft.entities;

public interface IHavePanoramic {

    float getPanoramicDistance();
}
