/*
 * Item whose block use only sends a fixed chat message, on the func_201670_d side and for the main
 * hand, then defers to Item's default handling.
 */
package com.evravan.nightmarecraft.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;

public class ArmorStandArmsUpgradeItem extends Item {
    public ArmorStandArmsUpgradeItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        if (context.func_195991_k().func_201670_d()) {
            // Off-hand uses skip the message and go straight to the default.
            if (context.func_221531_n().equals(Hand.MAIN_HAND)) {
                context.func_195999_j().func_146105_b(new StringTextComponent("That is not an Armor Stand."), false);
            }
        }

        return super.func_195939_a(context);
    }
}
