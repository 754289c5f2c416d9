/*
 * Client-only renderer that draws DemonGoatEntity by passing a new DemonGoatModel to
 * BaseNCMonsterRenderer, with all drawing behaviour inherited from that base.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.DemonGoatModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.DemonGoatEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DemonGoatRenderer extends BaseNCMonsterRenderer<DemonGoatEntity> {
	public DemonGoatRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn, new DemonGoatModel());
	}
}
