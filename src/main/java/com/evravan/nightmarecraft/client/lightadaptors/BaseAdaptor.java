package com.evravan.nightmarecraft.client.lightadaptors;

import net.minecraft.entity.Entity;

/**
 * Tells the light system how bright one entity shines. Subclasses work out the level from the
 * entity's state; kill() releases the entity.
 */
public abstract class BaseAdaptor {

	protected Entity entity;

	public BaseAdaptor(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	/** Light level 0..15 the entity gives off now. */
	public abstract int getLightLevel();

	public boolean isDead() {
		return entity == null || !entity.func_70089_S();
	}

	public void kill() {
		entity = null;
	}
}
