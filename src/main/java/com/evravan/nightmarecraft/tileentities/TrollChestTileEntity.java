/*
 * Chest block entity that starts with all 27 slots holding 64 NOTHERITE_INGOT each and the custom
 * name 'not a troll', and removes its own block after a minute. The overridden single-slot removal
 * always returns an empty stack. Every capability request gets an empty result, and the menu is a
 * TrollChestContainer. Its sound and block-event overrides play at the chest's centre and notify
 * neighbours of this one block.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.containers.TrollChestContainer;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
public class TrollChestTileEntity extends ChestTileEntity {

    public TrollChestTileEntity() {
        super(ModTileEntityTypes.TROLL_CHEST.get());
        this.func_199721_a(NonNullList.func_191197_a(27, new ItemStack(ModItems.NOTHERITE_INGOT.get(), 64)));
        this.func_213903_a(new StringTextComponent("not a troll"));
    }

    public int ticksExisted = 0;


    @Override
    public void func_73660_a() {

        super.func_73660_a();
        // the chest removes itself after one minute
        if (!this.field_145850_b.field_72995_K && this.ticksExisted > 20 * 60) {
            this.field_145850_b.func_175655_b(this.field_174879_c, false);
        }
        this.ticksExisted++;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        // Always hands back an empty stack without changing the slot.
        return ItemStack.field_190927_a;
    }


    @Override
    public void func_195483_a(SoundEvent soundIn) {
        double x = (double) this.field_174879_c.func_177958_n() + 0.5D;
        double y = (double) this.field_174879_c.func_177956_o() + 0.5D;
        double z = (double) this.field_174879_c.func_177952_p() + 0.5D;
        // Plays at the block centre at volume 0.5, with pitch between 0.9 and 1.0.
        this.field_145850_b.func_184148_a(null, x, y, z, soundIn, SoundCategory.BLOCKS, 0.5F, this.field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
    }

    @Override
    protected void func_195482_p() {
        Block block = this.func_195044_w().func_177230_c();
        // Sends block event 1 with field_145987_o as its value, then updates neighbours of this
        // block only.
        this.field_145850_b.func_175641_c(this.field_174879_c, block, 1, this.field_145987_o);
        this.field_145850_b.func_195593_d(this.field_174879_c, block);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Returns empty for every capability and every side, null side included.
        return LazyOptional.empty();
    }

    protected Container func_213906_a(int id, PlayerInventory player) {
        return new TrollChestContainer(id, player, this);
    }
}
