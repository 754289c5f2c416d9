/*
 * A two-block bed that is a thin mattress: only the foot half carries a MattressTileEntity.
 * Placing the foot writes the head one block ahead and marks the foot's tile entity as placed. A
 * right click is redirected to the head and then takes one of three paths. If the bed-works check
 * fails, both halves are removed and an explosion follows. If the bed is occupied, a sleeping
 * villager is woken. Otherwise trySleep runs the Forge sleep event and resets the player's sleep
 * timer through reflection. Neighbour updates keep both halves linked and turn a half to air once
 * its partner is gone.
 */
package com.evravan.nightmarecraft.blocks.bed;

import com.evravan.nightmarecraft.blocks.bed.tileentity.MattressTileEntity;
import com.mojang.datafixers.util.Either;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BedBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BedPart;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.stats.Stats;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Unit;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.ExplosionContext;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public class MattressBlock extends BedBlock {

	/**
	 * The same part property the vanilla bed uses, so both halves are told apart by FOOT and HEAD.
	 */
	public static final EnumProperty<BedPart> PART_ENUM_PROPERTY = BlockStateProperties.field_208139_an;
	/**
	 * A slab three pixels thick (3 to 6) raised three pixels off the floor, used for both halves.
	 */
	protected static final VoxelShape MATTRESS_BASE_SHAPE = Block.func_208617_a(0.0D, 3.0D, 0.0D, 16.0D, 6.0D, 16.0D);

	/**
	 * Looked up once by reflection when the class loads; trySleep writes 0 to this field on the
	 * player.
	 */
	private static final Field sleepTimer = ObfuscationReflectionHelper.findField(PlayerEntity.class, "field_71076_b");

	public MattressBlock() {
		super(DyeColor.WHITE, AbstractBlock.Properties.func_200949_a(Material.field_151580_n, MaterialColor.field_151666_j).func_200943_b(0.3F).func_200947_a(SoundType.field_185854_g));
		// Both halves start as FOOT and unoccupied; placement then writes the HEAD state itself.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(PART_ENUM_PROPERTY, BedPart.FOOT).func_206870_a(field_176471_b, false));
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		// Only the foot gets a tile entity; the head returns null, so any code that reads the tile
		// entity must look at the foot half.
		return state.func_177229_b(PART_ENUM_PROPERTY) == BedPart.HEAD ? null : new MattressTileEntity();
	}

	/**
	 * Places the head half and marks the foot's tile entity as placed
	 */
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		if (!worldIn.field_72995_K) {
			// The head sits one step from the foot in the facing direction.
			BlockPos blockpos = pos.func_177972_a(state.func_177229_b(field_185512_D));
			// Flag 3 both notifies neighbours and sends the change to clients.
			worldIn.func_180501_a(blockpos, state.func_206870_a(PART_ENUM_PROPERTY, BedPart.HEAD), 3);
			worldIn.func_230547_a_(pos, Blocks.field_150350_a);
			// Neighbours of the foot are then notified, and the foot's own state updates its
			// surroundings.
			state.func_235734_a_(worldIn, pos, 3);

			TileEntity tileEntity = worldIn.func_175625_s(pos);
			if (tileEntity instanceof MattressTileEntity) {
				MattressTileEntity mattressTileEntity = (MattressTileEntity)tileEntity;
				mattressTileEntity.setPlaced(true);
				// A block update with the state unchanged, so that clients receive the placed flag
				// just set on the tile entity.
				mattressTileEntity.func_145831_w().func_184138_a(mattressTileEntity.func_174877_v(), mattressTileEntity.func_195044_w(), mattressTileEntity.func_195044_w(), 2);
			}
		}
	}

	/**
	 * Checks if this block can be placed exactly at the given position.
	 */
	@Override
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
		// Needs only a solid top face on the block below this position; the head's position is not
		// checked here.
		return Block.func_220055_a(worldIn, pos.func_177977_b(), Direction.UP);
	}

	/**
	 * Called when the block is right clicked by a player.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		if (worldIn.field_72995_K) {
			return ActionResultType.CONSUME;
		}
		else {
			// A click on the foot is moved to the head; if the head is no longer this block, the
			// click is used up and nothing else happens.
			if (state.func_177229_b(PART_ENUM_PROPERTY) != BedPart.HEAD) {
				pos = pos.func_177972_a(state.func_177229_b(field_185512_D));
				state = worldIn.func_180495_p(pos);
				if (!state.func_203425_a(this)) {
					return ActionResultType.CONSUME;
				}
			}

			// When beds do not work in this world, both halves are removed and a power-5 explosion
			// with fire goes off at the centre of the head.
			if (!func_235330_a_(worldIn)) {
				worldIn.func_217377_a(pos, false);
				// From the head, the foot lies one step opposite the facing direction.
				BlockPos blockPos = pos.func_177972_a(state.func_177229_b(field_185512_D).func_176734_d());
				if (worldIn.func_180495_p(blockPos).func_203425_a(this)) {
					worldIn.func_217377_a(blockPos, false);
				}

				worldIn.func_230546_a_((Entity)null, DamageSource.func_233546_a_(), (ExplosionContext)null, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 5.0F, true, Explosion.Mode.DESTROY);
				return ActionResultType.SUCCESS;
			}
			// When the bed is occupied, a sleeping villager on the head block is woken; the
			// occupied message is shown only when there is none.
			if (state.func_177229_b(field_176471_b)) {
				if (!this.tryWakeUpVillager(worldIn, pos)) {
					player.func_146105_b(new TranslationTextComponent("block.minecraft.bed.occupied"), true);
				}

				return ActionResultType.SUCCESS;
			}
			else {
				// Only a failure result sends a message to the player; a null failure or a
				// successful sleep sends nothing.
				trySleep((ServerPlayerEntity)player, pos).ifLeft((result) -> {
					if (result != null) {
						player.func_146105_b(result.func_221259_a(), true);
					}
				});
				return ActionResultType.SUCCESS;
			}
		}
	}

	/**
	 * Puts the player to sleep at the given position unless a sleep event blocks it
	 */
	public static Either<PlayerEntity.SleepResult, Unit> trySleep(ServerPlayerEntity player, BlockPos at) {
		// A non-null result from the Forge event blocks sleep and is returned unchanged; null
		// means sleep goes ahead.
		PlayerEntity.SleepResult ret = ForgeEventFactory.onPlayerSleepInBed(player, Optional.of(at));
		if (ret != null)
			return Either.left(ret);

		player.func_213342_e(at);

		try {
			// Runs after sleep has started; if the write throws an access exception, it is ignored
			// and the timer keeps its old value.
			sleepTimer.setInt(player, 0);
		} catch (IllegalAccessException e){}

		// Records the sleep statistic and the slept-in-bed trigger, then has the server world
		// recheck its sleeping players.
		player.func_195066_a(Stats.field_188064_ad);
		CriteriaTriggers.field_192136_p.func_192215_a(player);
		((ServerWorld)player.field_70170_p).func_72854_c();

		return Either.right(Unit.INSTANCE);
	}

	private boolean tryWakeUpVillager(World world, BlockPos pos) {
		// Takes only villagers that are asleep inside the one-block box at pos; the first in the
		// list is woken, and an empty list gives false.
		List<VillagerEntity> list = world.func_175647_a(VillagerEntity.class, new AxisAlignedBB(pos), LivingEntity::func_70608_bn);
		if (list.isEmpty()) {
			return false;
		}
		else {
			list.get(0).func_213366_dy();
			return true;
		}
	}

	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		// An update from the partner's side keeps this half only if the partner is still this
		// block and the other part, copying its occupied flag; otherwise this half becomes air, so
		// breaking one half removes both.
		if (facing == getDirectionToOther(stateIn.func_177229_b(PART_ENUM_PROPERTY), stateIn.func_177229_b(field_185512_D))) {
			return facingState.func_203425_a(this) && facingState.func_177229_b(PART_ENUM_PROPERTY) != stateIn.func_177229_b(PART_ENUM_PROPERTY) ? stateIn.func_206870_a(field_176471_b, facingState.func_177229_b(field_176471_b)) : Blocks.field_150350_a.func_176223_P();
		}
		else {
			return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
		}
	}

	private static Direction getDirectionToOther(BedPart part, Direction direction) {
		// From the foot the partner lies in the facing direction, and from the head it lies
		// opposite; for example, a foot facing east has its head to the east.
		return part == BedPart.FOOT ? direction : direction.func_176734_d();
	}

	/**
	 * The thin mattress shape, used for both halves
	 */
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return MATTRESS_BASE_SHAPE;
	}
	/**
     * Direction from this half towards the other half of the mattress.
     */
    public static Direction getFootDirection(BlockState state) {
    	Direction direction = state.func_177229_b(field_185512_D);
        // Gives the same answer as getDirectionToOther: from either half it points toward the
        // other half, despite the name.
        return state.func_177229_b(PART_ENUM_PROPERTY) == BedPart.HEAD ? direction.func_176734_d() : direction;
    }
	/**
	 * Fill the block state with the properties supported by this block
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// The full set of three properties is declared here without calling the parent.
		builder.func_206894_a(field_185512_D, PART_ENUM_PROPERTY, field_176471_b);
	}

	/**
	 * Client side function. Random seed for the block model, taken from the head position
	 * so both halves share it
	 *
	 * @param state State of this block
	 * @param pos Position this block is at
	 * @return The seed for this position
	 */
	@OnlyIn(Dist.CLIENT)
	public long func_209900_a(BlockState state, BlockPos pos) {
		// The foot steps one block along its facing to reach the head, and the head steps 0. For
		// example, a foot at (0, 64, 0) facing south and its head at (0, 64, 1) both use x 0 and z
		// 1, so both halves get the same seed.
		BlockPos blockpos = pos.func_177967_a(state.func_177229_b(field_185512_D), state.func_177229_b(PART_ENUM_PROPERTY) == BedPart.HEAD ? 0 : 1);
		return MathHelper.func_180187_c(blockpos.func_177958_n(), pos.func_177956_o(), blockpos.func_177952_p());
	}
}
