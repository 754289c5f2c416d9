/*
 * Draws the skeleton anvil model and then a chain ribbon running from the anvil to the "chain"
 * bone of its boss. The bone is looked up once through the boss's renderer and cached. Each frame,
 * the bone's world position minus the anvil's interpolated attach point gives an offset, and
 * renderSide emits a sagging ribbon of 24 lit quads along it. Block and sky light are sampled near
 * each end and blended along the ribbon. Any error while building the chain is caught and printed,
 * after the anvil model has already been drawn.
 */
package com.evravan.nightmarecraft.client.renderer.entity.boss.skeleton;

import com.evravan.nightmarecraft.client.geo.MowzieGeoBone;
import com.evravan.nightmarecraft.client.model.boss.skeleton.SkeletonAnvilModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonAnvilEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.util.EntityRenderUtil;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.LightType;

public class SkeletonAnvilRenderer extends BaseNCMonsterRenderer<SkeletonAnvilEntity> {

	/**
	 * This is held by the renderer, not the entity, so it is found from the first boss seen and
	 * then reused for every anvil.
	 */
	MowzieGeoBone chainBone;

	public SkeletonAnvilRenderer(EntityRendererManager renderManager) {
		super(renderManager, new SkeletonAnvilModel());
	}

	@Override
	public void render(SkeletonAnvilEntity anvil, float entityYaw, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer bufferIn, int packedLightIn) {
		super.render(anvil, entityYaw, partialTicks, stack, bufferIn, packedLightIn);

		SkeletonBossEntity boss = anvil.getBoss();

		// The cast and the get() require that the boss's renderer is a SkeletonBossRenderer and
		// that its model has a bone named chain.
		if (chainBone == null && boss != null) {
			chainBone = (MowzieGeoBone) ((SkeletonBossRenderer)this.field_76990_c.func_78713_a(boss)).getGeoModelProvider().getModel(SkeletonBossRenderer.MODEL_LOCATION).getBone("chain").get();
		}

		if (boss != null) {
			renderChain(anvil, partialTicks, stack, bufferIn, boss);
		}
	}

	private void renderChain(SkeletonAnvilEntity anvil, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, SkeletonBossEntity boss) {
		try {
			Vector3d chainPos = EntityRenderUtil.getWorldPosFromModel(boss, boss.field_70177_z, chainBone.getModelPosition());

			stack.func_227860_a_();

			// The interpolated body yaw is converted from degrees to radians (×0.017453292) and a
			// quarter turn is added; for example, a yaw of 0 gives π/2.
			double anvilRenderYaw = MathHelper.func_219799_g(partialTicks, anvil.field_70760_ar, anvil.field_70761_aq) * (0.017453292F) + (Math.PI / 2D);
			Vector3d anvilPos = new Vector3d(0, 0.7, 0);
			// Because the local offset has x and z both 0, d1 and d2 come out as 0, so the attach
			// point sits 0.7 straight above the anvil.
			double d1 = Math.cos(anvilRenderYaw) * anvilPos.field_72449_c + Math.sin(anvilRenderYaw) * anvilPos.field_72450_a;
			double d2 = Math.sin(anvilRenderYaw) * anvilPos.field_72449_c - Math.cos(anvilRenderYaw) * anvilPos.field_72450_a;
			double anvilX = MathHelper.func_219803_d(partialTicks, anvil.field_70169_q, anvil.func_226277_ct_()) + d1;
			double anvilY = MathHelper.func_219803_d(partialTicks, anvil.field_70167_r, anvil.func_226278_cu_()) + anvilPos.field_72448_b;
			double anvilZ = MathHelper.func_219803_d(partialTicks, anvil.field_70166_s, anvil.func_226281_cx_()) + d2;
			// The stack is moved to the attach point, so the chain vertices, given relative to it,
			// start there and run along the finalX/Y/Z offset to the bone.
			stack.func_227861_a_(d1, anvilPos.field_72448_b, d2);

			float finalX = (float) (chainPos.field_72450_a - anvilX);
			float finalY = (float) (chainPos.field_72448_b - anvilY);
			float finalZ = (float) (chainPos.field_72449_c - anvilZ);

			IVertexBuilder vertexBuilder = buffer.getBuffer(RenderType.func_228649_h_());

			Matrix4f matrix = stack.func_227866_c_().func_227870_a_();

			// The width is the horizontal length × 0.0125, and sideX/sideZ scale the perpendicular
			// (z, −x) by it; for example, an offset of 3 and 4 gives a length of 5, a size of
			// 0.0625 and a side of (0.25, 0.1875).
			float size = MathHelper.func_226165_i_(finalX * finalX + finalZ * finalZ) * 0.025F / 2f;
			float sideX = finalZ * size;
			float sideZ = finalX * size;

			BlockPos bossBlockPos = new BlockPos(boss.func_174824_e(partialTicks));
			BlockPos anvilBlockPos = new BlockPos(anvil.func_174824_e(partialTicks));

			int bossBlockLight = boss.field_70170_p.func_201696_r(bossBlockPos);
			int anvilBlockLight = anvil.field_70170_p.func_201696_r(anvilBlockPos);

			int bossSkyLight = boss.field_70170_p.func_226658_a_(LightType.SKY, bossBlockPos);
			int anvilSkyLight = boss.field_70170_p.func_226658_a_(LightType.SKY, anvilBlockPos);

			// The second ribbon swaps the top and bottom edges (thickness2 of 0 instead of 0.125),
			// so it faces the opposite way from the first.
			renderSide(vertexBuilder, matrix, finalX, finalY, finalZ, bossBlockLight, anvilBlockLight, bossSkyLight, anvilSkyLight, 0.125F, 0.125F, sideX, sideZ);
			renderSide(vertexBuilder, matrix, finalX, finalY, finalZ, bossBlockLight, anvilBlockLight, bossSkyLight, anvilSkyLight, 0.125F, 0.0f, sideX, sideZ);

			stack.func_227865_b_();
		} catch (Throwable e) {
			System.out.println(e);
		}

	}

