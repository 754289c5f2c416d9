// Stand-in for Minecraft 1.16.5: ItemRenderer, "renders" item stacks (counts what it was asked to draw).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemRenderer {
	private final ItemModelMesher itemModelMesher;
	/** zLevel */
	public float field_77023_b;
	private int renderedItems;
	private int renderedGuiItems;

	public ItemRenderer() {
		this(new ModelManager());
	}

	public ItemRenderer(ModelManager modelManager) {
		this.itemModelMesher = new ItemModelMesher(modelManager);
	}

	/** getItemModelMesher */
	public ItemModelMesher func_175037_a() {
		return this.itemModelMesher;
	}

	/** getItemModel: the model kept under "<item id>#inventory" (the missing model when none) */
	public IBakedModel getItemModel(ItemStack stack) {
		if (stack == null || stack.func_190926_b() || stack.func_77973_b().getRegistryName() == null) {
			return this.itemModelMesher.getMissingModel();
		}
		return this.itemModelMesher.func_178083_a().func_174953_a(new ModelResourceLocation(stack.func_77973_b().getRegistryName(), "inventory"));
	}

	/** getItemModelWithOverrides: the item's model after its override list picked a variant */
	public IBakedModel func_184393_a(ItemStack stack, World worldIn, LivingEntity entitylivingbaseIn) {
		IBakedModel model = this.getItemModel(stack);
		ClientWorld clientWorld = worldIn instanceof ClientWorld ? (ClientWorld) worldIn : null;
		IBakedModel picked = model.func_188617_f() == null ? model : model.func_188617_f().func_239290_a_(model, stack, clientWorld, entitylivingbaseIn);
		return picked == null ? this.itemModelMesher.getMissingModel() : picked;
	}

	/**
	 * renderItem (full): the model's camera transform for the view, then an item with an ISTER draws through it (no model file
	 * is read here, so each item's model stands for the "builtin/entity" one its file would name), any other the model's quads
	 */
	public void func_229111_a_(ItemStack itemStackIn, ItemCameraTransforms.TransformType transformTypeIn, boolean leftHand, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn, IBakedModel modelIn) {
		if (itemStackIn == null || itemStackIn.func_190926_b()) {
			return;
		}
		renderedItems++;
		matrixStackIn.func_227860_a_();
		IBakedModel model = ForgeHooksClient.handleCameraTransforms(matrixStackIn, modelIn, transformTypeIn, leftHand);
		ItemStackTileEntityRenderer ister = itemStackIn.func_77973_b().getItemStackTileEntityRenderer();
		if (ister != null) {
			ister.func_239207_a_(itemStackIn, transformTypeIn, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
		} else {
			// Vanilla picks a render type for each item and adds glint; here every quad model goes
			// to one entity cutout type on the block atlas.
			this.func_229114_a_(model, itemStackIn, combinedLightIn, combinedOverlayIn, matrixStackIn, func_229113_a_(bufferIn, RenderType.func_228640_c_(net.minecraft.client.renderer.texture.AtlasTexture.field_110575_b), true, itemStackIn.func_77962_s()));
		}
		matrixStackIn.func_227865_b_();
	}

	/** renderItem */
	public void func_229110_a_(ItemStack itemStackIn, ItemCameraTransforms.TransformType transformTypeIn, int combinedLightIn, int combinedOverlayIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn) {
		this.func_229111_a_(itemStackIn, transformTypeIn, false, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, this.func_184393_a(itemStackIn, null, null));
	}

	/** renderItem (entity) */
	public void func_229109_a_(LivingEntity livingEntityIn, ItemStack itemStackIn, ItemCameraTransforms.TransformType transformTypeIn, boolean leftHand, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, World worldIn, int combinedLightIn, int combinedOverlayIn) {
		this.func_229111_a_(itemStackIn, transformTypeIn, leftHand, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, this.func_184393_a(itemStackIn, worldIn, livingEntityIn));
	}

	/** renderModel */
	public void func_229114_a_(IBakedModel modelIn, ItemStack stack, int combinedLightIn, int combinedOverlayIn, MatrixStack matrixStackIn, IVertexBuilder bufferIn) {
		java.util.Random random = new java.util.Random(42L);
		for (net.minecraft.util.Direction direction : net.minecraft.util.Direction.values()) {
			random.setSeed(42L);
			renderedQuads += modelIn.func_200117_a(null, direction, random).size();
		}
		random.setSeed(42L);
		renderedQuads += modelIn.func_200117_a(null, null, random).size();
	}

	private int renderedQuads;

	public int getRenderedQuads() {
		return renderedQuads;
	}

	/** getBuffer */
	public static IVertexBuilder func_229113_a_(IRenderTypeBuffer bufferIn, RenderType renderTypeIn, boolean isItemIn, boolean glintIn) {
		return bufferIn.getBuffer(renderTypeIn);
	}

	/** getEntityGlintVertexBuilder / getArmorVertexBuilder */
	public static IVertexBuilder func_239391_c_(IRenderTypeBuffer bufferIn, RenderType renderTypeIn, boolean noEntity, boolean withGlint) {
		return bufferIn.getBuffer(renderTypeIn);
	}

	/** renderItemIntoGUI */
	public void func_175042_a(ItemStack stack, int x, int y) {
		renderedGuiItems++;
	}

	/** renderItemAndEffectIntoGUI */
	public void func_180450_b(ItemStack stack, int xPosition, int yPosition) {
		renderedGuiItems++;
	}

	/** renderItemAndEffectIntoGuiWithoutEntity */
	public void func_239390_c_(ItemStack stack, int x, int y) {
		renderedGuiItems++;
	}

	/** renderItemOverlays */
	public void func_175030_a(FontRenderer fr, ItemStack stack, int xPosition, int yPosition) {
		this.func_180453_a(fr, stack, xPosition, yPosition, null);
	}

	/** renderItemOverlayIntoGUI */
	public void func_180453_a(FontRenderer fr, ItemStack stack, int xPosition, int yPosition, String text) {
	}

	public int getRenderedItems() {
		return renderedItems;
	}

	public int getRenderedGuiItems() {
		return renderedGuiItems;
	}
}
