/*
 * A furnace-like block entity built on the vanilla abstract furnace with recipe type
 * field_222150_b. Fuel burns for two thirds of its usual time, one input item cooks in half the
 * usual time and every other item takes twice as long. It opens the standard furnace container
 * under its own translated title.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.FurnaceContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.tileentity.AbstractFurnaceTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class MudOvenTileEntity extends AbstractFurnaceTileEntity {

    public MudOvenTileEntity(TileEntityType tileEntityType) {
        super(tileEntityType, IRecipeType.field_222150_b);
    }

    public MudOvenTileEntity() {
        this(ModTileEntityTypes.MUD_OVEN.get());
    }

    /**
     * Multiplying before dividing keeps integer precision: 1600 becomes 1066 and 200 becomes 133,
     * with the remainder truncated.
     */
    protected int func_213997_a(ItemStack fuel) {
        // fuel lasts two thirds as long as in a vanilla furnace
        return super.func_213997_a(fuel) * 2 / 3;
    }

    /**
     * Slot 0 is the input; with a base of 200 ticks, the matching item cooks in 100 and anything
     * else in 400.
     */
    protected int func_214005_h() {
        // half the cook time for this one input, double for everything else
        return this.func_70301_a(0).func_77973_b().equals(Items.field_221582_j) ? super.func_214005_h() / 2 : super.func_214005_h() * 2;
    }

    @Override
    protected ITextComponent func_213907_g() {
        return new TranslationTextComponent("container.nightmarecraft.mud_oven");
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory player) {
        // Reusing the vanilla furnace container gives this block the standard furnace menu and
        // slots.
        return new FurnaceContainer(id, player, this, this.field_214013_b);
    }
}
