// Stand-in for Minecraft 1.16.5: MelonBlock.
package net.minecraft.block;

public class MelonBlock extends StemGrownBlock {
	public MelonBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	@Override
	public StemBlock func_196524_d() {
		// Null in this stub; Minecraft returns the melon stem.
		return null;
	}

	@Override
	public AttachedStemBlock func_196523_e() {
		return null;
	}
}
