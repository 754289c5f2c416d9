/*
 * Accessor mixin that generates a setter for Item's ister field, so mod code can assign an item's
 * ItemStackTileEntityRenderer supplier directly.
 */
package com.evravan.nightmarecraft.mixin.client;

import java.util.function.Supplier;

import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = Item.class, remap = false)
public interface ItemAccess
{
    @Accessor
    void setIster(Supplier<ItemStackTileEntityRenderer> ister);
}
