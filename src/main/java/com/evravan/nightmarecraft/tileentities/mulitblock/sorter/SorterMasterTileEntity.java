/*
 * Controller of a sorter multiblock that routes items by a filter stack on each server tick, one
 * item per route per tick. Stacks matching the filter may only enter slot 1 and are pushed two
 * blocks along the block's FACING. Everything else enters slot 0 and is pushed one block onward in
 * the direction it was travelling, which is recorded in input whenever an insert check passes. If
 * slot 1 stops matching the filter, for example after the filter changes, and slot 0 is empty,
 * slot 1's stack moves to slot 0 to take the pass-through route. The filter and the travel
 * direction are saved to NBT.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock.sorter;

import com.evravan.nightmarecraft.blocks.multiblock.sorter.SorterMasterBlock;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.helper.InventoryHelper;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class SorterMasterTileEntity extends MultiBlockTileEntity implements IAnimatable {
  private AnimationFactory factory = new AnimationFactory(this);
  private ItemStack toFilter;
  private Direction input;

  public SorterMasterTileEntity() {
    super(ModTileEntityTypes.SORTER_CONTROLER.get(), 2);
    this.toFilter = ItemStack.field_190927_a;
    this.input = Direction.NORTH;
  }

  @Override
  public void registerControllers(AnimationData data) {
  }

  @Override
  public void func_73660_a() {
    // Routing runs only on the logical server, while the super call below runs on both sides.
    if (!field_145850_b.func_201670_d()) {
      if (!func_70301_a(0).func_190926_b()) {
        outputItem(input, 1, 0);
      }
      // Example: with a filter of cobblestone and cobblestone in slot 1, one item goes two blocks
      // along FACING and enters that inventory from the side facing back toward this block.
      if (toFilter.func_77969_a(func_70301_a(1))) {
        outputItem(func_195044_w().func_177229_b(SorterMasterBlock.FACING), 2, 1);
      } else {
        // The move happens only into an empty slot 0, so no stack there is overwritten.
        if (func_70301_a(0).func_190926_b()
            && !func_70301_a(1).func_190926_b()) {
          func_70299_a(0,
              func_70301_a(1).func_77946_l());
          func_70299_a(1, ItemStack.field_190927_a);
        }
      }
    }
    super.func_73660_a();
  }

  private void outputItem(Direction offset, int amount, int slot) {
    InventoryHelper.sendItemToInventory(field_145850_b, field_174879_c.func_177967_a(offset, amount),
        func_70301_a(slot), offset.func_176734_d());
  }

  public void setToFilter(ItemStack toFilter) {
    this.toFilter = toFilter;
  }

  public ItemStack getToFilter() {
    return toFilter;
  }

  public boolean hasFilter() {
    return !toFilter.func_190926_b();
  }

  @Override
  public AnimationFactory getFactory() {
    return this.factory;
  }

  @Override
  public void func_230337_a_(BlockState state, CompoundNBT nbt) {
    CompoundNBT toFilterNbt = nbt.func_74775_l("toFilter");
    this.toFilter = ItemStack.func_199557_a(toFilterNbt);
    // Reads the ordinal written by the save method below; a missing key reads as 0, the first
    // Direction constant.
    this.input = Direction.values()[nbt.func_74762_e("inputDir")];
    super.func_230337_a_(state, nbt);
  }

  @Override
  public CompoundNBT func_189515_b(CompoundNBT compound) {
    CompoundNBT toFilterNbt = new CompoundNBT();
    toFilter.func_77955_b(toFilterNbt);

    compound.func_218657_a("toFilter", toFilterNbt);
    compound.func_74768_a("inputDir", input.ordinal());
    return super.func_189515_b(compound);
  }

  // Whether items may be inserted from the given side, depending on the block's orientation.
  private boolean tryInsert(Direction dirIn) {
    BlockState state = func_195044_w();
    Direction facing = state.func_177229_b(SorterMasterBlock.FACING);
    Direction dir = state.func_177229_b(SorterMasterBlock.HORIZONTAL_FACING);
    boolean flag = false;
    // For a vertical facing, the accepted sides are the horizontal pair along the horizontal
    // facing, e.g. UP with NORTH accepts NORTH and SOUTH.
    if (facing == Direction.UP || facing == Direction.DOWN) {
      if (dir == Direction.NORTH || dir == Direction.SOUTH) {
        flag = dirIn == Direction.NORTH || dirIn == Direction.SOUTH;
      } else {
        flag = dirIn == Direction.WEST || dirIn == Direction.EAST;
      }
    } else {
      // For a horizontal facing, a NORTH or SOUTH horizontal facing accepts only UP and DOWN.
      // Otherwise the two horizontal sides perpendicular to facing are accepted, e.g. facing EAST
      // accepts NORTH and SOUTH.
      if (dir == Direction.NORTH || dir == Direction.SOUTH) {
        flag = dirIn == Direction.UP || dirIn == Direction.DOWN;
      } else {
        flag = dirIn == facing.func_176746_e() || dirIn == facing.func_176735_f();
      }
    }
    return flag;
  }

  @Override
  public boolean func_180462_a(int slot, ItemStack stack, Direction dir) {
    // Slot 1 takes only stacks matching a set filter, and slot 0 refuses those stacks, so a stack
    // can enter at most one slot. With no filter, slot 1 refuses everything.
    if (slot == 1 && (toFilter.func_190926_b() || !stack.func_77969_a(toFilter))) {
      return false;
    }
    if (slot == 0 && !toFilter.func_190926_b() && stack.func_77969_a(toFilter)) {
      return false;
    }
    // A passing check records the travel direction even if the helper then finds the slot full, so
    // the latest accepted side decides where slot 0 outputs.
    boolean result = tryInsert(dir);
    if (result) {
      input = dir.func_176734_d();
    }
    return result;
  }

  @Override
  public int[] func_180463_a(Direction dir) {
    // Both slots are offered on every side; which slot a stack may enter is decided by the check
    // above.
    return new int[]{0, 1};
  }
}
