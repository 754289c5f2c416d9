/*
 * A block of directional TNT that, when it goes off, clears a rectangular tunnel in front of it
 * instead of a round crater. FACING is set on placement and can be cycled by sneaking with an
 * empty main hand. That value steers both the yaw of the falling bomb entity and the box built by
 * calculateBox. explode runs a GraveRobberExplosion over that box: it collects the blocks the
 * explosion context lets it destroy and damages the living entities inside. It then breaks each
 * collected block, dropping loot and priming any vanilla TNT it finds.
 */
package com.evravan.nightmarecraft.blocks.bombs;

import com.evravan.nightmarecraft.entities.projectile.FallingBombEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.TNTBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.ExplosionContext;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

public class GraveRobberTNTBlock extends FallingExplosiveBlock {

	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public GraveRobberTNTBlock(ExplosionContext explosionContext, AbstractBlock.Properties properties) {
		super(explosionContext, properties);
		triggeredByFire = true;
		triggeredByRedstone = true;
		triggeredByDetonator = true;
		// The default state faces north, the same facing that getShape falls back to for any
		// unmatched value.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	@Override
	protected Entity createIgnitedEntity(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter, float fuseModifier) {
		FallingBombEntity bomb = new FallingBombEntity(ModEntityTypes.GRAVE_ROBBER_TNT.get(), state, world, pos, igniter, fuseModifier);

		// The horizontal index runs south 0, west 1, north 2, east 3, so each step adds a quarter
		// turn to the entity's yaw; a north-facing block at yaw 0 gives 2 * 90 = 180.
		int dir = state.func_177229_b(FACING).func_176736_b();
		bomb.field_70177_z = (bomb.field_70177_z + (dir * 90)) % 360.0F;

		return bomb;
	}

	@Override
	public void explode(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter) {
		AxisAlignedBB box = this.calculateBox(state.func_177229_b(FACING), pos);

		GraveRobberExplosion explosion = new GraveRobberExplosion(world, igniter, this.explosionContext, box);
		// Forge's start event may cancel the explosion; when it does, no block or entity is
		// touched and no sound plays.
		if (ForgeEventFactory.onExplosionStart(world, explosion)) {
			return;
		}
		// The order matters: the first call fills the affected-position list and hurts entities,
		// and the second consumes that list to break blocks.
		explosion.func_77278_a();
		explosion.func_77279_a(true);

		world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 1.0F, Helpers.getRandomPitch());
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The block faces the player's horizontal look direction at placement.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f());
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(FACING);
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		if (!world.field_72995_K) {
			// On the server, sneaking with an empty main hand rotates the block a quarter turn:
			// index + 1 mod 4 steps south to west to north to east and back to south.
			if (player.func_225608_bj_() && hand == Hand.MAIN_HAND) {
				ItemStack itemstack = player.func_184614_ca();
				if (itemstack.func_190926_b()) {
					int dir = state.func_177229_b(FACING).func_176736_b();
					Direction newDir = Direction.func_176731_b((dir + 1) % 4);
					// The new state is built from the default state, so FACING is the only value
					// taken from the player's action.
					BlockState newState = func_176223_P().func_206870_a(FACING, newDir);
					world.func_175656_a(pos, newState);
				}
			}
		}

		// The parent's activation handling runs whether or not a rotation happened.
		return super.func_225533_a_(state, world, pos, player, hand, hit);
	}

	/**
	 * An explosion whose reach is the given box rather than a radius. It is built at the origin
	 * with zero size, no fire and Mode.NONE, and both explosion phases are replaced.
	 */
	private static class GraveRobberExplosion extends Explosion {

		/**
		 * Passed as the power to the explosion context's per-block destroy test.
		 */
		private static final float POWER = 2000.0F;
		private final AxisAlignedBB bb;

		public GraveRobberExplosion(World world, @Nullable LivingEntity exploder, ExplosionContext explosionContext, AxisAlignedBB bb) {
			super(world, exploder, null, explosionContext, 0.0d, 0.0d, 0.0d, 0.0F, false, Mode.NONE);
			this.bb = bb;
		}

