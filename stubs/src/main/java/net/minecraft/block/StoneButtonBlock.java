// Stand-in for Minecraft 1.16.5: StoneButtonBlock.
package net.minecraft.block;

public class StoneButtonBlock extends AbstractButtonBlock {
	protected StoneButtonBlock(AbstractBlock.Properties properties) {
		super(false, properties);
	}
}
