// Stand-in for Minecraft 1.16.5: ChestBlock (facing, chest type and waterlogged; its tile entity holds the items; use opens it).
package net.minecraft.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import it.unimi.dsi.fastutil.floats.Float2FloatFunction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.ChestType;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.IChestLid;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMerger;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ChestBlock extends ContainerBlock implements IWaterLoggable {
	/** FACING */
	public static final DirectionProperty field_176459_a = HorizontalBlock.field_185512_D;
	/** TYPE */
	public static final EnumProperty<ChestType> field_204511_c = BlockStateProperties.field_208140_ao;
	/** WATERLOGGED */
	public static final BooleanProperty field_204512_b = BlockStateProperties.field_208198_y;
	/** tileEntityType */
	protected final Supplier<TileEntityType<? extends ChestTileEntity>> field_220157_a;

	public ChestBlock(AbstractBlock.Properties builder, Supplier<TileEntityType<? extends ChestTileEntity>> tileEntityTypeIn) {
		super(builder);
		this.field_220157_a = tileEntityTypeIn;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176459_a, Direction.NORTH).func_206870_a(field_204511_c, ChestType.SINGLE).func_206870_a(field_204512_b, false));
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	/**
	 * Only the facing is set here; vanilla also joins a neighbouring chest into a double chest
	 * through TYPE and sets WATERLOGGED from the fluid at the spot.
	 */
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		return this.func_176223_P().func_206870_a(field_176459_a, context.func_195992_f().func_176734_d());
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn) {
		return this.field_220157_a.get().func_200968_a();
	}

	/** onBlockActivated: on the server the chest's container opens for the player. */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		if (worldIn.field_72995_K) return ActionResultType.SUCCESS;
		TileEntity te = worldIn.func_175625_s(pos);
		// Opens only this block's own tile entity; vanilla opens the combined container of a
		// double chest and records the opening in the player's statistics.
		if (te instanceof INamedContainerProvider) player.func_213829_a((INamedContainerProvider) te);
		return ActionResultType.CONSUME;
	}

	/** getChestInventory: the chest's tile entity (single chests only in the stand-in) */
	@Nullable
	public static IInventory func_226916_a_(ChestBlock chest, BlockState state, World world, BlockPos pos, boolean override) {
		TileEntity te = world.func_175625_s(pos);
		return te instanceof IInventory ? (IInventory) te : null;
	}

	/** getLidRotationCallback */
	public static TileEntityMerger.ICallback<ChestTileEntity, Float2FloatFunction> func_226917_a_(final IChestLid lid) {
		return new TileEntityMerger.ICallback<ChestTileEntity, Float2FloatFunction>() {
			public Float2FloatFunction func_225539_a_(ChestTileEntity first, ChestTileEntity second) {
				return (partialTicks) -> Math.max(first.func_195480_a(partialTicks), second.func_195480_a(partialTicks));
			}

			public Float2FloatFunction func_225538_a_(ChestTileEntity single) {
				return single::func_195480_a;
			}

			public Float2FloatFunction func_225537_b_() {
				return lid::func_195480_a;
			}
		};
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176459_a, field_204511_c, field_204512_b);
	}
}
