// Stand-in for Minecraft 1.16.5: ArrowEntity (a plain arrow).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public class ArrowEntity extends AbstractArrowEntity {
	public ArrowEntity(EntityType<? extends ArrowEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public ArrowEntity(World worldIn, double x, double y, double z) {
		super(EntityType.field_200790_d, x, y, z, worldIn);
	}

	public ArrowEntity(World worldIn, LivingEntity shooter) {
		super(EntityType.field_200790_d, shooter, worldIn);
	}

	@Override
	protected ItemStack func_184550_j() {
		// This gives an empty stack, where the game gives an arrow item.
		return ItemStack.field_190927_a;
	}
}
