// Stand-in for Minecraft 1.16.5: MinecartEntity (a rideable minecart).
package net.minecraft.entity.item.minecart;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class MinecartEntity extends AbstractMinecartEntity {
	public MinecartEntity(EntityType<?> type, World worldIn) {
		super(type, worldIn);
	}

	public MinecartEntity(World worldIn, double x, double y, double z) {
		super(EntityType.field_200773_M, worldIn, x, y, z);
	}

	@Override
	public AbstractMinecartEntity.Type func_184264_v() {
		return AbstractMinecartEntity.Type.RIDEABLE;
	}
}
