// Stand-in for Minecraft 1.16.5: PigModel, the pig model (a quadruped).
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class PigModel<T extends Entity> extends QuadrupedModel<T> {
	public PigModel() {
		super(6, 0.0F, false, 4.0F, 4.0F, 2.0F, 2.0F, 24);
	}
}
