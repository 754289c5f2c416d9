// Stand-in for Minecraft 1.16.5: SweetBerryBushBlock (slows the living entities inside it, bees aside).
package net.minecraft.block;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SweetBerryBushBlock extends BushBlock {
	public SweetBerryBushBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	/** onEntityCollision (the host's fox is not stood in) */
	@Override
	public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
		if (entityIn instanceof LivingEntity && entityIn.func_200600_R() != EntityType.field_226289_e_) {
			entityIn.func_213295_a(state, new Vector3d(0.8F, 0.75D, 0.8F));
		}
	}
}
