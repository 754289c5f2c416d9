// Stand-in for Minecraft 1.16.5: EntityPredicates (common entity tests).
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public final class EntityPredicates {
	/** CAN_AI_TARGET: anything but a spectating or creative player */
	public static final Predicate<Entity> field_188444_d = e -> !(e instanceof PlayerEntity) || !e.func_175149_v() && !((PlayerEntity) e).func_184812_l_();

	private EntityPredicates() {
	}
}
