/*
 * Adds a FrozenLayer to every LivingRenderer when its constructor returns. Every living-entity
 * renderer, including subclasses built through this constructor, gets the layer without
 * registering it separately.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.client.renderer.projectile.layers.FrozenLayer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingRenderer.class)
public abstract class LivingRendererMixin<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
{

    /**
     * Exists only to satisfy the EntityRenderer superclass constructor; the mixin is merged into
     * LivingRenderer.
     */
    private LivingRendererMixin(EntityRendererManager renderManager)
    {
        super(renderManager);
    }

    @Shadow
    public abstract boolean func_177094_a(LayerRenderer<T, M> layer);
    
    /**
     * Injecting at RETURN means the renderer is fully constructed before the layer is created with
     * a reference to it.
     */
    @Inject(method = "<init>", at = @At(value ="RETURN"))
    private void addFrozenLayer(EntityRendererManager rendererManager, M entityModelIn, float shadowSizeIn, CallbackInfo ci)
    {
        this.func_177094_a(new FrozenLayer<>((LivingRenderer<T, M>) (Object) this));
    }
}
