// Stand-in for Minecraft 1.16.5: PlayerRenderer, the player renderer (wide or slim arms) with its arm drawing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
	public PlayerRenderer(EntityRendererManager renderManager) {
		this(renderManager, false);
	}

	public PlayerRenderer(EntityRendererManager renderManager, boolean useSmallArms) {
		super(renderManager, new PlayerModel<>(0.0F, useSmallArms), 0.5F);
		// Only the held-item layer is added; the game's PlayerRenderer also adds armor, arrow,
		// cape, elytra, head and parrot layers, among others.
		this.func_177094_a(new HeldItemLayer<>(this));
	}

	@Override
	public void func_225623_a_(AbstractClientPlayerEntity entityIn, float entityYaw, float partialTicks, com.mojang.blaze3d.matrix.MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		this.render(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}

	/** render (MCP name; mixin target) */
	public void render(AbstractClientPlayerEntity entityIn, float entityYaw, float partialTicks, com.mojang.blaze3d.matrix.MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		// The game first sets part visibility and arm poses from the player; this stub does not.
		super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}

	@Override
	protected void func_225629_a_(AbstractClientPlayerEntity entityIn, net.minecraft.util.text.ITextComponent displayNameIn, com.mojang.blaze3d.matrix.MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		this.renderName(entityIn, displayNameIn, matrixStackIn, bufferIn, packedLightIn);
	}

	/** renderName (MCP name; mixin target) */
	protected void renderName(AbstractClientPlayerEntity entityIn, net.minecraft.util.text.ITextComponent displayNameIn, com.mojang.blaze3d.matrix.MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		// The game also shows a below-name scoreboard score for players within 10 blocks; this
		// stub draws the name only.
		super.func_225629_a_(entityIn, displayNameIn, matrixStackIn, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) {
		return entity.func_110306_p();
	}

	/** renderRightArm */
	public void func_229144_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, AbstractClientPlayerEntity playerIn) {
		this.renderItem(matrixStackIn, bufferIn, combinedLightIn, playerIn, this.field_77045_g.field_178723_h, this.field_77045_g.field_178732_b);
	}

	/** renderLeftArm */
	public void func_229146_b_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, AbstractClientPlayerEntity playerIn) {
		this.renderItem(matrixStackIn, bufferIn, combinedLightIn, playerIn, this.field_77045_g.field_178724_i, this.field_77045_g.field_178734_a);
	}

	private void renderItem(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, AbstractClientPlayerEntity playerIn, ModelRenderer rendererArmIn, ModelRenderer rendererArmwearIn) {
		PlayerModel<AbstractClientPlayerEntity> playermodel = this.func_217764_d();
		playermodel.field_217112_c = 0.0F;
		playermodel.field_228270_o_ = false;
		playermodel.field_205061_a = 0.0F;
		playermodel.func_225597_a_(playerIn, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		rendererArmIn.field_78795_f = 0.0F;
		rendererArmIn.func_228308_a_(matrixStackIn, bufferIn.getBuffer(RenderType.func_228638_b_(playerIn.func_110306_p())), combinedLightIn, OverlayTexture.field_229196_a_);
		rendererArmwearIn.field_78795_f = 0.0F;
		rendererArmwearIn.func_228308_a_(matrixStackIn, bufferIn.getBuffer(RenderType.func_228644_e_(playerIn.func_110306_p())), combinedLightIn, OverlayTexture.field_229196_a_);
	}
}
