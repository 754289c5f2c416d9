// Stand-in for Minecraft Forge 1.16.5: EntityTravelToDimensionEvent, fired before an entity changes dimension; canceling stops it.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityTravelToDimensionEvent extends EntityEvent {
	private final RegistryKey<World> dimension;

	public EntityTravelToDimensionEvent(Entity entity, RegistryKey<World> dimension) {
		super(entity);
		this.dimension = dimension;
	}

	public RegistryKey<World> getDimension() {
		return dimension;
	}
}
