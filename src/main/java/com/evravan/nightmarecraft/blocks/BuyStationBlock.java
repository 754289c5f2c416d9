/*
 * Defines a chest-based buy station that fills three stacked positions, each tagged by PART, with
 * the tile entity held only in the bottom one. Placement first checks that the two spaces above
 * are free and within build height, and onBlockPlacedBy then fills them. Breaking any part clears
 * all three through removeAllParts, and drops are spawned once in onBlockHarvested rather than
 * through the normal harvest step. Right-clicking on the server sends a guide book to a player the
 * first time, opens the bottom part's container on later clicks, and always sets the player's
 * respawn point.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.PacketOpenBookScreen;
import com.evravan.nightmarecraft.nmc_za.NMCZATileEntityTypes;
import com.evravan.nightmarecraft.tileentities.BuyStationTileEntity;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.TripleBlockPart;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ChestBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * A three block tall station. The bottom part holds the tile entity; the middle
 * and top parts are placed above it.
 */
public class BuyStationBlock extends ChestBlock {

	/**
	 * Top part's shape in sixteenths: full width and depth, but only the lower half of the height
	 * (0 to 8).
	 */
	protected static final VoxelShape SHAPE_TOP = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);

	/**
	 * Tells which of the three stacked positions a state occupies; BOTTOM is the default and the
	 * only part that owns a tile entity.
	 */
	public static final EnumProperty<TripleBlockPart> PART = EnumProperty.func_177709_a("buy_station_part", TripleBlockPart.class);

    /**
     * Tier given at construction; every tile entity this block creates receives it.
     */
    private final int tier;

	public BuyStationBlock(int tier) {
		// Light level 12 for every state and not solid; the supplier hands the BUY_STATION tile
		// entity type to the chest parent.
		super(AbstractBlock.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151668_h)
				.func_200947_a(SoundType.field_185852_e).func_235838_a_(state -> 12).func_226896_b_(),
            () -> NMCZATileEntityTypes.BUY_STATION);
		// Every state starts as BOTTOM, so the state made at placement is the tile-entity part.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(PART, TripleBlockPart.BOTTOM));
        this.tier = tier;
	}

	@Override
	public void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// The chest parent's properties come first, so every state carries them as well as PART.
		super.func_206840_a(builder);
		builder.func_206894_a(PART);
	}

	@Override
	public FluidState func_204507_t(BlockState state) {
		// Reports no fluid for every state, whatever the inherited waterlogged value holds.
		return Fluids.field_204541_a.func_207188_f();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// The top part is a half-height slab; the middle and bottom parts are full cubes.
		if (state.func_177229_b(PART) == TripleBlockPart.TOP) {
			return SHAPE_TOP;
		}
		return VoxelShapes.func_197868_b();
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
		// Only the bottom part needs a solid block beneath it; the middle and top parts are
		// checked only against the parent's rule.
		if (state.func_177229_b(PART) == TripleBlockPart.BOTTOM) {
			BlockState belowState = worldIn.func_180495_p(pos.func_177977_b());
			return belowState.func_200132_m() && super.func_196260_a(state, worldIn, pos);
		} else {
			return super.func_196260_a(state, worldIn, pos);
		}
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		World world = context.func_195991_k();
		BlockPos placePos = context.func_195995_a();
		// Top part goes two above the clicked spot. Example: placing at y=64 puts the middle at 65
		// and the top at 66, and 66 must be inside the build limit.
		BlockPos topPos = placePos.func_177984_a().func_177984_a();
		if (World.func_189509_E(topPos)
				|| !world.func_180495_p(placePos.func_177984_a()).func_196953_a(context)
				|| !world.func_180495_p(topPos).func_196953_a(context)) {
			// Null cancels placement when the top would be out of height or either upper space
			// cannot be replaced.
			return null;
		}
		// Faces the station toward the player by taking the opposite of their horizontal facing;
		// PART stays BOTTOM from the default state.
		return this.func_176223_P().func_206870_a(field_176459_a, context.func_195992_f().func_176734_d());
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		// Only the bottom part gets a BuyStationTileEntity, so code that starts from the middle or
		// top must move down first, as the activation code does.
		return state.func_177229_b(PART) == TripleBlockPart.BOTTOM;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		// Passes this block's tier, so stations of every tier share one tile entity class.
		return new BuyStationTileEntity(tier, world);
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		// Fills the two spaces checked at placement, the middle with update flag 2 and the top
		// with 3; both take the default state with only PART changed.
		worldIn.func_180501_a(pos.func_177984_a(), this.func_176223_P().func_206870_a(PART, TripleBlockPart.MIDDLE), 2);
		worldIn.func_180501_a(pos.func_177984_a().func_177984_a(), this.func_176223_P().func_206870_a(PART, TripleBlockPart.TOP), 3);
	}

	@Override
	public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
		// Server side only. A creative break removes the whole stack with no drops. Otherwise
		// drops are spawned once using the player's main-hand item and the whole stack is removed.
		if (!worldIn.field_72995_K) {
			if (player.func_184812_l_()) {
				removeAllParts(worldIn, pos, state, player);
			} else {
				// Drops come from the broken part's state, with no tile entity and the main-hand
				// item, before every part is cleared.
				func_220054_a(state, worldIn, pos, null, player, player.func_184614_ca());
				removeAllParts(worldIn, pos, state, player);
			}
		}
		super.func_176208_a(worldIn, pos, state, player);
	}

	@Override
	public void func_180657_a(World worldIn, PlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity te, ItemStack stack) {
		// The parent gets air in place of the real state, so its harvest step spawns nothing and
		// the drops made in onBlockHarvested are the only ones.
		super.func_180657_a(worldIn, player, pos, Blocks.field_150350_a.func_176223_P(), te, stack);
	}

	/**
	 * Clears the other parts around pos with flag 35, then clears the bottom only if it is still
	 * this block's BOTTOM, playing world event 2001 with its state id. Example: breaking the TOP
	 * at y=66 clears 65 and checks 64; breaking the BOTTOM at 64 clears 65 and 66 and then 64
	 * itself. A broken middle or top part is removed by the normal break.
	 */
	protected static void removeAllParts(World world, BlockPos pos, BlockState state, PlayerEntity player) {
		TripleBlockPart part = state.func_177229_b(PART);
		BlockPos bottomPos = pos;
		if (part == TripleBlockPart.TOP) {
			world.func_180501_a(pos.func_177977_b(), Blocks.field_150350_a.func_176223_P(), 35);
			bottomPos = pos.func_177977_b().func_177977_b();
		} else if (part == TripleBlockPart.MIDDLE) {
			world.func_180501_a(pos.func_177984_a(), Blocks.field_150350_a.func_176223_P(), 35);
			bottomPos = pos.func_177977_b();
		} else {
			world.func_180501_a(pos.func_177984_a(), Blocks.field_150350_a.func_176223_P(), 35);
			world.func_180501_a(pos.func_177984_a().func_177984_a(), Blocks.field_150350_a.func_176223_P(), 35);
		}
		BlockState bottomState = world.func_180495_p(bottomPos);
		if (bottomState.func_177230_c() == state.func_177230_c() && bottomState.func_177229_b(PART) == TripleBlockPart.BOTTOM) {
			world.func_180501_a(bottomPos, Blocks.field_150350_a.func_176223_P(), 35);
			world.func_217378_a(player, 2001, bottomPos, Block.func_196246_j(bottomState));
		}
	}

	@Override
	public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		// Removes the tile entity when the block changes or the new state needs none, so it
		// survives state changes of this same block.
		if (state.hasTileEntity() && (!state.func_203425_a(newState.func_177230_c()) || !newState.hasTileEntity())) {
			worldIn.func_175713_t(pos);
		}
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		if (!world.field_72995_K) {
			// The cast holds because this branch runs only on the server.
			ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
			// Right-clicking on the buy station first time shows the book interface, right click again opens regular trading window.
			// This is to help new players know they can trade with it.
			if (!serverPlayer.func_184216_O().contains("buy_station_used")) {
				// Show book screen to help newer players about the buy station functionality
				PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
						new PacketOpenBookScreen(makeBook()));
                // The tag is stored on the player, so the book shows once per player, not once per
                // station.
                serverPlayer.func_184211_a("buy_station_used");
			} else {
				// Walks down until a state is no longer a middle or top part. Example: clicking
				// the TOP at y=66 with the bottom at y=64 checks 65 and stops at 64, where the
				// tile entity lives.
				BlockState stateAtPos = world.func_180495_p(pos);
				while (stateAtPos.func_235901_b_(PART)
						&& stateAtPos.func_177229_b(PART) != TripleBlockPart.BOTTOM) {
					pos = pos.func_177977_b();
					stateAtPos = world.func_180495_p(pos);
				}
                TileEntity te = world.func_175625_s(pos);
                // Nothing opens unless the tile entity found there provides a container.
                if (te instanceof INamedContainerProvider) {
                    NetworkHooks.openGui((ServerPlayerEntity) player, (INamedContainerProvider) te, pos);
                }
			}
			// Using the station also sets the player's respawn point here.
			serverPlayer.func_242111_a(world.func_234923_W_(), player.func_233580_cy_(), player.field_70177_z, true, true);
			return ActionResultType.SUCCESS;
		}
		// The client side falls through to the chest parent's handling.
		return super.func_225533_a_(state, world, pos, player, handIn, hit);
	}

	private ItemStack makeBook() {
		// Guide content handed to the client on first use; the strings go to
		// Helpers.createWrittenBook in the order shown.
		return Helpers.createWrittenBook("Buy Station", "NightmareCraft",
				"Welcome to your Buy Station!\n\nHere you have a selection of items that can help you in your adventure forward.\n\nAll the items cost coins (good that you killed all those monsters, right?).",
				"Hover over the items to see their price and details.\n\nHold Shift and click on the items to buy them!\n\nMake sure you have enough coins to do so.",
				"Your inventory seems too full?\n\nNo worries, we can buy some of the items you don't need anymore.\n\nHover over the items in your inventory to see their selling price. Shift Click the items to sell them.",
				"Beware: items sold cannot be bought back.\n\nHappy hunting!\n\n~ Your trusty Buy Station");
	}

    public int getTier() {
        return tier;
    }

}
