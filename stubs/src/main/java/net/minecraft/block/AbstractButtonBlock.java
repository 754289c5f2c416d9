// Stand-in for Minecraft 1.16.5: AbstractButtonBlock.
package net.minecraft.block;

public abstract class AbstractButtonBlock extends Block {
	protected AbstractButtonBlock(boolean isWooden, AbstractBlock.Properties properties) {
		super(properties);
	}
}
