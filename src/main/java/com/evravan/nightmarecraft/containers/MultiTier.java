/*
 * Contract for opening a menu tied to a given item and for closing it again.
 */
package com.evravan.nightmarecraft.containers;

import net.minecraft.item.Item;

public interface MultiTier {
    void openMenu(Item item);

    void closeMenu();
}
