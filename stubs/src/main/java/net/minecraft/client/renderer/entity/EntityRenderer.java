// Stand-in for Minecraft 1.16.5: EntityRenderer, draws one kind of entity (its texture, shadow and name tag).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;

public abstract class EntityRenderer<T extends Entity> {
	/** renderManager */
	protected final EntityRendererManager field_76990_c;
	/** shadowSize */
	protected float field_76989_e;
	/** shadowOpaque */
	protected float field_76987_f = 1.0F;
	private int renderCount;

	protected EntityRenderer(EntityRendererManager renderManager) {
		this.field_76990_c = renderManager;
	}

	/** getPackedLight */
	public final int func_229100_c_(T entityIn, float partialTicks) {
		BlockPos blockpos = new BlockPos(entityIn.func_213303_ch());
		return LightTexture.func_228451_a_(this.func_225624_a_(entityIn, blockpos), this.func_239381_b_(entityIn, blockpos));
	}

	/** getSkyLight */
	protected int func_239381_b_(T entityIn, BlockPos partialTicks) {
		// Always 15; Minecraft reads the world's sky light here.
		return 15;
	}

	/** getBlockLight */
	protected int func_225624_a_(T entityIn, BlockPos partialTicks) {
		// Unburning entities get 0, not the world's block light as in Minecraft.
		return entityIn.func_70027_ad() ? 15 : 0;
	}

	/** shouldRender */
	public boolean func_225626_a_(T livingEntityIn, ClippingHelper camera, double camX, double camY, double camZ) {
		// Always true; Minecraft tests render distance and the frustum.
		return true;
	}

	/** render: counts the call and draws the name tag when there is one */
	public void func_225623_a_(T entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		this.renderCount++;
		if (this.func_225622_a_(entityIn)) {
			this.func_225629_a_(entityIn, entityIn.func_145748_c_(), matrixStackIn, bufferIn, packedLightIn);
		}
	}

	/** canRenderName */
	protected boolean func_225622_a_(T entity) {
		return entity.func_174833_aM() && entity.func_145818_k_();
	}

	/** getEntityTexture */
	public abstract ResourceLocation func_110775_a(T entity);

	/** getFontRendererFromRenderManager */
	public FontRenderer func_76983_a() {
		return this.field_76990_c.func_78716_a();
	}

	/** renderName: the name over the entity through the font renderer, a see-through pass, then a plain one unless it sneaks */
	protected void func_225629_a_(T entityIn, ITextComponent displayNameIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		boolean plain = !entityIn.func_225608_bj_();
		FontRenderer font = this.func_76983_a();
		// Minecraft skips far names and lifts, turns and scales the text; here it sits at the
		// matrix origin.
		float x = (float) (-font.func_238414_a_(displayNameIn) / 2);
		Matrix4f matrix = matrixStackIn.func_227866_c_().func_227870_a_();
		font.func_243247_a(displayNameIn, x, 0.0F, 553648127, false, matrix, bufferIn, plain, (int) (0.25F * 255.0F) << 24, packedLightIn);
		if (plain) font.func_243247_a(displayNameIn, x, 0.0F, -1, false, matrix, bufferIn, false, 0, packedLightIn);
	}

	/** getRenderManager */
	public EntityRendererManager func_177068_d() {
		return this.field_76990_c;
	}

	public int getRenderCount() {
		return renderCount;
	}
}
