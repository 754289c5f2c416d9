// Stand-in for Minecraft 1.16.5: TNTBlock.
package net.minecraft.block;

public class TNTBlock extends Block {
	public TNTBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
