// Stand-in for Minecraft 1.16.5: BookModel, the enchanting table book (covers, pages, flipping pages).
package net.minecraft.client.renderer.entity.model;

import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;

public class BookModel extends Model {
	private final ModelRenderer coverRight = new ModelRenderer(64, 32, 0, 0);
	private final ModelRenderer coverLeft = new ModelRenderer(64, 32, 16, 0);
	private final ModelRenderer pagesRight = new ModelRenderer(64, 32, 0, 10);
	private final ModelRenderer pagesLeft = new ModelRenderer(64, 32, 12, 10);
	private final ModelRenderer flippingPageRight = new ModelRenderer(64, 32, 24, 10);
	private final ModelRenderer flippingPageLeft = new ModelRenderer(64, 32, 24, 10);
	private final ModelRenderer bookSpine = new ModelRenderer(64, 32, 12, 0);
	private final List<ModelRenderer> bookParts;

	public BookModel() {
		super(RenderType::func_228638_b_);
		this.coverRight.func_228300_a_(-6.0F, -5.0F, -0.005F, 6.0F, 10.0F, 0.005F);
		this.coverLeft.func_228300_a_(0.0F, -5.0F, -0.005F, 6.0F, 10.0F, 0.005F);
		this.pagesRight.func_228300_a_(0.0F, -4.0F, -0.99F, 5.0F, 8.0F, 1.0F);
		this.pagesLeft.func_228300_a_(0.0F, -4.0F, -0.01F, 5.0F, 8.0F, 1.0F);
		this.flippingPageRight.func_228300_a_(0.0F, -4.0F, 0.0F, 5.0F, 8.0F, 0.005F);
		this.flippingPageLeft.func_228300_a_(0.0F, -4.0F, 0.0F, 5.0F, 8.0F, 0.005F);
		this.coverRight.func_78793_a(0.0F, 0.0F, -1.0F);
		this.coverLeft.func_78793_a(0.0F, 0.0F, 1.0F);
		this.bookSpine.func_228300_a_(-1.0F, -5.0F, 0.0F, 2.0F, 10.0F, 0.005F);
		this.bookSpine.field_78796_g = ((float) Math.PI / 2F);
		this.bookParts = Arrays.asList(this.coverRight, this.coverLeft, this.bookSpine, this.pagesRight, this.pagesLeft, this.flippingPageRight, this.flippingPageLeft);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		this.func_228249_b_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	/** renderAll */
	public void func_228249_b_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		for (ModelRenderer part : this.bookParts) {
			part.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		}
	}

	/** setBookState */
	public void func_228247_a_(float ticks, float leftPageFlip, float rightPageFlip, float bookOpen) {
		// Math.sin is computed exactly here, while the game's MathHelper.sin reads a lookup table,
		// so angles can differ very slightly.
		float f = ((float) Math.sin(ticks * 0.02F) * 0.1F + 1.25F) * bookOpen;
		this.coverRight.field_78796_g = (float) Math.PI + f;
		this.coverLeft.field_78796_g = -f;
		this.pagesRight.field_78796_g = f;
		this.pagesLeft.field_78796_g = -f;
		this.flippingPageRight.field_78796_g = f - f * 2.0F * leftPageFlip;
		this.flippingPageLeft.field_78796_g = f - f * 2.0F * rightPageFlip;
		this.pagesRight.field_78800_c = (float) Math.sin(f);
		this.pagesLeft.field_78800_c = (float) Math.sin(f);
		this.flippingPageRight.field_78800_c = (float) Math.sin(f);
		this.flippingPageLeft.field_78800_c = (float) Math.sin(f);
	}
}
