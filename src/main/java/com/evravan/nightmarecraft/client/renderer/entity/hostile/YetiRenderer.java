/*
 * Renders YetiEntity through BaseNCMonsterRenderer with a new YetiModel, then sets the inherited
 * field_76989_e to 2.0f.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.YetiModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class YetiRenderer extends BaseNCMonsterRenderer<YetiEntity> {

    public YetiRenderer(EntityRendererManager renderManager) {
        super(renderManager, new YetiModel());
        // Assigned after super returns, so 2.0f replaces whatever the superclass constructor left
        // in field_76989_e.
        this.field_76989_e = 2.0f;
    }
}
