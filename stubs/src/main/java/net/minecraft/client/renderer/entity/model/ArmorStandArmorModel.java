// Stand-in for Minecraft 1.16.5: ArmorStandArmorModel, the biped model of an armor stand's armor.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.item.ArmorStandEntity;

public class ArmorStandArmorModel extends BipedModel<ArmorStandEntity> {
	public ArmorStandArmorModel(float modelSize) {
		this(modelSize, 64, 32);
	}

	protected ArmorStandArmorModel(float modelSize, int textureWidthIn, int textureHeightIn) {
		super(modelSize, 0.0F, textureWidthIn, textureHeightIn);
	}
}
