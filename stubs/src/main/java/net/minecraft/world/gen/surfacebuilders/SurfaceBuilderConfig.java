// Stand-in for Minecraft 1.16.5: SurfaceBuilderConfig (top, under and underwater blocks of a surface).
package net.minecraft.world.gen.surfacebuilders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.block.BlockState;

public class SurfaceBuilderConfig implements ISurfaceBuilderConfig {
	/** PENDING blocks: a BlockState codec (BlockState.field_235877_b_); until then decoding reports an error. */
	public static final Codec<SurfaceBuilderConfig> field_237203_a_ = Codec.STRING.comapFlatMap(s -> DataResult.<SurfaceBuilderConfig>error("surface builder configs cannot be decoded yet: " + s), c -> String.valueOf(c));
	private final BlockState topMaterial;
	private final BlockState underMaterial;
	private final BlockState underWaterMaterial;

	public SurfaceBuilderConfig(BlockState topMaterial, BlockState underMaterial, BlockState underWaterMaterial) {
		this.topMaterial = topMaterial;
		this.underMaterial = underMaterial;
		this.underWaterMaterial = underWaterMaterial;
	}

	@Override
	public BlockState func_204108_a() {
		return this.topMaterial;
	}

	@Override
	public BlockState func_204109_b() {
		return this.underMaterial;
	}

	public BlockState func_204110_c() {
		return this.underWaterMaterial;
	}
}
