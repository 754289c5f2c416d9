// Stand-in for Minecraft 1.16.5: RenderTypeLookup, the render layer chosen per block and per fluid.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.fluid.Fluid;

public class RenderTypeLookup {
	/**
	 * Starts empty, unlike Minecraft, which presets vanilla blocks such as glass and leaves to
	 * cutout layers and water to translucent, so unset ones test solid only.
	 */
	private static final Map<Block, Predicate<RenderType>> BLOCK_LAYERS = new HashMap<>();
	private static final Map<Fluid, Predicate<RenderType>> FLUID_LAYERS = new HashMap<>();

	public static void setRenderLayer(Block block, RenderType type) {
		BLOCK_LAYERS.put(block, t -> t == type);
	}

	public static synchronized void setRenderLayer(Block block, Predicate<RenderType> predicate) {
		BLOCK_LAYERS.put(block, predicate);
	}

	public static void setRenderLayer(Fluid fluid, RenderType type) {
		FLUID_LAYERS.put(fluid, t -> t == type);
	}

	public static synchronized void setRenderLayer(Fluid fluid, Predicate<RenderType> predicate) {
		FLUID_LAYERS.put(fluid, predicate);
	}

	/** the layer test kept for a block (solid when none was set) */
	public static boolean canRenderInLayer(Block block, RenderType type) {
		Predicate<RenderType> predicate = BLOCK_LAYERS.get(block);
		return predicate == null ? type == RenderType.func_228639_c_() : predicate.test(type);
	}

	public static boolean canRenderInLayer(BlockState state, RenderType type) {
		return canRenderInLayer(state.func_177230_c(), type);
	}

	/** the blocks given a layer, for checks */
	public static java.util.Set<Block> getBlocksWithLayer() {
		return java.util.Collections.unmodifiableSet(BLOCK_LAYERS.keySet());
	}

	public static boolean canRenderInLayer(Fluid fluid, RenderType type) {
		Predicate<RenderType> predicate = FLUID_LAYERS.get(fluid);
		return predicate == null ? type == RenderType.func_228639_c_() : predicate.test(type);
	}
}
