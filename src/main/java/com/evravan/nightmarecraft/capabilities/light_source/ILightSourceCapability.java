package com.evravan.nightmarecraft.capabilities.light_source;

import com.evravan.nightmarecraft.client.lightadaptors.BaseAdaptor;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

/**
 * A light carried by an entity (client side): where it shines from, how far, how bright (read
 * from its adaptor) and how much it fades on the way to a given vertex.
 */
public interface ILightSourceCapability {
	/** Binds the source to its entity and to the adaptor that reports the light level. */
	void init(Entity entity, BaseAdaptor adaptor);

	Entity getEntity();

	BaseAdaptor getAdaptor();

	/** Light level 0..15 the source gives off now. */
	int getLightLevel();

	/** Blocks beyond which the source gives no light. */
	float maxLightDistance();

	Vector3d getSourceLocation(float partialTicks);

	/** Light levels (0..15) lost between the source and the vertex. */
	float calculateBeamReduction(Vector3d vertex, float partialTicks);

	/** Light level 0..15 this source gives at the point. */
	float getLightAt(Vector3d point, float partialTicks);

	boolean isDestroyed();

	/** Switches the source off for good and releases its adaptor. */
	void destroy();
}
