/*
 * A detonator-triggered bomb whose block entity animates it opening once a detonator is bound to
 * it. Binding sets BOUND and, on the client, starts the block entity's open animation. getShape
 * then reads that block entity's offset to raise the outline in step with the animation. explode
 * splits by side: the client draws particles around the bomb, while the server removes the block
 * and sets off a large block-destroying explosion in its place.
 */
package com.evravan.nightmarecraft.blocks.bombs;

import com.evravan.nightmarecraft.tileentities.NeutronBombTile;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class NeutronBomb extends ExplosiveBlock {

	/**
	 * BOUND is false until a detonator binds; it selects between the fixed closed outline and the
	 * animated one.
	 */
	public static final BooleanProperty BOUND = BooleanProperty.func_177716_a("bound");

	public NeutronBomb(AbstractBlock.Properties properties) {
		super(properties);
		triggeredByDetonator = true;
		func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BOUND, false));
	}

	@Override
	public void explode(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter) {
		// On the client only particles appear: one at 5 and one at 15 blocks from the bomb along
		// each of the four horizontal directions, all at the bomb's height.
		if (world.field_72995_K) {
			world.func_195594_a(ParticleTypes.field_197626_s, pos.func_177958_n() + 5, pos.func_177956_o(), pos.func_177952_p(), 1, 0, 0);
			world.func_195594_a(ParticleTypes.field_197626_s, pos.func_177958_n() - 5, pos.func_177956_o(), pos.func_177952_p(), 1, 0, 0);
			world.func_195594_a(ParticleTypes.field_197626_s, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() + 5, 1, 0, 0);
			world.func_195594_a(ParticleTypes.field_197626_s, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 5, 1, 0, 0);
			
			world.func_195594_a(ParticleTypes.field_197626_s, pos.func_177958_n() + 15, pos.func_177956_o(), pos.func_177952_p(), 1, 0, 0);
			world.func_195594_a(ParticleTypes.field_197626_s, pos.func_177958_n() - 15, pos.func_177956_o(), pos.func_177952_p(), 1, 0, 0);
			world.func_195594_a(ParticleTypes.field_197626_s, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() + 15, 1, 0, 0);
			world.func_195594_a(ParticleTypes.field_197626_s, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() - 15, 1, 0, 0);
		} else {
			// The bomb block is removed before the explosion is created, so the blast begins at an
			// empty position.
			world.func_217377_a(pos, false);
			// The explosion has strength 40, DESTROY mode and no exploder entity; the sound is
			// played afterwards as a separate call.
			world.func_217385_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 40F, Explosion.Mode.DESTROY);

			world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 1.0F, Helpers.getRandomPitch());
		}
	}

	@Override
	public void onDetonatorBind(World world, BlockPos pos) {
		// The open animation is started only on the client; the state change below runs on
		// whichever side calls this.
		if (world.func_201670_d()) {
			TileEntity te = world.func_175625_s(pos);
			if (te instanceof NeutronBombTile) {
				((NeutronBombTile) te).triggerOpen();
			}
		}

		// update blockstate
		world.func_175656_a(pos, func_176223_P().func_206870_a(BOUND, true));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(BOUND);
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		// The block is drawn by its block entity's renderer rather than by a static block model.
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		// Every state gets a new NeutronBombTile, which both the bind animation and getShape look
		// up.
		return new NeutronBombTile();
	}

	/**
	 * This is the outline of the raised bomb: the closed model lifted by exactly 5 pixels, so the
	 * tall middle cuboid's bottom moves from 0 to 5.
	 */
	VoxelShape SHAPE_OPEN = Stream.of(
			Block.func_208617_a(8, 6, 6, 10, 10, 10),
			Block.func_208617_a(8.25, 9.25, 7.5, 10.25, 10.25, 8.5),
			Block.func_208617_a(8.25, 8, 9.25, 10.25, 9, 10.25),
			Block.func_208617_a(8.25, 9.75, 7.5, 10.25, 10.75, 8.5),
			Block.func_208617_a(8.25, 8, 5.75, 10.25, 9, 6.75),
			Block.func_208617_a(6, 6, 6, 8, 10, 10),
			Block.func_208617_a(5.75, 9.25, 7.5, 7.75, 10.25, 8.5),
			Block.func_208617_a(5.75, 8, 9.25, 7.75, 9, 10.25),
			Block.func_208617_a(5.75, 9.75, 7.5, 7.75, 10.75, 8.5),
			Block.func_208617_a(5.75, 8, 5.75, 7.75, 9, 6.75),
			Block.func_208617_a(7.5, 7, 7, 8.5, 9, 9),
			Block.func_208617_a(7.5, 5, 5, 8.5, 11, 11), 
			Block.func_208617_a(8, 5.5, 5.5, 9, 10.5, 10.5)
	).reduce((v1, v2) -> {
		return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
	}).get();
	
	/**
	 * This is the outline of the bomb resting on the block's floor, built from the same cuboids
	 * joined by union.
	 */
	VoxelShape SHAPE_CLOSED = Stream.of(
			Block.func_208617_a(8, 1, 6, 10, 5, 10),
			Block.func_208617_a(8.25, 4.25, 7.5, 10.25, 5.25, 8.5),
			Block.func_208617_a(8.25, 3, 9.25, 10.25, 4, 10.25),
			Block.func_208617_a(8.25, 4.75, 7.5, 10.25, 5.75, 8.5),
			Block.func_208617_a(8.25, 3, 5.75, 10.25, 4, 6.75),
			Block.func_208617_a(6, 1, 6, 8, 5, 10),
			Block.func_208617_a(5.75, 4.25, 7.5, 7.75, 5.25, 8.5),
			Block.func_208617_a(5.75, 3, 9.25, 7.75, 4, 10.25),
			Block.func_208617_a(5.75, 4.75, 7.5, 7.75, 5.75, 8.5),
			Block.func_208617_a(5.75, 3, 5.75, 7.75, 4, 6.75),
			Block.func_208617_a(7.5, 2, 7, 8.5, 4, 9),
			Block.func_208617_a(7.5, 0, 5, 8.5, 6, 11), 
			Block.func_208617_a(8, 0.5, 5.5, 9, 5.5, 10.5)
	).reduce((v1, v2) -> {
		return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
	}).get();

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// An unbound bomb uses the closed outline; a bound one follows its block entity's
		// progress.
		if (state.func_177229_b(BOUND)) {
			TileEntity te = world.func_175625_s(pos);
			// Without a NeutronBombTile there is no progress to read, so the open outline is used.
			if (!(te instanceof NeutronBombTile)) {
				return SHAPE_OPEN;
			}
			float progress = ((NeutronBombTile) te).getOffset();
			// A progress of exactly 1 returns the precomputed open outline instead of building a
			// shifted copy.
			if (progress == 1.0f) {
				return this.SHAPE_OPEN;
			}
			// The closed outline is raised by 0.3125 blocks (5 pixels) times progress, which lines
			// up with SHAPE_OPEN at 1; at progress 0.5 it sits 0.15625 blocks, or 2.5 pixels, up.
			return this.SHAPE_CLOSED.func_197751_a(0, 0.3125f * progress, 0);
		}
		return this.SHAPE_CLOSED;
	}
}