		@Override
		public void func_77278_a() {
			List<BlockPos> affectedBlockPositions = this.func_180343_e();

			// Each position in the box is tested by the explosion context. getAllInBox yields one
			// reused mutable position, so toImmutable is needed; without it the list would hold
			// many references to the same last position.
			BlockPos.func_239581_a_(bb).filter(pos -> this.field_234893_k_.func_230311_a_(this, this.field_77287_j, pos, this.field_77287_j.func_180495_p(pos), POWER)).forEach(e -> affectedBlockPositions.add(e.func_185334_h()));

			// Only living entities whose bounds meet the box are hit. Forge's detonate event
			// receives the list first and may change it before damage is dealt.
			List<Entity> hits = this.field_77287_j.func_175647_a(LivingEntity.class, bb, null);
			ForgeEventFactory.onExplosionDetonate(field_77287_j, this, hits, 20.0D);

			// Each remaining entity takes a flat 10 damage from the explosion's damage source,
			// whatever its distance.
			hits.forEach(e -> e.func_70097_a(this.func_199591_b(), 10.0F));
		}

		@Override
		public void func_77279_a(boolean spawnParticles) {
			// The particles flag is ignored; breakBlock handles each position collected by the
			// first phase.
			this.func_180343_e().forEach(this::breakBlock);
		}

		/**
		 * Interacts the explosion with the given {@link BlockPos}.
		 *
		 * @param pos the position to interact with
		 */
		private void breakBlock(BlockPos pos) {
			BlockState blockstate = this.field_77287_j.func_180495_p(pos);
			if (!blockstate.isAir(this.field_77287_j, pos)) {
				// Drops use a loot context with an empty tool and no breaking entity; the
				// ServerWorld cast means this path requires a server world.
				if (blockstate.canDropFromExplosion(this.field_77287_j, pos, null)) {
					TileEntity tileentity = blockstate.hasTileEntity() ? this.field_77287_j.func_175625_s(pos) : null;
					LootContext.Builder builder = (new LootContext.Builder((ServerWorld) this.field_77287_j)).func_216023_a(this.field_77287_j.field_73012_v).func_216015_a(LootParameters.field_237457_g_, Vector3d.func_237489_a_(pos)).func_216015_a(LootParameters.field_216289_i, ItemStack.field_190927_a).func_216021_b(LootParameters.field_216288_h, tileentity).func_216021_b(LootParameters.field_216281_a, (Entity) null);
					// Each rolled stack spawns as an item at the block's corner coordinates.
					blockstate.func_215693_a(builder).forEach(stack -> this.field_77287_j.func_217376_c(new ItemEntity(this.field_77287_j, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack)));
				}

				// Vanilla TNT is primed rather than destroyed, so it goes off on its own; other
				// blocks get their explosion hook.
				if (blockstate.func_177230_c() instanceof TNTBlock) {
					blockstate.func_177230_c().catchFire(blockstate, this.field_77287_j, pos, null, null);
				} else {
					blockstate.onBlockExploded(this.field_77287_j, pos, this);
				}

				// The position is set to air whichever branch ran.
				this.field_77287_j.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
			}

			// One in ten positions, air included, shows a single particle.
			if (this.field_77287_j.field_73012_v.nextInt(10) == 0) {
				((ServerWorld) this.field_77287_j).func_195598_a(ParticleTypes.field_197626_s, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}
		}
	}

	/**
	 * LENGTH is the tunnel's reach along the facing and HEIGHT its rise above the block's y;
	 * calculateBox reads both.
	 */
	final int LENGTH = 20;
	final int WIDTH = 4;
	final int HEIGHT = 4;

	/**
	 * Calculate the bounding box which the explosion will act upon.
	 *
	 * @param facing the facing of the TNT
	 * @param pos    the {@link BlockPos} of the TNT
	 * @return a new {@link AxisAlignedBB} stretching to the facing direction
	 */
	private AxisAlignedBB calculateBox(Direction facing, BlockPos pos) {
		// This is the half-width of the tunnel around the block's line. With the extra 1 added
		// below, the cross axis spans pos - 2 to pos + 2.
		int width = (int) Math.floor(1);

		// north is negative z
		int z1 = pos.func_177952_p() + 1;
		int z2 = z1 + LENGTH;

		// east is positive x
		int x1 = pos.func_177958_n() + width + 1;
		int x2 = pos.func_177958_n() - width - 1;

		// go up HEIGHT blocks
		int y1 = pos.func_177956_o();
		int y2 = y1 + HEIGHT;

		// The starting values describe a south-facing box, so SOUTH needs no branch. For pos (0,
		// 64, 0) that box spans x -2..2, y 64..68, z 1..21. NORTH instead gives z 0 to -20, EAST
		// gives x 1 to 21 and WEST gives x 0 to -20, the last two with z 2 to -2.
		if (facing == Direction.NORTH) {
			z1--;
			z2 = z1 - LENGTH;
		} else if (facing == Direction.EAST) {
			x1 = pos.func_177958_n() + 1;
			x2 = x1 + LENGTH;

			z1 = pos.func_177952_p() + width + 1;
			z2 = pos.func_177952_p() - width - 1;
		} else if (facing == Direction.WEST) {
			x1 = pos.func_177958_n();
			x2 = x1 - LENGTH;

			z1 = pos.func_177952_p() + width + 1;
			z2 = pos.func_177952_p() - width - 1;
		}

		// The corners may be given in either order, because the box sorts each axis into min and
		// max.
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Each facing has its own precomputed outline; NORTH and any other value take the default
		// branch.
		switch (state.func_177229_b(FACING)) {
		case SOUTH:
			return southShape;
		case EAST:
			return eastShape;
		case WEST:
			return westShape;
		default:
			return northShape;
		}
	}

