/*
 * Renders the shopkeep NPC with a LivingRenderer, a ShopkeepModel built with arguments 0 and
 * false, and one fixed texture.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc;

import com.evravan.nightmarecraft.client.model.npc.ShopkeepModel;
import com.evravan.nightmarecraft.entities.npc.ShopkeepEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.util.ResourceLocation;

public class ShopkeepRenderer extends LivingRenderer<ShopkeepEntity, ShopkeepModel<ShopkeepEntity>> {
    /**
     * Namespace nightmarecraft, path under textures/entity, returned for every shopkeep whatever
     * its state.
     */
    protected static final ResourceLocation TEXTURE = new ResourceLocation("nightmarecraft", "textures/entity/shopkeep.png");

    public ShopkeepRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new ShopkeepModel<>(0, false), 0.7f);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation func_110775_a(ShopkeepEntity entity) {
        return TEXTURE;
    }
}
