// Stand-in for Minecraft 1.16.5: SheepModel, the sheep model (a quadruped).
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class SheepModel<T extends Entity> extends QuadrupedModel<T> {
	public SheepModel() {
		super(12, 0.0F, false, 8.0F, 4.0F, 2.0F, 2.0F, 24);
	}
}
