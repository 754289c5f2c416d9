/*
 * Registers the mod's items and exposes them through Forge object-holder fields. register builds
 * each item from the shared tab properties, stamps its nightmarecraft registry name on it, and
 * passes the whole array to the event's registry in one call.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.SpawnPainterItem;

import javax.annotation.Nonnull;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.ObjectHolder;

@ObjectHolder("nightmarecraft")
public class NMCItems {
    /**
     * Forge fills this field with the registered spawn_painter once registration is done; before
     * that it reads null.
     */
    public static final Item SPAWN_PAINTER = nullItem();

    @Nonnull
    private static Item nullItem() {
        return null;
    }

    public static void register(final RegistryEvent.Register<Item> event) {
        final Item[] items = {
                item("spawn_painter", new SpawnPainterItem(props().func_200917_a(1)))
        };

        event.getRegistry().registerAll(items);
    }

    private static Item.Properties props() {
        return new Item.Properties().func_200916_a(ModItemGroup.MAIN_TAB);
    }

    private static Item item(final String name, final Item item) {
        return item.setRegistryName("nightmarecraft", name);
    }
}
