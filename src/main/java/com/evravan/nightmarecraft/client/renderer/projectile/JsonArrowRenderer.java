/*
 * Draws an arrow-type projectile as a baked model, looked up by a location given at construction,
 * in place of the arrow renderer's own geometry. The render override turns the matrix by angles
 * taken from the entity's rotation fields and partialTicks, shifts it, and passes the baked model
 * to the item renderer with a placeholder stack. The texture override returns a PlayerContainer
 * constant.
 */
package com.evravan.nightmarecraft.client.renderer.projectile;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

public class JsonArrowRenderer<T extends AbstractArrowEntity> extends ArrowRenderer<T> 
{
    /**
     * Read once, when the class loads, from the client instance, so a Minecraft client instance
     * must exist before this class is first used.
     */
    private static final ItemRenderer itemRenderer = Minecraft.func_71410_x().func_175599_af();
    private final ResourceLocation modelLocation;
    /**
     * Placeholder stack, because the model-draw call needs an ItemStack; its item is fixed and
     * takes no part in choosing the model.
     */
    private static final ItemStack dummyStack = new ItemStack(Items.field_234729_dO_);
    
    public JsonArrowRenderer(EntityRendererManager renderManagerIn, ResourceLocation modelLocation) 
    {
        super(renderManagerIn);
        this.modelLocation = modelLocation;
    }        

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer bufferIn, int packedLight)
	{
		matrixStack.func_227860_a_();
        // The first angle comes from one pair of entity rotation fields and the second, negated,
        // from the other pair, each combined with partialTicks.
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z)));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A)));
        matrixStack.func_227861_a_(-0.5D, -0.4D, 0.0D);
        // The model is looked up again on every frame by modelLocation, so it has to be among the
        // models the client's model manager has loaded.
        IBakedModel model = itemRenderer.func_175037_a().func_178083_a().getModel(modelLocation);
        RenderType renderType = Atlases.func_239280_i_();
        IVertexBuilder ivertexbuilder = ItemRenderer.func_229113_a_(bufferIn, renderType, true, false);
        Minecraft.func_71410_x().func_175599_af().func_229114_a_(model, dummyStack, packedLight, OverlayTexture.field_229196_a_, matrixStack, ivertexbuilder);
        matrixStack.func_227865_b_();
	}

	@Override
	public ResourceLocation func_110775_a(T entity) 
	{
		return PlayerContainer.field_226615_c_;
	}
}
