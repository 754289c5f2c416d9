/*
 * Names the top, middle and bottom parts of a three-part block; each gives the same lowercase name
 * from toString and the serializable name method.
 */
package com.evravan.nightmarecraft.util;

import net.minecraft.util.IStringSerializable;

public enum TripleBlockPart implements IStringSerializable
{
	TOP, MIDDLE, BOTTOM;

	public String toString()
	{
		return this.func_176610_l();
	}
	
	public String func_176610_l()
	{
		if (this == TOP)
		{
			return "top";
		}
		else
		{
			return (this == MIDDLE) ? "middle" : "bottom";
		}
	}
}
