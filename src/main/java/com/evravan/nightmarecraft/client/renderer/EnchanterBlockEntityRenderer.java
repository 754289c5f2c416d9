package com.evravan.nightmarecraft.client.renderer;

import com.evravan.nightmarecraft.tileentities.EnchanterBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.model.BookModel;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

/**
 * The floating book over the mod's enchanting table. It bobs slowly, turns toward the angle the
 * tile entity tracks, opens as far as bookOpen says and shows its pages turning with pageFlip;
 * every value is interpolated between the previous and the current tick.
 */
public class EnchanterBlockEntityRenderer extends TileEntityRenderer<EnchanterBlockEntity> {
	public static final ResourceLocation BOOK_TEXTURE = new ResourceLocation("minecraft", "textures/entity/enchanting_table_book.png");
	private static final float TWO_PI = (float) (Math.PI * 2.0D);

	private final BookModel book = new BookModel();

	public EnchanterBlockEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
		super(rendererDispatcherIn);
	}

	@Override
	public void func_225616_a_(EnchanterBlockEntity table, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer,
			int combinedLightIn, int combinedOverlayIn) {
		stack.func_227860_a_();
		float time = table.ticks + partialTicks;
		// 0.75 up from the block's corner, centred, bobbing by a hundredth of a block.
		stack.func_227861_a_(0.5D, 0.75D, 0.5D);
		stack.func_227861_a_(0.0D, 0.1F + MathHelper.func_76126_a(time * 0.1F) * 0.01F, 0.0D);

		// The turn takes the short way round: the difference is folded into -pi..pi first.
		float turn = table.bookRotation - table.bookRotationPrev;
		while (turn >= (float) Math.PI) turn -= TWO_PI;
		while (turn < -(float) Math.PI) turn += TWO_PI;
		float angle = table.bookRotationPrev + turn * partialTicks;
		stack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(-angle));
		// Tipped 80 degrees so the spine stands almost upright.
		stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(80.0F));

		float flip = MathHelper.func_219799_g(partialTicks, table.pageFlipPrev, table.pageFlip);
		float leftPage = pagePosition(flip + 0.25F);
		float rightPage = pagePosition(flip + 0.75F);
		float open = MathHelper.func_219799_g(partialTicks, table.bookOpenPrev, table.bookOpen);

		this.book.func_228247_a_(time, leftPage, rightPage, open);
		IVertexBuilder builder = buffer.getBuffer(RenderType.func_228640_c_(BOOK_TEXTURE));
		this.book.func_228249_b_(stack, builder, combinedLightIn, combinedOverlayIn, 1.0F, 1.0F, 1.0F, 1.0F);
		stack.func_227865_b_();
	}

	/** Where a page stands (0 lying left .. 1 lying right) for a page position's fraction. */
	private static float pagePosition(float value) {
		float fraction = value - (float) Math.floor(value);
		return MathHelper.func_76131_a(fraction * 1.6F - 0.3F, 0.0F, 1.0F);
	}
}
