// Stand-in for Minecraft Forge 1.16.5: IForgeShearable, an entity or block that shears can be used on.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IForgeShearable {
	default boolean isShearable(@Nonnull ItemStack item, World world, BlockPos pos) {
		return true;
	}

	/** Performs the shearing and returns the drops (none by default). */
	@Nonnull
	default List<ItemStack> onSheared(@Nullable PlayerEntity player, @Nonnull ItemStack item, World world, BlockPos pos, int fortune) {
		return Collections.emptyList();
	}
}
