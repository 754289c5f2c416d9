// Stand-in for Minecraft 1.16.5: Dimension (a dimension: its type and its chunk generator).
package net.minecraft.world;

import java.util.function.Supplier;

import net.minecraft.world.gen.ChunkGenerator;

public final class Dimension {
	private final Supplier<DimensionType> dimensionTypeSupplier;
	private final ChunkGenerator chunkGenerator;

	public Dimension(Supplier<DimensionType> dimensionTypeSupplier, ChunkGenerator chunkGenerator) {
		this.dimensionTypeSupplier = dimensionTypeSupplier;
		this.chunkGenerator = chunkGenerator;
	}

	public Supplier<DimensionType> func_236058_a_() {
		return this.dimensionTypeSupplier;
	}

	public DimensionType func_236063_b_() {
		return this.dimensionTypeSupplier.get();
	}

	public ChunkGenerator func_236064_c_() {
		return this.chunkGenerator;
	}
}
