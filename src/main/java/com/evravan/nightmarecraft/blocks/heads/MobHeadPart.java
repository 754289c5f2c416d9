/*
 * Marks which half of a two-block mob head a state is, named "bottom" or "top" in both its
 * serialized name and toString.
 */
package com.evravan.nightmarecraft.blocks.heads;

import net.minecraft.util.IStringSerializable;

public enum MobHeadPart implements IStringSerializable {
   BOTTOM,
   TOP;

   public String func_176610_l() {
      return this == TOP ? "top" : "bottom";
   }

   @Override
   public String toString() {
      return this.func_176610_l();
   }
}
