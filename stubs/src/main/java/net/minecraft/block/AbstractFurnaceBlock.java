// Stand-in for Minecraft 1.16.5: AbstractFurnaceBlock (facing and lit; opens its tile entity's menu).
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public abstract class AbstractFurnaceBlock extends ContainerBlock {
	/** FACING */
	public static final DirectionProperty field_220090_a = HorizontalBlock.field_185512_D;
	/** LIT */
	public static final BooleanProperty field_220091_b = BlockStateProperties.field_208190_q;

	protected AbstractFurnaceBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_220090_a, Direction.NORTH).func_206870_a(field_220091_b, false));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		if (worldIn.field_72995_K) {
			return ActionResultType.SUCCESS;
		}
		this.func_220089_a(worldIn, pos, player);
		return ActionResultType.CONSUME;
	}

	/** interactWith: opens the furnace menu */
	protected abstract void func_220089_a(World worldIn, BlockPos pos, PlayerEntity player);

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		return this.func_176223_P().func_206870_a(field_220090_a, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.MODEL;
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(field_220090_a, rot.func_185831_a(state.func_177229_b(field_220090_a)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(field_220090_a)));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_220090_a, field_220091_b);
	}
}
