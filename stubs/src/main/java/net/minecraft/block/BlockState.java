// Stand-in for Minecraft 1.16.5: BlockState (one state of a block, made by the block's StateContainer).
package net.minecraft.block;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.ToolType;

public class BlockState extends AbstractBlock.AbstractBlockState {
	public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) {
		super(block, values);
	}

	@Override
	protected BlockState func_230340_p_() {
		return this;
	}

	// Forge (IForgeBlockState): the state hands on to its block
	public boolean removedByPlayer(World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid) {
		return this.func_177230_c().removedByPlayer(this, world, pos, player, willHarvest, fluid);
	}

	public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
		this.func_177230_c().onBlockExploded(this, world, pos, explosion);
	}

	public boolean canDropFromExplosion(IBlockReader world, BlockPos pos, Explosion explosion) {
		return this.func_177230_c().canDropFromExplosion(this, world, pos, explosion);
	}

	@Nullable
	public BlockState getToolModifiedState(World world, BlockPos pos, PlayerEntity player, ItemStack stack, ToolType toolType) {
		return this.func_177230_c().getToolModifiedState(this, world, pos, player, stack, toolType);
	}

	public boolean canSustainPlant(IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) {
		return this.func_177230_c().canSustainPlant(this, world, pos, facing, plantable);
	}

	public float getEnchantPowerBonus(IWorldReader world, BlockPos pos) {
		return this.func_177230_c().getEnchantPowerBonus(this, world, pos);
	}

	@Nullable
	public PathNodeType getAiPathNodeType(IBlockReader world, BlockPos pos) {
		return this.func_177230_c().getAiPathNodeType(this, world, pos, null);
	}

	public BlockState getBlockState() {
		return this;
	}
}
