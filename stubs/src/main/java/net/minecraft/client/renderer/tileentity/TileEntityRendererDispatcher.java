// Stand-in for Minecraft 1.16.5: TileEntityRendererDispatcher, the renderer registered per tile entity type.
package net.minecraft.client.renderer.tileentity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher {
	/** instance */
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

	/** renderers */
	private final Map<TileEntityType<?>, TileEntityRenderer<?>> field_147559_m = new HashMap<>();
	/** world */
	public World field_147550_f;
	private int rendered;

	/** getRenderer for a type */
	@SuppressWarnings("unchecked")
	public <E extends TileEntity> TileEntityRenderer<E> getRenderer(TileEntityType<?> type) {
		return (TileEntityRenderer<E>) this.field_147559_m.get(type);
	}

	/** getRenderer for a tile entity */
	public <E extends TileEntity> TileEntityRenderer<E> func_147547_b(E tileEntityIn) {
		return tileEntityIn == null ? null : this.getRenderer(tileEntityIn.func_200662_C());
	}

	/** render */
	public <E extends TileEntity> void func_228850_a_(E tileEntityIn, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn) {
		// No camera-distance check is made here, unlike the real dispatcher, so every tile entity
		// whose type has a renderer is drawn.
		TileEntityRenderer<E> renderer = this.func_147547_b(tileEntityIn);
		if (renderer != null) {
			rendered++;
			render(renderer, tileEntityIn, partialTicks, matrixStackIn, bufferIn);
		}
	}

	/** render one tile entity with its renderer (MCP name; mixin target) */
	private static <T extends TileEntity> void render(TileEntityRenderer<T> rendererIn, T tileEntityIn, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn) {
		// This fixed light value is passed even when the tile entity has a world; there the real
		// dispatcher uses the world's light at the tile entity's position.
		rendererIn.func_225616_a_(tileEntityIn, partialTicks, matrixStackIn, bufferIn, 15728880, OverlayTexture.field_229196_a_);
	}

	/** renderItem */
	public <E extends TileEntity> boolean func_228852_a_(E tileEntityIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn) {
		return this.renderItem(tileEntityIn, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
	}

	/** renderItem (MCP name; mixin target) */
	public <E extends TileEntity> boolean renderItem(E tileEntityIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn) {
		TileEntityRenderer<E> renderer = this.func_147547_b(tileEntityIn);
		if (renderer == null) {
			return true;
		}
		rendered++;
		renderer.func_225616_a_(tileEntityIn, 0.0F, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
		return false;
	}

	/** setWorld */
	public void func_147543_a(World worldIn) {
		this.field_147550_f = worldIn;
	}

	/** getFontRenderer */
	public FontRenderer func_147548_a() {
		return Minecraft.func_71410_x().field_71466_p;
	}

	public synchronized <T extends TileEntity> void setSpecialRendererInternal(TileEntityType<T> tileEntityType, TileEntityRenderer<? super T> specialRenderer) {
		this.field_147559_m.put(tileEntityType, specialRenderer);
	}

	public Map<TileEntityType<?>, TileEntityRenderer<?>> getRenderers() {
		return Collections.unmodifiableMap(this.field_147559_m);
	}

	public int getRenderedCount() {
		return rendered;
	}
}
