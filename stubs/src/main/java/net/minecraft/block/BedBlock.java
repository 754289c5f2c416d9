// Stand-in for Minecraft 1.16.5: BedBlock (two parts, occupied flag, colour; a half goes when its other half goes; using it puts the player to sleep).
package net.minecraft.block;

import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BedPart;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class BedBlock extends HorizontalBlock implements ITileEntityProvider {
	/** PART */
	public static final EnumProperty<BedPart> field_176472_a = BlockStateProperties.field_208139_an;
	/** OCCUPIED */
	public static final BooleanProperty field_176471_b = BlockStateProperties.field_208192_s;
	private final DyeColor color;

	public BedBlock(DyeColor colorIn, AbstractBlock.Properties properties) {
		super(properties);
		this.color = colorIn;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176472_a, BedPart.FOOT).func_206870_a(field_176471_b, false));
	}

	@Override
	public ActionResultType onBlockActivated(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		return super.onBlockActivated(state, worldIn, pos, player, handIn, hit);
	}

	/** onBlockActivated: a use of the foot goes to the head; an occupied bed says so; else the player tries to sleep (the server player's trySleep sets the respawn point) and is told why not. */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		if (worldIn.field_72995_K) return ActionResultType.CONSUME;
		if (state.func_177229_b(field_176472_a) != BedPart.HEAD) {
			pos = pos.func_177972_a(state.func_177229_b(field_185512_D));
			state = worldIn.func_180495_p(pos);
			if (!state.func_203425_a(this)) return ActionResultType.CONSUME;
		}
		if (state.func_177229_b(field_176471_b)) {
			player.func_146105_b(new TranslationTextComponent("block.minecraft.bed.occupied"), true);
			return ActionResultType.SUCCESS;
		}
		player.func_213819_a(pos).ifLeft(result -> {
			if (result != null && result.func_221259_a() != null) player.func_146105_b(result.func_221259_a(), true);
		});
		return ActionResultType.SUCCESS;
	}

	@Override
	public PushReaction getPushReaction(BlockState state) {
		return super.getPushReaction(state);
	}

	@Override
	public PushReaction func_149656_h(BlockState state) {
		return PushReaction.DESTROY;
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	/** updatePostPlacement: a half stays while its other half is there (taking its occupied flag), else goes */
	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		BedPart part = stateIn.func_177229_b(field_176472_a);
		Direction toOther = part == BedPart.FOOT ? stateIn.func_177229_b(field_185512_D) : stateIn.func_177229_b(field_185512_D).func_176734_d();
		if (facing != toOther) {
			return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
		}
		return facingState.func_203425_a(this) && facingState.func_177229_b(field_176472_a) != part ? stateIn.func_206870_a(field_176471_b, facingState.func_177229_b(field_176471_b)) : Blocks.field_150350_a.func_176223_P();
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn) {
		return null;
	}

	/** doesBedWork: beds work in every stand-in world */
	public static boolean func_235330_a_(World world) {
		return true;
	}

	/** getColor */
	public DyeColor func_196352_d() {
		return this.color;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_185512_D, field_176472_a, field_176471_b);
	}
}
