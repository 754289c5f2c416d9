/*
 * Single save() hook; DelayedSaveSlider implements it to apply its held value.
 */
package com.evravan.nightmarecraft.client.gui.elements;

public interface ISavableOption {
    public void save();
}
