// Stand-in for Minecraft 1.16.5: MooshroomEntity (a mooshroom).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MooshroomEntity extends CowEntity implements net.minecraftforge.common.IForgeShearable {
	public MooshroomEntity(EntityType<? extends MooshroomEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static boolean func_223318_c(EntityType<MooshroomEntity> type, net.minecraft.world.IWorld world, net.minecraft.entity.SpawnReason reason, net.minecraft.util.math.BlockPos pos, java.util.Random random) {
		// Always allowed here; vanilla needs mycelium below and enough light.
		return true;
	}

	public static net.minecraft.entity.ai.attributes.AttributeModifierMap.MutableAttribute func_234188_eI_() {
		return CowEntity.func_234188_eI_();
	}
}
