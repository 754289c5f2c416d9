// Stand-in for Minecraft 1.16.5: WebBlock (cobweb: slows entities inside it).
package net.minecraft.block;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class WebBlock extends Block {
	public WebBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
		entityIn.func_213295_a(state, new Vector3d(0.25D, 0.05F, 0.25D));
	}
}
