/*
 * Appends a FrozenLayer to every LivingRenderer once its constructor finishes.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.client.renderer.projectile.layers.FrozenLayer;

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
public abstract class LivingRendererMixin<T extends LivingEntity, M extends EntityModel<T>> {

    /**
     * Shadowed so the mixin can call the target class's own func_177094_a, which is used here to
     * add the layer.
     */
    @Shadow public abstract boolean func_177094_a(LayerRenderer<T, M> p_177094_1_);

    /**
     * Injected at RETURN so the layer is added only after the renderer is fully constructed. The
     * cast through Object passes the renderer instance itself to FrozenLayer.
     */
    @Inject(at = @At("RETURN"), method = "<init>")
    private void addFrozenLayer(EntityRendererManager rendererManager, M entityModelIn, float shadowSizeIn, CallbackInfo ci) {
        this.func_177094_a(new FrozenLayer<>((LivingRenderer<T, M>)(Object)this));
    }
}
