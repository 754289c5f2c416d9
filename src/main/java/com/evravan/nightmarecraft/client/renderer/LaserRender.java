/*
 * Draws a coloured beam between two world points as untextured quads. renderLaser takes the vector
 * from the first point to the second, derives its length and the yaw and pitch that turn local +X
 * onto it. It then moves the origin to the first point relative to the camera and rotates, so the
 * beam runs along +X from 0 to length. An optional spin about that axis follows the world's time.
 * Four nested boxes of growing width go out in one additive-blended batch. The GL state changed on
 * the way in, including the saved alpha test, is set back afterwards.
 */
package com.evravan.nightmarecraft.client.renderer;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.opengl.GL11;

@OnlyIn(Dist.CLIENT)
public class LaserRender
{
	/**
	 * Both constants are passed together as the two lightmap arguments of every vertex.
	 */
	public static final int MAX_LIGHT_X = 0xF000F0;
	public static final int MAX_LIGHT_Y = 0xF000F0;

	public static void renderLaser(double firstX, double firstY, double firstZ, double secondX, double secondY,
			double secondZ, double rotationTime, float alpha, double beamWidth, float[] color)
	{
		final Tessellator tessy = Tessellator.func_178181_a();
		final BufferBuilder render = tessy.func_178180_c();
		final World world = Minecraft.func_71410_x().field_71441_e;

		// color needs at least three entries; only indices 0 to 2 are read, and alpha comes from
		// its own parameter.
		final float r = color[0];
		final float g = color[1];
		final float b = color[2];

		final Vector3d vec1 = new Vector3d(firstX, firstY, firstZ);
		final Vector3d vec2 = new Vector3d(secondX, secondY, secondZ);

		final Vector3d combinedVec = vec2.func_178788_d(vec1); // Subtract
		// The spin angle cycles from 0 to 360 degrees once every rotationTime ticks. For example,
		// rotationTime 40 at time 130 gives 130 % 40 = 10, and 10 / 40 * 360 = 90 degrees. Zero or
		// negative rotationTime turns the spin off.
		final double rot = rotationTime > 0.0D
				? (360D * (((double) world.func_82737_E() % rotationTime) / rotationTime))
				: 0;

		// Elevation above the horizontal plane: for a vector (3, 4, 0) this is atan2(4, 3), about
		// 53.1 degrees.
		final double pitch = Math
				.atan2(combinedVec.field_72448_b,
						Math.sqrt(combinedVec.field_72450_a * combinedVec.field_72450_a
								+ combinedVec.field_72449_c * combinedVec.field_72449_c));
		// Z is negated because a positive turn about Y swings +X toward -Z. A vector (0, 0, 5)
		// gives atan2(-5, 0) = -90 degrees, which turns +X onto +Z.
		final double yaw = Math.atan2(-combinedVec.field_72449_c, combinedVec.field_72450_a);
		final double length = combinedVec.func_72433_c();

		RenderSystem.pushMatrix();
		RenderSystem.disableLighting();
		RenderSystem.enableBlend();
		// Additive blending: each fragment's colour, scaled by its alpha, is added to what is
		// already there, so the overlapping boxes brighten toward the core.
		RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
		// The current alpha test is saved here because alphaFunc ALWAYS below would otherwise
		// leave it changed for later rendering.
		final int func = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
		final float ref = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);

		RenderSystem.alphaFunc(GL11.GL_ALWAYS, 0.0F);
		final Vector3d view = Minecraft.func_71410_x().field_71460_t.func_215316_n().func_216785_c(); // ActiveRenderInfo#getProjectedView

		// Subtracting the camera position makes the first point the local origin in
		// camera-relative space. The rotations then apply in reverse order to vertices: spin about
		// X, pitch about Z, then yaw about Y.
		RenderSystem.translated(-view.field_72450_a + firstX, -view.field_72448_b + firstY, -view.field_72449_c + firstZ);
		RenderSystem.rotatef((float) (yaw * 180.0D / Math.PI), 0.0F, 1.0F, 0.0F);
		RenderSystem.rotatef((float) (pitch * 180.0D / Math.PI), 0.0F, 0.0F, 1.0F);
		RenderSystem.rotatef((float) rot, 1.0F, 0.0F, 0.0F);

		RenderSystem.disableTexture();
		render.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_227853_r_);
		// i takes 0, 1, 2 and 3, so the half-widths are 0, 1/4, 1/2 and 3/4 of beamWidth. With
		// beamWidth 0.4 they are 0, 0.1, 0.2 and 0.3, and the first box is flat.
		for (double i = 0; i < 4; i++)
		{
			final double width = beamWidth * (i / 4);

			// This quad is the face at z = +width. The next three are z = -width, y = +width and y
			// = -width, so each box is an open tube along X with no end caps.
			render.func_225582_a_(length, width, width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(0, width, width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(0, -width, width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(length, -width, width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();

			render.func_225582_a_(length, -width, -width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(0, -width, -width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(0, width, -width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(length, width, -width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();

			render.func_225582_a_(length, width, -width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(0, width, -width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(0, width, width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(length, width, width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();

			render.func_225582_a_(length, -width, width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(0, -width, width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(0, -width, -width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
			render.func_225582_a_(length, -width, -width).func_225583_a_(0f, 0f).func_225587_b_(LaserRender.MAX_LIGHT_X, LaserRender.MAX_LIGHT_Y)
					.func_227885_a_(r, g, b, alpha).func_181675_d();
		}

		// Submits every quad of the four boxes at once; the steps after it undo the setup.
		tessy.func_78381_a();
		RenderSystem.enableTexture();
		RenderSystem.alphaFunc(func, ref);
		// The blend function is reset to standard alpha blending before blending is disabled.
		// Blend ends disabled and lighting and texture end enabled whatever they were on entry.
		RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		RenderSystem.disableBlend();
		RenderSystem.enableLighting();
		RenderSystem.popMatrix();
	}
}
