/*
 * A container block whose tile entity is built from the entity type supplied at construction; it
 * renders its model, drops no experience and gives nothing on pick-block.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.tileentities.AnimalSpawnerTileEntity;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.server.ServerWorld;

public class AnimalSpawnerBlock extends ContainerBlock {
	/**
	 * Held as a Supplier and resolved on each getSpawnType call, so the type need not exist yet
	 * when the block is constructed.
	 */
	private Supplier<EntityType<?>> spawnType;

	public AnimalSpawnerBlock(AbstractBlock.Properties builder, Supplier<EntityType<?>> toSpawn) {
		super(builder);
		this.setSpawnType(toSpawn);
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn) {
		return new AnimalSpawnerTileEntity(this.getSpawnType());
	}
	
	@Override
	public void func_220062_a(BlockState state, ServerWorld worldIn, BlockPos pos, ItemStack stack) {
		super.func_220062_a(state, worldIn, pos, stack);
	}

	@Override
	public int getExpDrop(BlockState state, IWorldReader world, BlockPos pos, int fortune, int silktouch) {
		return 0;
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		// Returning MODEL makes the block draw its block model instead of the invisible render
		// type that ContainerBlock uses.
		return BlockRenderType.MODEL;
	}
	
	@Override
	public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state) {
		// An empty stack, so pick-block on this block gives no item.
		return ItemStack.field_190927_a;
	}

	public EntityType<?> getSpawnType() {
		return this.spawnType.get();
	}

	public void setSpawnType(Supplier<EntityType<?>> spawnType) {
		this.spawnType = spawnType;
	}
}
