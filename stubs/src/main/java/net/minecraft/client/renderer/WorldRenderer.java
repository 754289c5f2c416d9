// Stand-in for Minecraft 1.16.5: WorldRenderer, the world render state (reload and block update requests are counted).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;


public class WorldRenderer {
	/** mc */
	private final Minecraft field_72777_q;
	private int reloads;
	private int blockUpdates;

	public WorldRenderer(Minecraft mcIn) {
		this.field_72777_q = mcIn;
	}

	/** loadRenderers */
	public void func_72712_a() {
		// Only counts the call; Minecraft rebuilds its chunk renderers here.
		reloads++;
	}

	/** markBlockRangeForRenderUpdate */
	public void func_147585_a(int x1, int y1, int z1, int x2, int y2, int z2) {
		// Counts one per call whatever the range; Minecraft marks each section in it for rebuild.
		blockUpdates++;
	}

	/** renderClouds */
	public void func_228425_a_(MatrixStack matrixStackIn, float partialTicks, double viewEntityX, double viewEntityY, double viewEntityZ) {
	}

	/** drawSelectionBox: outlines the block shape (nothing drawn) */
	public void func_228429_a_(MatrixStack matrixStackIn, com.mojang.blaze3d.vertex.IVertexBuilder bufferIn, net.minecraft.entity.Entity entityIn, double xIn, double yIn, double zIn, net.minecraft.util.math.BlockPos blockPosIn, net.minecraft.block.BlockState blockStateIn) {
	}

	/** getCombinedLight: full light (no light engine in the stand-in) */
	public static int func_228421_a_(net.minecraft.world.IBlockDisplayReader lightReaderIn, net.minecraft.util.math.BlockPos blockPosIn) {
		return getCombinedLight(lightReaderIn, blockPosIn);
	}

	/** getCombinedLight (MCP name; mixin target) */
	public static int getCombinedLight(net.minecraft.world.IBlockDisplayReader lightReaderIn, net.minecraft.util.math.BlockPos blockPosIn) {
		return net.minecraft.client.renderer.LightTexture.func_228451_a_(15, 15);
	}

	/** getPackedLightmapCoords: full light (no light engine in the stand-in) */
	public static int func_228420_a_(net.minecraft.world.IBlockDisplayReader lightReaderIn, net.minecraft.block.BlockState blockStateIn, net.minecraft.util.math.BlockPos blockPosIn) {
		return net.minecraft.client.renderer.LightTexture.func_228451_a_(15, 15);
	}

	/** markForRerender */
	private void func_215324_a(net.minecraft.util.math.BlockPos posIn, boolean rerenderOnMainThread) {
		blockUpdates++;
	}

	/** notifyBlockUpdate */
	public void func_184376_a(net.minecraft.world.IBlockReader worldIn, net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState oldState, net.minecraft.block.BlockState newState, int flags) {
		this.notifyBlockUpdate(worldIn, pos, oldState, newState, flags);
	}

	/** notifyBlockUpdate (MCP name; mixin target) */
	public void notifyBlockUpdate(net.minecraft.world.IBlockReader worldIn, net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState oldState, net.minecraft.block.BlockState newState, int flags) {
		this.func_215324_a(pos, (flags & 8) != 0);
	}

	/** updateCameraAndRender: hands the render manager the world, the camera and the pointed entity, then draws every entity of the world through the render manager, the view entity only in third person or asleep */
	public void func_228426_a_(MatrixStack matrixStackIn, float partialTicks, long finishTimeNano, boolean drawBlockOutline, ActiveRenderInfo activeRenderInfoIn, GameRenderer gameRendererIn, LightTexture lightmapIn, net.minecraft.util.math.vector.Matrix4f projectionIn) {
		this.updateCameraAndRender(matrixStackIn, partialTicks, finishTimeNano, drawBlockOutline, activeRenderInfoIn, gameRendererIn, lightmapIn, projectionIn);
	}

	/** updateCameraAndRender (MCP name; mixin target) */
	public void updateCameraAndRender(MatrixStack matrixStackIn, float partialTicks, long finishTimeNano, boolean drawBlockOutline, ActiveRenderInfo activeRenderInfoIn, GameRenderer gameRendererIn, LightTexture lightmapIn, net.minecraft.util.math.vector.Matrix4f projectionIn) {
		net.minecraft.client.world.ClientWorld world = this.field_72777_q.field_71441_e;
		if (world == null) {
			return;
		}
		this.field_72777_q.func_175598_ae().func_229088_a_(world, activeRenderInfoIn, this.field_72777_q.field_147125_j);
		IRenderTypeBuffer.Impl buffer = this.field_72777_q.func_228019_au_().func_228487_b_();
		net.minecraft.util.math.vector.Vector3d view = activeRenderInfoIn.func_216785_c();
		net.minecraft.entity.Entity viewEntity = activeRenderInfoIn.func_216773_g();
		for (net.minecraft.entity.Entity entity : world.func_217416_b()) {
			// Unlike Minecraft, no frustum or distance check is made, so every other entity is
			// drawn.
			if (entity == viewEntity && !activeRenderInfoIn.func_216770_i() && !(viewEntity instanceof net.minecraft.entity.LivingEntity && ((net.minecraft.entity.LivingEntity) viewEntity).func_70608_bn())) continue;
			this.func_228418_a_(entity, view.field_72450_a, view.field_72448_b, view.field_72449_c, partialTicks, matrixStackIn, buffer);
		}
		buffer.func_228461_a_();
	}

	/** renderEntity */
	private void func_228418_a_(net.minecraft.entity.Entity entityIn, double camX, double camY, double camZ, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn) {
		this.renderEntity(entityIn, camX, camY, camZ, partialTicks, matrixStackIn, bufferIn);
	}

	/** renderEntity (MCP name; mixin target) */
	private void renderEntity(net.minecraft.entity.Entity entityIn, double camX, double camY, double camZ, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn) {
		// Uses the current position and yaw without interpolating by partialTicks, and full light,
		// where Minecraft lerps from the last tick and asks the manager for the entity's light.
		this.field_72777_q.func_175598_ae().func_229084_a_(entityIn, entityIn.func_226277_ct_() - camX, entityIn.func_226278_cu_() - camY, entityIn.func_226281_cx_() - camZ, entityIn.field_70177_z, partialTicks, matrixStackIn, bufferIn, 15728880);
	}

	public int getReloads() {
		return reloads;
	}

	public int getBlockUpdates() {
		return blockUpdates;
	}
}
