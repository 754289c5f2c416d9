// Stand-in for Minecraft 1.16.5: DoorBlock (facing, open, hinge, powered, half).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoorHingeSide;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;

/**
 * No redstone handling here; vanilla opens the door and sets POWERED when a neighbour powers it.
 */
public class DoorBlock extends Block {
	/** FACING */
	public static final DirectionProperty field_176520_a = HorizontalBlock.field_185512_D;
	/** OPEN */
	public static final BooleanProperty field_176519_b = BlockStateProperties.field_208193_t;
	/** HINGE */
	public static final EnumProperty<DoorHingeSide> field_176521_M = BlockStateProperties.field_208142_aq;
	/** POWERED */
	public static final BooleanProperty field_176522_N = BlockStateProperties.field_208194_u;
	/** HALF */
	public static final EnumProperty<DoubleBlockHalf> field_176523_O = BlockStateProperties.field_208163_P;

	protected DoorBlock(AbstractBlock.Properties builder) {
		super(builder);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176520_a, Direction.NORTH).func_206870_a(field_176519_b, false)
				.func_206870_a(field_176521_M, DoorHingeSide.LEFT).func_206870_a(field_176522_N, false).func_206870_a(field_176523_O, DoubleBlockHalf.LOWER));
	}

	/** isWooden */
	public static boolean func_235492_h_(BlockState state) {
		// Only a single material is checked here, while vanilla treats both wood and nether wood
		// doors as wooden.
		return state.func_177230_c() instanceof DoorBlock && (state.func_185904_a() == Material.field_151575_d);
	}

	/** func_242664_h: whether opening this door stays silent; the stand-in's doors always make their sound */
	protected boolean func_242664_h(BlockState state) {
		return false;
	}

	/** openDoor */
	public void func_242663_a(net.minecraft.world.World worldIn, BlockState state, net.minecraft.util.math.BlockPos pos, boolean open) {
		if (state.func_203425_a(this) && state.func_177229_b(field_176519_b) != open) {
			// Plays no sound here, unlike vanilla, which plays the open or close sound.
			worldIn.func_180501_a(pos, state.func_206870_a(field_176519_b, open), 10);
		}
	}

	/** onBlockActivated: a wooden door opens or shuts (the other half follows through its shape update); an iron one waits for redstone */
	@Override
	public net.minecraft.util.ActionResultType func_225533_a_(BlockState state, net.minecraft.world.World worldIn, net.minecraft.util.math.BlockPos pos, net.minecraft.entity.player.PlayerEntity player, net.minecraft.util.Hand handIn, net.minecraft.util.math.BlockRayTraceResult hit) {
		if (this.field_149764_J == Material.field_151573_f) {
			return net.minecraft.util.ActionResultType.PASS;
		}
		state = state.func_235896_a_(field_176519_b);
		worldIn.func_180501_a(pos, state, 10);
		worldIn.func_217378_a(player, state.func_177229_b(field_176519_b) ? 1006 : 1012, pos, 0);
		return net.minecraft.util.ActionResultType.func_233537_a_(worldIn.field_72995_K);
	}

	/** onBlockPlacedBy: the upper half goes above the lower */
	@Override
	public void func_180633_a(net.minecraft.world.World worldIn, net.minecraft.util.math.BlockPos pos, BlockState state, @javax.annotation.Nullable net.minecraft.entity.LivingEntity placer, net.minecraft.item.ItemStack stack) {
		worldIn.func_180501_a(pos.func_177984_a(), state.func_206870_a(field_176523_O, DoubleBlockHalf.UPPER), 3);
	}

	/** updatePostPlacement: a half follows its other half, and goes when that half is gone */
	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, net.minecraft.world.IWorld worldIn, net.minecraft.util.math.BlockPos currentPos, net.minecraft.util.math.BlockPos facingPos) {
		DoubleBlockHalf half = stateIn.func_177229_b(field_176523_O);
		if (facing != (half == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN)) {
			// Vanilla also removes the lower half when the block beneath can no longer hold it;
			// this stub hands every other face to the parent unchanged.
			return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
		}
		return facingState.func_203425_a(this) && facingState.func_177229_b(field_176523_O) != half ? facingState.func_206870_a(field_176523_O, half) : Blocks.field_150350_a.func_176223_P();
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176523_O, field_176520_a, field_176519_b, field_176521_M, field_176522_N);
	}
}
