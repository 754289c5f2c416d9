// Stand-in for Minecraft 1.16.5: EntityPredicates (common entity tests).
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;

public final class EntityPredicates {
	/** CAN_AI_TARGET: alive and not a spectator */
	public static final Predicate<Entity> field_188444_d = e -> e != null && e.func_70089_S() && !e.func_175149_v();

	private EntityPredicates() {
	}
}
