package com.evravan.nightmarecraft.items.handler;

import java.util.Map;

import net.minecraft.item.Item;

/**
 * A named-item source; getMap is only complete once populate has run.
 */
public interface ICustomItems
{
    /**
     * This method is where the item instances should be added to the map.
     */
    void populate();

    /**
     * The map holds the items, keyed by name.
     * It should be loaded through the {@link #populate} method.
     */
    Map<String, Item> getMap();
}
