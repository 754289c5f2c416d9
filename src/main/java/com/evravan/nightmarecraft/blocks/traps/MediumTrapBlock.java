/*
 * Defines a waterloggable trap block whose runtime state lives in a MediumTrapTileEntity created
 * for each placed trap. When an entity meets the block, a mob (or a player on a DEATHMATCH map) is
 * handed to the tile entity unless the trap is already activated. Right-clicking a sprung but
 * empty trap either removes it (DEATHMATCH) or clears its activation. Right-clicking an idle,
 * unarmed trap arms it with one of four arrow kinds from the player's hand. The armed kind picks
 * the client particles, and the map type also decides whether the block drops anything; state
 * changes happen only where world.field_72995_K is false.
 */
package com.evravan.nightmarecraft.blocks.traps;

import com.evravan.nightmarecraft.blocks.traps.tileentity.MediumTrapTileEntity;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.FireArrowItem;
import com.evravan.nightmarecraft.items.IceArrowItem;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MediumTrapBlock extends Block implements IWaterLoggable {

	/**
	 * Shared waterlogging flag; it is registered in func_206840_a and defaults to false in the
	 * constructor.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
	/**
	 * Flat box spanning 0 to 32 on X and Z and 0 to 5 on Y, returned by func_220053_a for every
	 * state and position.
	 */
	protected static final VoxelShape size = Block
			.func_208617_a(0.0D, 0.0D, 0.0D, 32.0D, 5.0D, 32.0D);

	public MediumTrapBlock() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_226896_b_()
				.func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185852_e));
		// Default state starts not waterlogged; func_196258_a overrides this per placement based
		// on the fluid already present.
		this.func_180632_j(
				this.field_176227_L.func_177621_b().func_206870_a(WATERLOGGED, Boolean.valueOf(false)));
	}
	
	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		// The block's look is left to its tile entity instead of a static block model.
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		// Always true, so every trap gets the MediumTrapTileEntity from createTileEntity, which
		// the casts in the other methods depend on.
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new MediumTrapTileEntity();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos,
			ISelectionContext context) {
		return size;
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos,
			ISelectionContext selectionContext) {
		// Unlike func_220053_a, this query always answers with the empty shape from
		// VoxelShapes.func_197880_a.
		return VoxelShapes.func_197880_a();
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state,
			LivingEntity placer, ItemStack stack) {
		// The cast assumes the tile entity made by createTileEntity already sits at pos.
		MediumTrapTileEntity tileEntity = (MediumTrapTileEntity) worldIn.func_175625_s(pos);
		// A freshly placed trap starts unsprung, so the first qualifying entity can trigger it.
		tileEntity.setActivated(false);
	}

	@Override
	public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
		// Mobs are always eligible; players only count on a DEATHMATCH map, so on other maps
		// players pass the trap freely.
		if (entityIn instanceof MobEntity
				|| (entityIn instanceof PlayerEntity && Helpers.getMapType(worldIn) == MapType.DEATHMATCH)) {
			MediumTrapTileEntity tileEntity = (MediumTrapTileEntity) worldIn.func_175625_s(pos);

			if (!worldIn.field_72995_K) {
				// Once activated, further entities are ignored, which keeps a single trapped
				// entity per activation.
				if (tileEntity.isActivated()) {
					return;
				}

				// Safe cast, since both MobEntity and PlayerEntity extend LivingEntity.
				LivingEntity entity = (LivingEntity) entityIn;

				tileEntity.setEntityTrapped(entity);
			}
		}
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos,
			PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		// Client calls skip this block and fall through to PASS.
		if (!world.field_72995_K) {
			MediumTrapTileEntity tileEntity = (MediumTrapTileEntity) world.func_175625_s(pos);

			// A trap that has fired and holds nobody can be cleared; on DEATHMATCH it is removed
			// via func_175655_b with false instead of being reset.
			if (!tileEntity.hasTrappedEntity() && tileEntity.isActivated()) {
				if (Helpers.getMapType(world) == MapType.DEATHMATCH) {
					world.func_175655_b(pos, false);
				} else {
					System.out.println("Block Trap Deactivated");
					tileEntity.setActivated(false);
					world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(),
							tileEntity.func_195044_w(), 2);
				}

				return ActionResultType.SUCCESS;
			} else if (!tileEntity.isActivated() && !tileEntity.isIceArrowEquip()
					&& !tileEntity.isFireArrowEquip() && !tileEntity.isSmallBombArrowEquip()
					&& !tileEntity.isMegaBombArrowEquip()) {
				ItemStack itemStack = player.func_184586_b(handIn);

				// Each branch below follows the same order: set the flag, push a block update to
				// clients, take one from the held stack unless the player's field_75098_d ability
				// is set, then send a chat message.
				if (itemStack.func_77973_b() instanceof IceArrowItem && !tileEntity.isFireArrowEquip()
						&& !tileEntity.isSmallBombArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
					tileEntity.setIceArrowEquip(true);
					world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(),
							tileEntity.func_195044_w(), 1);
					
					if (!player.field_71075_bZ.field_75098_d) {
						itemStack.func_190918_g(1);
					}

					player.func_145747_a(new StringTextComponent("Medium Trap equip with Ice Arrow"), player.func_110124_au());

					return ActionResultType.SUCCESS;
				} else if (itemStack.func_77973_b() instanceof FireArrowItem && !tileEntity.isIceArrowEquip()
						&& !tileEntity.isSmallBombArrowEquip() && !tileEntity.isMegaBombArrowEquip()) {
					tileEntity.setFireArrowEquip(true);
					world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(),
							tileEntity.func_195044_w(), 1);
					
					if (!player.field_71075_bZ.field_75098_d) {
						itemStack.func_190918_g(1);
					}

					player.func_145747_a(
							new StringTextComponent("Medium Trap equip with Fire Arrow"), player.func_110124_au());

					return ActionResultType.SUCCESS;
				} else if (itemStack.func_77973_b() == ModItems.BOMB_ARROW.get()
						&& !tileEntity.isIceArrowEquip() && !tileEntity.isFireArrowEquip()
						&& !tileEntity.isMegaBombArrowEquip()) {
					tileEntity.setSmallBombArrowEquip(true);
					world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(),
							tileEntity.func_195044_w(), 1);
					
					if (!player.field_71075_bZ.field_75098_d) {
						itemStack.func_190918_g(1);
					}

					player.func_145747_a(new StringTextComponent("Medium Trap equip with Small Bomb Arrow"), player.func_110124_au());

					return ActionResultType.SUCCESS;
				} else if (itemStack.func_77973_b() == ModItems.MEGA_BOMB_ARROW.get()
						&& !tileEntity.isIceArrowEquip() && !tileEntity.isFireArrowEquip()
						&& !tileEntity.isSmallBombArrowEquip()) {
					tileEntity.setMegaBombArrowEquip(true);
					world.func_184138_a(tileEntity.func_174877_v(), tileEntity.func_195044_w(),
							tileEntity.func_195044_w(), 1);
					
					if (!player.field_71075_bZ.field_75098_d) {
						itemStack.func_190918_g(1);
					}
					
					player.func_145747_a(new StringTextComponent("Medium Trap equip with Mega Bomb Arrow"), player.func_110124_au());

					return ActionResultType.SUCCESS;
				}
			}
		}

		return ActionResultType.PASS;
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
		// No solid or liquid block may sit beside the trap
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			// Only the four horizontal neighbours are checked; diagonal and vertical blocks do not
			// matter here.
			BlockState blockstate = worldIn.func_180495_p(pos.func_177972_a(direction));
			if (blockstate.func_185904_a().func_76220_a()
					|| worldIn.func_180495_p(pos.func_177972_a(direction)).func_185904_a().func_76224_d()) {
				return false;
			}
		}

		// The block below must pass func_220055_a on its upward face, and the block above must not
		// be a liquid.
		return func_220055_a(worldIn, pos.func_177977_b(), Direction.UP)
				&& !worldIn.func_180495_p(pos.func_177984_a()).func_185904_a().func_76224_d();
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		// Client-only effect. Only the first equipped flag in the order ice, fire, small bomb,
		// mega bomb produces particles.
		MediumTrapTileEntity tileEntity = (MediumTrapTileEntity) worldIn.func_175625_s(pos);

		if (tileEntity.isIceArrowEquip()) {
			float f1 = (float) pos.func_177958_n() + 0.5F;
			float f2 = (float) pos.func_177956_o() + 1.1F;
			float f3 = (float) pos.func_177952_p() + 0.5F;
			// f4 falls in [-0.3, 0.3) and f5 in (-0.3, 0.3], jittering around the block centre.
			// For example, with pos x=10 and both draws at 0.5, f4 and f5 are 0, so the particle
			// sits at x=10.5.
			float f4 = rand.nextFloat() * 0.6F - 0.3F;
			float f5 = rand.nextFloat() * -0.6F - -0.3F;

			worldIn.func_195594_a(ParticleTypes.field_197613_f, (double) (f1 + f4), (double) f2, (double) f3 + f5,
					0.0D, 0.0D, 0.0D);
		} else if (tileEntity.isFireArrowEquip()) {
			float f1 = (float) pos.func_177958_n() + 0.5F;
			// Fire particles start higher (2.4 above the block origin) than ice (1.1) or bombs
			// (1.8), and they carry a 0.3 upward speed.
			float f2 = (float) pos.func_177956_o() + 2.4F;
			float f3 = (float) pos.func_177952_p() + 0.5F;
			float f4 = rand.nextFloat() * 0.6F - 0.3F;
			float f5 = rand.nextFloat() * -0.6F - -0.3F;

			worldIn.func_195594_a(ParticleTypes.field_197631_x, (double) (f1 + f4), (double) f2, (double) f3 + f5,
					0.0D, 0.3D, 0.0D);
		} else if (tileEntity.isSmallBombArrowEquip()) {
			float f1 = (float) pos.func_177958_n() + 0.5F;
			float f2 = (float) pos.func_177956_o() + 1.8F;
			float f3 = (float) pos.func_177952_p() + 0.5F;
			float f4 = rand.nextFloat() * 0.6F - 0.3F;
			float f5 = rand.nextFloat() * -0.6F - -0.3F;

			worldIn.func_195594_a(ParticleTypes.field_197601_L, (double) (f1 + f4), (double) f2, (double) f3 + f5,
					0.0D, 0.4D, 0.0D);
		} else if (tileEntity.isMegaBombArrowEquip()) {
			float f1 = (float) pos.func_177958_n() + 0.5F;
			float f2 = (float) pos.func_177956_o() + 1.8F;
			float f3 = (float) pos.func_177952_p() + 0.5F;
			float f4 = rand.nextFloat() * 0.6F - 0.3F;
			float f5 = rand.nextFloat() * -0.6F - -0.3F;

			// The mega bomb emits the same particle as the small bomb, plus a second particle type
			// at the same point.
			worldIn.func_195594_a(ParticleTypes.field_197601_L, (double) (f1 + f4), (double) f2, (double) f3 + f5,
					0.0D, 0.4D, 0.0D);
			worldIn.func_195594_a(ParticleTypes.field_197629_v, (double) (f1 + f4), (double) f2, (double) f3 + f5,
					0.0D, 0.4D, 0.0D);
		}
	}

	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		// Traps on a DEATHMATCH map drop nothing; elsewhere the default loot applies.
		return Helpers.getMapType(builder.func_216018_a()) == MapType.DEATHMATCH ? Collections.emptyList() : super.func_220076_a(state, builder);
	}

	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState,
			IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		// A waterlogged trap passes its position and Fluids.field_204546_a, with that fluid's
		// func_205569_a value, to the world's func_205219_F_ object on every neighbour change.
		if (stateIn.func_177229_b(WATERLOGGED)) {
			worldIn.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a,
					Fluids.field_204546_a.func_205569_a(worldIn));
		}

		// The trap turns into the default state of Blocks.field_150350_a only when the changed
		// neighbour is below it and func_196955_c no longer holds; other changes defer to the
		// parent.
		return facing == Direction.DOWN && !stateIn.func_196955_c(worldIn, currentPos)
				? Blocks.field_150350_a.func_176223_P()
				: super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		FluidState ifluidstate = context.func_195991_k().func_204610_c(context.func_195995_a());
		// The trap starts waterlogged only when the fluid at the placement position is exactly
		// Fluids.field_204546_a.
		return this.func_176223_P().func_206870_a(WATERLOGGED,
				Boolean.valueOf(ifluidstate.func_206886_c() == Fluids.field_204546_a));
	}

	@Override
	public FluidState func_204507_t(BlockState state) {
		// A waterlogged trap reports that fluid's func_207204_a(false) state instead of the
		// parent's.
		return state.func_177229_b(WATERLOGGED).booleanValue() ? Fluids.field_204546_a.func_207204_a(false)
				: super.func_204507_t(state);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Without this registration, the WATERLOGGED lookups in the constructor and the other
		// methods would have no property to read or set.
		builder.func_206894_a(WATERLOGGED);
	}
}
