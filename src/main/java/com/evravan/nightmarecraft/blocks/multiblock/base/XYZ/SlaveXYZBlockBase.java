/*
 * Declares the slave counterpart of the six-way facing multiblock base, passing
 * MultiBlockRotation.XYZ to SlaveBlock. It keeps its own FACING field bound to the same property
 * as the master base, so both share placement, rotation and mirroring rules. Its constructor,
 * placement logic, transforms and state registration work the same way as in the master base.
 * FACING must be in the state container before the default state can be set.
 */
package com.evravan.nightmarecraft.blocks.multiblock.base.XYZ;

import com.evravan.nightmarecraft.blocks.multiblock.base.MultiBlockRotation;
import com.evravan.nightmarecraft.blocks.multiblock.base.SlaveBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

public abstract class SlaveXYZBlockBase extends SlaveBlock {
   public static final DirectionProperty FACING = BlockStateProperties.field_208155_H;


   public SlaveXYZBlockBase(AbstractBlock.Properties properties) {
      super(properties, MultiBlockRotation.XYZ);
      // Starts every slave state at NORTH; the real facing comes from placement or from rotate and
      // mirror.
      this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));

   }

   @Override
   public BlockState func_196258_a(BlockItemUseContext context) {
      Direction direction = context.func_196000_l();
      BlockState blockstate = context.func_195991_k().func_180495_p(context.func_195995_a().func_177972_a(direction.func_176734_d()));

      // If the block behind the clicked face is this slave and faces the clicked direction, the
      // new slave faces the opposite way; otherwise it faces the clicked direction.
      return blockstate.func_203425_a(this) && blockstate.func_177229_b(FACING) == direction ? this.func_176223_P().func_206870_a(FACING, direction.func_176734_d()) : this.func_176223_P().func_206870_a(FACING, direction);
   }

   public BlockState func_185499_a(BlockState state, Rotation rot) {
      return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
   }

   public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
      return state.func_206870_a(FACING, mirrorIn.func_185803_b(state.func_177229_b(FACING)));
   }

   @Override
   protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
      builder.func_206894_a(FACING);
   }
}
