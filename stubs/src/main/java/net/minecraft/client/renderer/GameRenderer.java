// Stand-in for Minecraft 1.16.5: GameRenderer, holds the camera, the loaded post shader and the first person renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class GameRenderer {
	/** mc */
	private final Minecraft field_78531_r;
	private final ActiveRenderInfo activeRender = new ActiveRenderInfo();
	private final FirstPersonRenderer itemRenderer;
	private ResourceLocation shaderLocation;
	private boolean shaderEnabled;
	private int frames;
	private int handRenders;

	public GameRenderer(Minecraft mcIn) {
		this.field_78531_r = mcIn;
		this.itemRenderer = new FirstPersonRenderer(mcIn);
	}

	/** getActiveRenderInfo */
	public ActiveRenderInfo func_215316_n() {
		return this.activeRender;
	}

	/** getItemInHandRenderer */
	public FirstPersonRenderer func_228385_a_() {
		return this.itemRenderer;
	}

	/** loadShader */
	public void func_175069_a(ResourceLocation resourceLocationIn) {
		this.shaderLocation = resourceLocationIn;
		this.shaderEnabled = true;
	}

	/** loadEntityShader */
	public void func_175066_a(Entity entityIn) {
		this.loadEntityShader(entityIn);
	}

	/** loadEntityShader (MCP name; mixin target) */
	public void loadEntityShader(Entity entityIn) {
		this.shaderLocation = null;
		this.shaderEnabled = false;
	}

	/** stopUseShader */
	public void func_181022_b() {
		this.shaderLocation = null;
		this.shaderEnabled = false;
	}

	/** getShaderGroup location (null when none) */
	public ResourceLocation getShaderLocation() {
		return this.shaderLocation;
	}

	public boolean isShaderEnabled() {
		return this.shaderEnabled;
	}

	/** updateCameraAndRender: one frame (the camera follows the view entity; the hand is drawn when in first person) */
	public void func_195458_a(float partialTicks, long nanoTime, boolean renderWorldIn) {
		this.updateCameraAndRender(partialTicks, nanoTime, renderWorldIn);
	}

	/** updateCameraAndRender (MCP name; mixin target, calls RenderSystem.popMatrix) */
	public void updateCameraAndRender(float partialTicks, long nanoTime, boolean renderWorldIn) {
		this.frames++;
		RenderSystem.pushMatrix();
		if (renderWorldIn && this.field_78531_r.field_71441_e != null) {
			net.minecraft.entity.Entity view = this.field_78531_r.func_175606_aa();
			this.activeRender.func_216772_a(view, !this.field_78531_r.field_71474_y.func_243230_g().func_243192_a(), false, partialTicks);
			MatrixStack stack = new MatrixStack();
			this.field_78531_r.field_71438_f.func_228426_a_(stack, partialTicks, nanoTime, true, this.activeRender, this, null, null);
			this.func_228381_a_(stack, this.activeRender, partialTicks);
		}
		RenderSystem.popMatrix();
	}

	/** renderHand */
	private void func_228381_a_(MatrixStack matrixStackIn, ActiveRenderInfo activeRenderInfoIn, float partialTicks) {
		this.renderHand(matrixStackIn, activeRenderInfoIn, partialTicks);
	}

	/** renderHand (MCP name; mixin target) */
	private void renderHand(MatrixStack matrixStackIn, ActiveRenderInfo activeRenderInfoIn, float partialTicks) {
		this.handRenders++;
	}

	public int getFrames() {
		return frames;
	}

	public int getHandRenders() {
		return handRenders;
	}
}
