/*
 * Describes a deposit box as an item store plus a bought flag.
 */
package com.evravan.nightmarecraft.capabilities.bank;

import net.minecraftforge.items.ItemStackHandler;

public interface IDepositBox
{
    ItemStackHandler getItems();

    boolean bought();

    void setBought(boolean bought);

    void buy();
}
