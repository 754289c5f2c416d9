/*
 * Holds one shared ItemStack whose tag carries a "pegasus_bait" flag set to true, built once in
 * the static initializer.
 */
package com.evravan.nightmarecraft.missions;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class MissionItems {

    public static final ItemStack PEGASUS_BAIT;

    static {
        ItemStack stack = new ItemStack(Items.field_151043_k);
        stack.func_196082_o().func_74757_a("pegasus_bait", true);
        PEGASUS_BAIT = stack;
    }
}
