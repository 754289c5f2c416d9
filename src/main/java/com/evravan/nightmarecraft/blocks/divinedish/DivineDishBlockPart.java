/*
 * Names the lower and upper cells of a two-block dish, serialized as "bottom" and "top", with
 * toString returning the same string.
 */
package com.evravan.nightmarecraft.blocks.divinedish;

import net.minecraft.util.IStringSerializable;

public enum DivineDishBlockPart implements IStringSerializable
{
    BOTTOM,
    TOP;

    public String func_176610_l()
    {
        if (this == TOP) return "top";
        return "bottom";
    }

    public String toString()
    {
        return this.func_176610_l();
    }
}
