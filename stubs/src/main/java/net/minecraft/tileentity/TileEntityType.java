// Stand-in for Minecraft 1.16.5: TileEntityType (a factory of tile entities and the blocks that carry them).
package net.minecraft.tileentity;

import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableSet;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
	/** CHEST */
	public static final TileEntityType<ChestTileEntity> field_200972_c = register("chest", TileEntityType.Builder.func_223042_a(ChestTileEntity::new));

	private final Supplier<? extends T> factory;
	private final Set<Block> validBlocks;

	public TileEntityType(Supplier<? extends T> factoryIn, Set<Block> validBlocksIn, Object dataFixerType) {
		this.factory = factoryIn;
		this.validBlocks = validBlocksIn;
	}

	private static <T extends TileEntity> TileEntityType<T> register(String key, TileEntityType.Builder<T> builder) {
		TileEntityType<T> type = builder.func_206865_a(null);
		type.setRegistryName("minecraft", key);
		net.minecraftforge.registries.ForgeRegistries.TILE_ENTITIES.register(type);
		return type;
	}

	/** getId */
	@Nullable
	public static ResourceLocation func_200969_a(TileEntityType<?> tileEntityTypeIn) {
		return tileEntityTypeIn == null ? null : tileEntityTypeIn.getRegistryName();
	}

	/** create */
	@Nullable
	public T func_200968_a() {
		return this.factory.get();
	}

	/** isValidBlock */
	public boolean func_223045_a(Block blockIn) {
		// The chest type is registered with no valid blocks here, so this is false for every
		// block, while Minecraft's chest type accepts the chest block.
		return this.validBlocks.contains(blockIn);
	}

	public static final class Builder<T extends TileEntity> {
		private final Supplier<? extends T> factory;
		private final Set<Block> blocks;

		private Builder(Supplier<? extends T> factoryIn, Set<Block> validBlocks) {
			this.factory = factoryIn;
			this.blocks = validBlocks;
		}

		/** create */
		public static <T extends TileEntity> TileEntityType.Builder<T> func_223042_a(Supplier<? extends T> factoryIn, Block... validBlocks) {
			return new TileEntityType.Builder<>(factoryIn, ImmutableSet.copyOf(validBlocks));
		}

		/** build */
		public TileEntityType<T> func_206865_a(Object datafixerType) {
			return new TileEntityType<>(this.factory, this.blocks, datafixerType);
		}
	}
}
