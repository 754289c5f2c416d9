// Stand-in for Minecraft 1.16.5: LivingRenderer, a renderer with an entity model and render layers.
package net.minecraft.client.renderer.entity;

import java.util.List;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Both pose hooks called below have empty bodies here, so the body is never turned by its yaw or
 * tipped over on death, unlike the game's LivingRenderer, which does both in applyRotations.
 */
public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
	/** entityModel */
	protected M field_77045_g;
	/** layerRenderers */
	protected final List<LayerRenderer<T, M>> field_177097_h = Lists.newArrayList();

	public LivingRenderer(EntityRendererManager rendererManager, M entityModelIn, float shadowSizeIn) {
		super(rendererManager);
		this.field_77045_g = entityModelIn;
		this.field_76989_e = shadowSizeIn;
	}

	/** addLayer */
	public final boolean func_177094_a(LayerRenderer<T, M> layer) {
		return this.field_177097_h.add(layer);
	}

	@Override
	public M func_217764_d() {
		return this.field_77045_g;
	}

	/** render: poses the model, draws it and every layer */
	@Override
	public void func_225623_a_(T entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		matrixStackIn.func_227860_a_();
		this.field_77045_g.field_217112_c = this.func_77040_d(entityIn, partialTicks);
		this.field_77045_g.field_217114_e = entityIn.func_70631_g_();
		float age = this.func_77044_a(entityIn, partialTicks);
		this.func_225621_a_(entityIn, matrixStackIn, age, entityYaw, partialTicks);
		matrixStackIn.func_227862_a_(-1.0F, -1.0F, 1.0F);
		this.func_225620_a_(entityIn, matrixStackIn, partialTicks);
		matrixStackIn.func_227861_a_(0.0D, (double) -1.501F, 0.0D);
		// Limb swing, swing amount, head yaw and head pitch are fixed at zero here, while the
		// game's renderer works them out from the entity's movement and look.
		this.field_77045_g.func_212843_a_(entityIn, 0.0F, 0.0F, partialTicks);
		this.field_77045_g.func_225597_a_(entityIn, 0.0F, 0.0F, age, 0.0F, 0.0F);
		// These flags are fixed here, so invisible or glowing entities still draw as plainly
		// visible; the game derives them from invisibility and the glowing state.
		RenderType rendertype = this.func_230496_a_(entityIn, true, false, false);
		if (rendertype != null) {
			this.field_77045_g.func_225598_a_(matrixStackIn, bufferIn.getBuffer(rendertype), packedLightIn, func_229117_c_(entityIn, this.func_225625_b_(entityIn, partialTicks)), 1.0F, 1.0F, 1.0F, 1.0F);
		}
		if (!entityIn.func_175149_v()) {
			for (LayerRenderer<T, M> layer : this.field_177097_h) {
				layer.func_225628_a_(matrixStackIn, bufferIn, packedLightIn, entityIn, 0.0F, 0.0F, partialTicks, age, 0.0F, 0.0F);
			}
		}
		matrixStackIn.func_227865_b_();
		super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}

	/** getRenderType */
	protected RenderType func_230496_a_(T entity, boolean visible, boolean translucent, boolean glowing) {
		ResourceLocation resourcelocation = this.func_110775_a(entity);
		if (translucent) {
			return RenderType.func_228644_e_(resourcelocation);
		} else if (visible) {
			return this.field_77045_g.func_228282_a_(resourcelocation);
		} else {
			return glowing ? RenderType.func_228642_d_(resourcelocation) : null;
		}
	}

	/** getPackedOverlay */
	public static int func_229117_c_(LivingEntity livingEntityIn, float uIn) {
		return OverlayTexture.func_229201_a_(OverlayTexture.func_229199_a_(uIn), OverlayTexture.func_229202_a_(livingEntityIn.field_70737_aN > 0 || livingEntityIn.field_70725_aQ > 0));
	}

	/** canRenderName: within 64 blocks of the view (32 sneaking), seen by the player, not the view's own entity, ridden by nothing (no team rules) */
	@Override
	protected boolean func_225622_a_(T entity) {
		return canRenderLivingName(entity);
	}

	/** the living renderer's canRenderName, which the plain renderer of a vanilla living type takes too */
	static boolean canRenderLivingName(LivingEntity entity) {
		Minecraft mc = Minecraft.func_71410_x();
		Entity view = mc.func_175606_aa();
		double range = entity.func_225608_bj_() ? 32.0D : 64.0D;
		// The game also requires the GUI not to be hidden; this stub skips that check.
		return view != null && entity != view && entity.func_70068_e(view) < range * range && !entity.func_98034_c(mc.field_71439_g) && !entity.func_184207_aI();
	}

	/** getSwingProgress */
	protected float func_77040_d(T livingBase, float partialTickTime) {
		return livingBase.func_70678_g(partialTickTime);
	}

	/** handleRotationFloat */
	protected float func_77044_a(T livingBase, float partialTicks) {
		return (float) livingBase.field_70173_aa + partialTicks;
	}

	/** applyRotations */
	protected void func_225621_a_(T entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
	}

	/** preRenderCallback */
	protected void func_225620_a_(T entitylivingbaseIn, MatrixStack matrixStackIn, float partialTickTime) {
	}

	/** getOverlayProgress */
	protected float func_225625_b_(T livingEntityIn, float partialTicks) {
		return 0.0F;
	}

	public List<LayerRenderer<T, M>> getLayers() {
		return this.field_177097_h;
	}
}
