// Stand-in for Minecraft 1.16.5: RailBlock (the plain rail).
package net.minecraft.block;

public class RailBlock extends AbstractRailBlock {
	public RailBlock(AbstractBlock.Properties properties) {
		super(false, properties);
	}
}