	public static void renderSide(IVertexBuilder vertexBuilder, Matrix4f matrix, float x, float y, float z, int startBlockLight, int endBlockLight, int startSkyLight, int endSkyLight, float thickness1, float thickness2, float sideX, float sideZ) {
		// Each iteration emits one quad: two vertices at segment i, then the same two at i + 1 in
		// reverse order; lighting is blended by i/23 between the two sampled ends.
		for (int i = 0; i < 24; i++) {
			float progress = i / 23f;
			int blockLight = (int)MathHelper.func_219799_g(progress, startBlockLight, endBlockLight);
			int skyLight = (int)MathHelper.func_219799_g(progress, startSkyLight, endSkyLight);
			int lightmap = LightTexture.func_228451_a_(blockLight, skyLight);
			addVertexPair(vertexBuilder, matrix, lightmap, x, y, z, thickness1, thickness2, 24, i, false, sideX, sideZ);
			addVertexPair(vertexBuilder, matrix, lightmap, x, y, z, thickness1, thickness2, 24, i + 1, true, sideX, sideZ);
		}
	}

	public static void addVertexPair(IVertexBuilder vertexBuilder, Matrix4f matrix, int light, float x, float y, float z, float thickness1, float thickness2, int segments, int segment, boolean flip, float sideX, float sideZ) {
		float red = 0.5f;
		float green = 0.5f;
		float blue = 0.5f;
		// Even segment indices are darkened from 0.5 to 0.35 grey, so the shading alternates along
		// the chain.
		if (segment % 2 == 0) {
			red *= 0.7f;
			green *= 0.7f;
			blue *= 0.7f;
		}
		float progress = (float)segment / segments;
		float px = x * progress;
		// The y value sags below a straight line but still meets 0 at progress 0 and y at progress
		// 1: for y=2 and p=0.5 it gives 0.5; for y=−2 and p=0.5 it gives −1.5.
		float py = y > 0 ? y*progress*progress : y - ((y - y*progress)*(1 - progress));
		float pz = z * progress;
		// The flip flag reverses the order of the two edge vertices, so the pair at i and the pair
		// at i + 1 together give the four corners of a quad in a consistent winding.
		if (!flip) {
			vertexBuilder.func_227888_a_(matrix, px + sideX, py + thickness1 - thickness2, pz - sideZ).func_227885_a_(red, green, blue, 1.0F).func_227886_a_(light).func_181675_d();
		}
		vertexBuilder.func_227888_a_(matrix, px - sideX, py + thickness2, pz + sideZ).func_227885_a_(red, green, blue, 1.0F).func_227886_a_(light).func_181675_d();
		if (flip) {
			vertexBuilder.func_227888_a_(matrix, px + sideX, py + thickness1 - thickness2, pz - sideZ).func_227885_a_(red, green, blue, 1.0F).func_227886_a_(light).func_181675_d();
		}
	}

    @Override
    public void func_225623_a_(SkeletonAnvilEntity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLightIn) {
        // This vanilla entry point forwards to render, so the model and the chain are drawn
        // whichever one is called.
        render(entity, entityYaw, partialTicks, stack, buffer, packedLightIn);
    }
}
