// Stand-in for Minecraft 1.16.5: GrassBlock.
package net.minecraft.block;

public class GrassBlock extends Block {
	public GrassBlock(AbstractBlock.Properties properties) {
		super(properties);
	}
}
