// Stand-in for Minecraft 1.16.5: ArmorStandModel, the armor stand's own model.
package net.minecraft.client.renderer.entity.model;

public class ArmorStandModel extends ArmorStandArmorModel {
	public ArmorStandModel() {
		this(0.0F);
	}

	public ArmorStandModel(float modelSize) {
		super(modelSize, 64, 64);
	}
}
