/*
 * Defines a two-block-tall machine whose halves share FACING and are told apart by HALF. Placement
 * puts the lower half at the clicked spot, and onBlockPlacedBy adds the upper half and stores the
 * placer as owner in the lower tile entity. Neighbour updates keep the halves paired, turning a
 * half whose partner is gone into air. Right-clicking either half on the server opens the lower
 * tile entity's screen and sends its position and the owner's entity id to the client.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.PushReaction;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class DivineDishATMBlock extends Block {

	/**
	 * Uses the standard horizontal facing property, which the rotation and mirroring below act on.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.field_208163_P;

	public DivineDishATMBlock() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(3.0f, 3.0f).func_226896_b_());
		this.func_180632_j(
				this.field_176227_L.func_177621_b()
						.func_206870_a(FACING, Direction.NORTH)
						.func_206870_a(HALF, DoubleBlockHalf.LOWER));
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		// Only the lower half is drawn, by its tile entity renderer; the upper half is invisible
		// and only takes up space.
		return state.func_177229_b(HALF) == DoubleBlockHalf.LOWER ?
			BlockRenderType.ENTITYBLOCK_ANIMATED :
			BlockRenderType.INVISIBLE;
	}

	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		DoubleBlockHalf half = stateIn.func_177229_b(HALF);
		// Splits neighbour updates. The first branch handles horizontal neighbours and a lower
		// half's block below; the other handles the partner half, which is up from the lower and
		// down from the upper. Example: an upper half told about DOWN gives false != false, so it
		// takes the second branch.
		if (facing.func_176740_k() != Direction.Axis.Y || half == DoubleBlockHalf.LOWER != (facing == Direction.UP)) {
			// A lower half whose block below changed turns to air if its position test fails;
			// every other case goes through the parent.
			return half == DoubleBlockHalf.LOWER && facing == Direction.DOWN && !stateIn.func_196955_c(worldIn, currentPos) ?
				Blocks.field_150350_a.func_176223_P() :
				super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
		} else {
			// If the partner is still this block with the opposite half, its facing is copied so
			// both stay aligned; otherwise this half becomes air, which is how breaking one half
			// removes the other.
			return facingState.func_203425_a(this) && facingState.func_177229_b(HALF) != half ? stateIn.func_206870_a(FACING, facingState.func_177229_b(FACING)) : Blocks.field_150350_a.func_176223_P();
		}
	}

	@Override
	public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
		// Only creative breaks on the server clear the lower half here; other breaks rely on the
		// neighbour update above.
		if (!worldIn.field_72995_K && player.func_184812_l_()) {
			removeBottomHalf(worldIn, pos, state, player);
		}
		super.func_176208_a(worldIn, pos, state, player);
	}

	/**
	 * Helper method that removes the bottom-half of the atm block when the upper half
	 * is broken by a player in creative (so that an item isn't dropped).
	 */
	protected static void removeBottomHalf(World world, BlockPos pos, BlockState state, PlayerEntity player) {
		DoubleBlockHalf atmHalf = state.func_177229_b(HALF);
		if (atmHalf == DoubleBlockHalf.UPPER) {
			BlockPos bottomHalfPos = pos.func_177977_b();
			BlockState bottomHalfState = world.func_180495_p(bottomHalfPos);
			// Clears only a block below that is still this block's lower half, with flag 35, and
			// plays world event 2001 with its state id.
			if (bottomHalfState.func_177230_c() == state.func_177230_c() && bottomHalfState.func_177229_b(HALF) == DoubleBlockHalf.LOWER) {
				world.func_180501_a(bottomHalfPos, Blocks.field_150350_a.func_176223_P(), 35);
				world.func_217378_a(player, 2001, bottomHalfPos, Block.func_196246_j(bottomHalfState));
			}
		}
	}

	@Nullable
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		BlockPos pos = context.func_195995_a();
		// Needs y below 255 and a replaceable space above for the upper half; otherwise null
		// cancels placement. Example: clicking at y=254 is allowed, and y=255 is refused.
		return pos.func_177956_o() < 255 && context.func_195991_k().func_180495_p(pos.func_177984_a()).func_196953_a(context) ?
				this.func_176223_P()
						.func_206870_a(FACING, context.func_195992_f().func_176734_d())
						.func_206870_a(HALF, DoubleBlockHalf.LOWER) :
				null;
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// Copies the placed state with only HALF changed, so the upper half gets the same facing;
		// flag 3 updates neighbours and clients.
		worldIn.func_180501_a(pos.func_177984_a(), state.func_206870_a(HALF, DoubleBlockHalf.UPPER), 3);

		// The owner is the placer's UUID, stored on the lower tile entity.
		TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof DivineDishATMTileEntity) {
			((DivineDishATMTileEntity) te).setOwner(placer.func_110124_au());
		}
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		if (!worldIn.field_72995_K) {
			// Clicks on the upper half are redirected to the lower, where the owner is stored.
			if (state.func_177229_b(HALF) == DoubleBlockHalf.UPPER) {
				pos = pos.func_177977_b();
			}

			TileEntity tileEntity = worldIn.func_175625_s(pos);
			if (tileEntity instanceof DivineDishATMTileEntity) {
				BlockPos finalPos = pos;
				NetworkHooks.openGui((ServerPlayerEntity) player, (DivineDishATMTileEntity) tileEntity,
						buffer -> {
					buffer.func_179255_a(finalPos);
					PlayerEntity owner = ((DivineDishATMTileEntity) tileEntity).getOwner();
					if (owner != null) {
						buffer.writeInt(owner.func_145782_y());
					} else {
						buffer.writeInt(-1);
					}
				});
			}
			// The server consumes the click, while the client reports success.
			return ActionResultType.CONSUME;
		}
		return ActionResultType.SUCCESS;
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
		BlockPos below = pos.func_177977_b();
		BlockState below_state = worldIn.func_180495_p(below);
		// A lower half is always valid; an upper half needs this block directly beneath it.
		return state.func_177229_b(HALF) == DoubleBlockHalf.LOWER || below_state.func_203425_a(this);
	}

	public PushReaction func_149656_h(BlockState state) {
		// Pistons break the block instead of moving it.
		return PushReaction.DESTROY;
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Rotation turns FACING; mirroring converts the mirror into a rotation of that facing.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Adds both properties directly, since the base block class adds none.
		builder.func_206894_a(HALF, FACING);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		// Both halves get a tile entity, though interaction uses only the lower one.
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new DivineDishATMTileEntity();
	}

	@Override
	public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// Grey description line keyed on the registry name, shown before the parent's lines.
		tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", this.getRegistryName())).func_240699_a_(TextFormatting.GRAY));

		super.func_190948_a(stack, worldIn, tooltip, flagIn);
	}

}
