package com.evravan.nightmarecraft.blocks.bombs;

import com.evravan.nightmarecraft.tileentities.ProxyMineTileEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Proximity mine. Its tile entity arms itself after a few seconds and calls explode when a living
 * entity comes near; the blast hurts with the mine's damage source, which names the player who
 * placed it, and leaves the ground as it is.
 */
public class ProxyMine extends ExplosiveBlock {
	private static final float POWER = 4.0F;
	private static final VoxelShape SHAPE = Block.func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 3.0D, 13.0D);

	public ProxyMine(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public void explode(World world, BlockPos pos, BlockState state, @Nullable LivingEntity igniter) {
		if (world.func_201670_d()) {
			return;
		}
		TileEntity te = world.func_175625_s(pos);
		DamageSource source = te instanceof ProxyMineTileEntity ? ((ProxyMineTileEntity) te).getDamageSource() : null;
		// Removed first, so the mine cannot go off twice.
		world.func_217377_a(pos, false);
		world.func_230546_a_(null, source, null, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, POWER, false, Explosion.Mode.NONE);
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		super.func_180633_a(worldIn, pos, state, placer, stack);
		TileEntity te = worldIn.func_175625_s(pos);
		// The tile entity is built without a placer; the placer is written into it here.
		if (!worldIn.func_201670_d() && te instanceof ProxyMineTileEntity && placer instanceof PlayerEntity) {
			CompoundNBT nbt = te.func_189515_b(new CompoundNBT());
			CompoundNBT placerNBT = new CompoundNBT();
			placerNBT.func_186854_a("uuid", placer.func_110124_au());
			placerNBT.func_74778_a("name", ((PlayerEntity) placer).func_195047_I_());
			nbt.func_218657_a("placer", placerNBT);
			te.func_230337_a_(state, nbt);
		}
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		return this.func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, context.func_196000_l());
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(DirectionalBlock.field_176387_N);
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return SHAPE;
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new ProxyMineTileEntity(null);
	}
}
