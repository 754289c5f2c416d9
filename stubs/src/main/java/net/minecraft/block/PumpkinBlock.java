// Stand-in for Minecraft 1.16.5: PumpkinBlock.
package net.minecraft.block;

public class PumpkinBlock extends StemGrownBlock {
	public PumpkinBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	@Override
	public StemBlock func_196524_d() {
		// Null in this stub; Minecraft returns the pumpkin stem.
		return null;
	}

	@Override
	public AttachedStemBlock func_196523_e() {
		return null;
	}
}
