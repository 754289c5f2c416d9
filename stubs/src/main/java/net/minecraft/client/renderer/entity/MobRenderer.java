// Stand-in for Minecraft 1.16.5: MobRenderer, a living renderer for mobs.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public abstract class MobRenderer<T extends MobEntity, M extends EntityModel<T>> extends LivingRenderer<T, M> {
	public MobRenderer(EntityRendererManager renderManagerIn, M entityModelIn, float shadowSizeIn) {
		super(renderManagerIn, entityModelIn, shadowSizeIn);
	}

	/** canRenderName: the living renderer's check, and a name always shown, or a custom name on the entity under the crosshair */
	@Override
	protected boolean func_225622_a_(T entity) {
		return super.func_225622_a_(entity) && isNameShown(entity, this.field_76990_c);
	}

	/** the mob's part of the rule, which the plain renderer of a vanilla living type takes too */
	static boolean isNameShown(Entity entity, EntityRendererManager manager) {
		return entity.func_174833_aM() || entity.func_145818_k_() && entity == manager.field_147941_i;
	}
}
