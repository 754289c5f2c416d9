// Stand-in for Minecraft 1.16.5: TurtleEntity (a turtle).
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * This turtle has no home beach and no eggs, unlike Minecraft's turtle.
 */
public class TurtleEntity extends AnimalEntity {
	public TurtleEntity(EntityType<? extends TurtleEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute func_234228_eK_() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 30.0D).func_233815_a_(Attributes.field_233821_d_, 0.25D);
	}

	@Override
	public TurtleEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
		return (TurtleEntity) this.func_200600_R().func_200721_a(world);
	}

	public static final java.util.function.Predicate<net.minecraft.entity.LivingEntity> field_213617_bD = e -> e != null && e.func_70631_g_() && !e.func_70090_H();

	public static final java.util.function.Predicate<net.minecraft.entity.LivingEntity> field_203029_bx = field_213617_bD;
}
