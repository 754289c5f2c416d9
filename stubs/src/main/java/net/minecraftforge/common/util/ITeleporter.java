// Stand-in for Minecraft Forge 1.16.5: ITeleporter, moves an entity into another world when it changes dimension.
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

public interface ITeleporter {
	/** Places entity in destWorld; repositionEntity.apply(spawnPortal) does the default placement. */
	default Entity placeEntity(Entity entity, ServerWorld currentWorld, ServerWorld destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
		return repositionEntity.apply(true);
	}

	default boolean isVanilla() {
		return getClass() == ITeleporter.class;
	}
}
