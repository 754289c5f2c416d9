// Stand-in for Minecraft Forge 1.16.5: EntityMobGriefingEvent, asks whether an entity may change the world (mobGriefing); DEFAULT follows the game rule.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

@Event.HasResult
public class EntityMobGriefingEvent extends EntityEvent {
	public EntityMobGriefingEvent(Entity entity) {
		super(entity);
	}
}
