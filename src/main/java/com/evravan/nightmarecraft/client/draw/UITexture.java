package com.evravan.nightmarecraft.client.draw;

import com.evravan.nightmarecraft.client.PreciseGuiHelper;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * A GUI texture of a given size; getArea cuts a drawable part out of it.
 */
public class UITexture {
	public final ResourceLocation location;
	public final float width;
	public final float height;

	public UITexture(ResourceLocation location, float width, float height) {
		this.location = location;
		this.width = width;
		this.height = height;
	}

	/** The part at (u, v), areaWidth by areaHeight in texture pixels, stretched to what is asked. */
	public IDrawable getArea(float u, float v, float areaWidth, float areaHeight) {
		return (x, y, drawWidth, drawHeight) -> {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
			RenderSystem.enableBlend();
			MatrixStack stack = new MatrixStack();
			// Scaling the whole quad maps the area's texels onto the requested size.
			float sx = (float) (drawWidth / areaWidth);
			float sy = (float) (drawHeight / areaHeight);
			stack.func_227861_a_(x, y, 0);
			stack.func_227862_a_(sx, sy, 1.0F);
			PreciseGuiHelper.blit(stack, 0, 0, 0, u, v, areaWidth, areaHeight, height, width);
			RenderSystem.disableBlend();
		};
	}
}
