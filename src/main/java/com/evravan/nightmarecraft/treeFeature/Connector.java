/*
 * Holds six radius values in one int array, written per Direction at the index from
 * dir.func_176745_a().
 */
package com.evravan.nightmarecraft.treeFeature;

import net.minecraft.util.Direction;

public class Connector {
    int[] radii;

    public Connector() {
        this.radii = new int[]{0, 0, 0, 0, 0, 0};
    }

    /**
     * The given array is kept, not copied, and getAllRadii returns it as is.
     */
    public Connector(int[] radii) {
        this.radii = radii;
    }

    public void setRadius(Direction dir, int radius) {
        this.radii[dir.func_176745_a()] = radius;
    }

    public int[] getAllRadii() {
        return this.radii;
    }

    public Connector setAllRadii(int[] radii) {
        this.radii = radii;
        return this;
    }
}
