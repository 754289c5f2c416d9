// Stand-in for GeckoLib 3: GeoEntityRenderer, renders a living animatable from its animated geo model and layers.
package software.bernie.geckolib3.renderers.geo;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Quaternion;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
	static {
		AnimationController.addModelFetcher((IAnimatable object) -> object instanceof LivingEntity ? fetchModel((LivingEntity) object) : null);
	}

	protected final AnimatedGeoModel<T> modelProvider;
	protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();
	/** the equipment and buffer of the entity being drawn, for subclasses that draw held items */
	protected ItemStack mainHand;
	protected ItemStack offHand;
	protected ItemStack helmet;
	protected ItemStack chestplate;
	protected ItemStack leggings;
	protected ItemStack boots;
	protected IRenderTypeBuffer rtb;
	protected ResourceLocation whTexture;

	protected GeoEntityRenderer(EntityRendererManager renderManager, AnimatedGeoModel<T> modelProvider) {
		super(renderManager);
		this.modelProvider = modelProvider;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static IAnimatableModel fetchModel(LivingEntity entity) {
		EntityRenderer renderer = Minecraft.func_71410_x().func_175598_ae().func_78713_a(entity);
		if (renderer instanceof GeoEntityRenderer) {
			return (IAnimatableModel) ((GeoEntityRenderer) renderer).getGeoModelProvider();
		}
		return null;
	}

	/** render (SRG name): the same method as render(T, ...), which holds the drawing */
	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
		this.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
	}

	/** render: draws the animated geo model and its layers (subclasses override it and call super.render) */
	public void render(T entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
		stack.func_227860_a_();
		EntityModelData entityModelData = new EntityModelData();
		entityModelData.isSitting = entity.func_184218_aH();
		entityModelData.isChild = entity.func_70631_g_();
		// Head yaw and pitch use only this tick's values; GeckoLib interpolates both by
		// partialTicks.
		entityModelData.netHeadYaw = entity.field_70759_as - entity.field_70761_aq;
		entityModelData.headPitch = entity.field_70125_A;
		// Limb swing, its amount and isMoving are fixed at 0, 0 and false here; GeckoLib computes
		// them from the entity, so its predicates can see the entity walking.
		AnimationEvent<T> predicate = new AnimationEvent<T>(entity, 0.0F, 0.0F, partialTicks, false, Collections.singletonList(entityModelData));
		float ageInTicks = this.handleRotationFloat(entity, partialTicks);
		this.applyRotations(entity, stack, ageInTicks, entity.field_70177_z, partialTicks);
		this.preRenderCallback(entity, stack, partialTicks);
		GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(entity));
		if (modelProvider instanceof IAnimatableModel) {
			((IAnimatableModel<T>) modelProvider).setLivingAnimations(entity, this.getUniqueID(entity), predicate);
		}
		Minecraft.func_71410_x().field_71446_o.func_110577_a(getTextureLocation(entity));
		Color renderColor = getRenderColor(entity, partialTicks, stack, bufferIn, null, packedLightIn);
		RenderType renderType = getRenderType(entity, partialTicks, stack, bufferIn, null, packedLightIn, getTextureLocation(entity));
		boolean invis = entity.func_98034_c(Minecraft.func_71410_x().field_71439_g);
		render(model, entity, partialTicks, renderType, stack, bufferIn, null, packedLightIn, getPackedOverlay(entity, 0), (float) renderColor.getRed() / 255f, (float) renderColor.getGreen() / 255f, (float) renderColor.getBlue() / 255f, invis ? 0.0F : (float) renderColor.getAlpha() / 255);
		if (!entity.func_175149_v()) {
			for (GeoLayerRenderer<T> layerRenderer : this.layerRenderers) {
				// Layers also get 0 for limb swing, swing amount and head yaw here, unlike
				// GeckoLib.
				layerRenderer.render(stack, bufferIn, packedLightIn, entity, 0.0F, 0.0F, partialTicks, (float) entity.field_70173_aa + partialTicks, 0.0F, entity.field_70125_A);
			}
		}
		stack.func_227865_b_();
		super.func_225623_a_(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
	}

	protected void applyRotations(T entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
		// Only the yaw turn and the death tilt are done here; GeckoLib also handles sleeping and
		// spin-attack poses.
		matrixStackIn.func_227863_a_(new Quaternion(0.0F, 180.0F - rotationYaw, 0.0F, true));
		if (entityLiving.field_70725_aQ > 0) {
			float f = ((float) entityLiving.field_70725_aQ + partialTicks - 1.0F) / 20.0F * 1.6F;
			f = (float) Math.sqrt(f);
			if (f > 1.0F) {
				f = 1.0F;
			}
			matrixStackIn.func_227863_a_(new Quaternion(0.0F, 0.0F, f * this.getDeathMaxRotation(entityLiving), true));
		}
	}

	protected float handleRotationFloat(T livingBase, float partialTicks) {
		return (float) livingBase.field_70173_aa + partialTicks;
	}

	protected float getDeathMaxRotation(T entityLivingBaseIn) {
		return 90.0F;
	}

	protected void preRenderCallback(T entitylivingbaseIn, MatrixStack matrixStackIn, float partialTickTime) {
	}

	protected float getSwingProgress(T livingBase, float partialTickTime) {
		return livingBase.func_70678_g(partialTickTime);
	}

	public static int getPackedOverlay(LivingEntity livingEntityIn, float uIn) {
		return LivingRenderer.func_229117_c_(livingEntityIn, uIn);
	}


	/** canRenderName: within 64 blocks of the view (32 sneaking), a custom name on the entity under the crosshair */
	@Override
	protected boolean func_225622_a_(T entity) {
		Entity view = Minecraft.func_71410_x().func_175606_aa();
		double range = entity.func_225608_bj_() ? 32.0D : 64.0D;
		// Unlike GeckoLib, which follows the living-entity rule (range, invisibility, team and
		// hidden-GUI checks, and not the camera entity), this stub also needs the crosshair target
		// and a custom name.
		return view != null && entity.func_70068_e(view) < range * range && entity == this.field_76990_c.field_147941_i && entity.func_145818_k_();
	}

	@Override
	public Integer getUniqueID(T animatable) {
		return animatable.func_110124_au().hashCode();
	}

	@Override
	public GeoModelProvider getGeoModelProvider() {
		return this.modelProvider;
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		return getTextureLocation(entity);
	}

	@Override
	public ResourceLocation getTextureLocation(T instance) {
		return this.modelProvider.getTextureLocation(instance);
	}

	public final boolean addLayer(GeoLayerRenderer<T> layer) {
		return this.layerRenderers.add(layer);
	}

	public List<GeoLayerRenderer<T>> getLayers() {
		return this.layerRenderers;
	}

}
