// Stand-in for Minecraft Forge 1.16.5: EntityAttributeCreationEvent, mod-bus event where mods give their living entity types their attribute maps.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
	private final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> map;

	/** map receives every put (the launcher hands it to the stand-in's global attribute table). */
	public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeModifierMap> map) {
		this.map = map;
	}

	public void put(EntityType<? extends LivingEntity> entity, AttributeModifierMap map) {
		if (this.map.containsKey(entity)) {
			throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
		}
		this.map.put(entity, map);
	}
}