	/**
	 * Each outline is the union of several cuboids in pixel units (16 to a block), some reaching
	 * above the block's top at 21. They are built once per block instance, and each facing has its
	 * own layout.
	 */
	VoxelShape southShape = Stream.of(Block.func_208617_a(3, 6, 1, 13, 16, 11), Block.func_208617_a(8, 16, 3.5, 8, 21, 8.5), Block.func_208617_a(8, 16, 3.5, 8, 21, 8.5), Block.func_208617_a(13, 7, 4.5, 14, 15, 7.5), Block.func_208617_a(2, 7, 4.5, 3, 15, 7.5), Block.func_208617_a(5, 3, 3, 11, 5, 9), Block.func_208617_a(6, 0, 4, 10, 6, 8), Block.func_208617_a(4, 7, 11, 12, 15, 15)).reduce((v1, v2) -> {
		return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
	}).get();

	VoxelShape northShape = Stream.of(Block.func_208617_a(3, 6, 5, 13, 16, 15), Block.func_208617_a(8, 16, 7.5, 8, 21, 12.5), Block.func_208617_a(8, 16, 7.5, 8, 21, 12.5), Block.func_208617_a(2, 7, 8.5, 3, 15, 11.5), Block.func_208617_a(13, 7, 8.5, 14, 15, 11.5), Block.func_208617_a(5, 3, 7, 11, 5, 13), Block.func_208617_a(6, 0, 8, 10, 6, 12), Block.func_208617_a(4, 7, 1, 12, 15, 5)).reduce((v1, v2) -> {
		return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
	}).get();

	VoxelShape eastShape = Stream.of(Block.func_208617_a(1, 6, 3, 11, 16, 13), Block.func_208617_a(3.5, 16, 8, 8.5, 21, 8), Block.func_208617_a(3.5, 16, 8, 8.5, 21, 8), Block.func_208617_a(4.5, 7, 2, 7.5, 15, 3), Block.func_208617_a(4.5, 7, 13, 7.5, 15, 14), Block.func_208617_a(3, 3, 5, 9, 5, 11), Block.func_208617_a(4, 0, 6, 8, 6, 10), Block.func_208617_a(11, 7, 4, 15, 15, 12)).reduce((v1, v2) -> {
		return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
	}).get();

	VoxelShape westShape = Stream.of(Block.func_208617_a(5, 6, 3, 15, 16, 13), Block.func_208617_a(7.5, 16, 8, 12.5, 21, 8), Block.func_208617_a(7.5, 16, 8, 12.5, 21, 8), Block.func_208617_a(8.5, 7, 13, 11.5, 15, 14), Block.func_208617_a(8.5, 7, 2, 11.5, 15, 3), Block.func_208617_a(7, 3, 5, 13, 5, 11), Block.func_208617_a(8, 0, 6, 12, 6, 10), Block.func_208617_a(1, 7, 4, 5, 15, 12)).reduce((v1, v2) -> {
		return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_);
	}).get();

	@Override
	public void func_190948_a(ItemStack stack, IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// Adds a gray line whose translation key is "description." followed by the registry
		// namespace and path, ahead of the parent's tooltip lines.
		tooltip.add((new TranslationTextComponent(Util.func_200697_a("description", this.getRegistryName()))).func_240699_a_(TextFormatting.GRAY));
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
	}
}
