/*
 * Places a multiblock master block from an item. Placement goes ahead only if the base check
 * passes, the world's func_201670_d is false, and the master block reports room for the structure
 * at the clicked face and position in the state's direction. In any other case the method returns
 * false, and if only the space check fails the player is told "Not enough space". Once allowed,
 * the master block places its multiblock before the base item places the state.
 */
package com.evravan.nightmarecraft.items.multiblocks;

import com.evravan.nightmarecraft.blocks.multiblock.base.MasterBlockBase;
import com.evravan.nightmarecraft.items.GeoBlockItem;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.text.StringTextComponent;

public class MasterMultiBlockItem extends GeoBlockItem
{
    public MasterMultiBlockItem(MasterBlockBase blockIn, Item.Properties builder)
    {
        super(blockIn, builder);
    }

    @Override
    protected boolean func_195944_a(BlockItemUseContext context, BlockState state)
    {
        // The base check runs first, so the space check is only done on placements the base item
        // would allow.
        if (super.func_195944_a(context, state)) {
            // When func_201670_d is true the whole check is skipped and the method returns false.
            if (!context.func_195991_k().func_201670_d()) {
                MasterBlockBase master = (MasterBlockBase)this.func_179223_d();

                // The facing comes from the state through the master's direction property; the
                // cast to Property lets that property be used for the lookup.
                if (master.canBePlaced(context.func_195991_k(), (Direction) state.func_177229_b((Property) master.getDirectionProperty()), context.func_196000_l(), context.func_195995_a())) {
                    return true;
                } else {
                    PlayerEntity player = context.func_195999_j();
                    // The player gets the message, and execution falls through to return false, so
                    // nothing is placed.
                    player.func_145747_a(new StringTextComponent("Not enough space"), player.func_110124_au());
                }
            }
        }
        return false;
    }

    @Override
    protected boolean func_195941_b(BlockItemUseContext context, BlockState state) {
        // The cast holds because the constructor only accepts a MasterBlockBase.
        MasterBlockBase master = (MasterBlockBase)this.func_179223_d();
        // The multiblock is placed before the base item sets the state, and the base item's result
        // is what gets returned.
        master.placeMultiBlock(context.func_195991_k(), state, context.func_195995_a());

        return super.func_195941_b(context, state);
    }
}
