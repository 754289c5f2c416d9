// Stand-in for Minecraft 1.16.5: StemGrownBlock (the fruit a stem grows: melon, pumpkin).
package net.minecraft.block;

public abstract class StemGrownBlock extends Block {
	public StemGrownBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	/** getStem */
	public abstract StemBlock func_196524_d();

	/** getAttachedStem */
	public abstract AttachedStemBlock func_196523_e();
}
