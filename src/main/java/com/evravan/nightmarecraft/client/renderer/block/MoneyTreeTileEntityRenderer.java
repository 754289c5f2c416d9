/*
 * Renders the money tree's block entity with GeckoLib, taking geometry and texture from the
 * block's registry path plus "_fruit" and hiding fruit bones according to the tile's fruit count.
 * render draws only tiles whose state has MASTER set, and renderEarly scales the model to 85%.
 * renderLate stores the tile in a field that renderRecursively reads for every bone; while that
 * field is still null, every bone is drawn.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.moneytree.MoneyTreeBlock;
import com.evravan.nightmarecraft.client.model.block.GeoBlockModel;
import com.evravan.nightmarecraft.tileentities.MoneyTreeTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class MoneyTreeTileEntityRenderer extends GeoBlockEntityRenderer<MoneyTreeTileEntity>
{
	private MoneyTreeTileEntity te;

	public MoneyTreeTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new GeoBlockModel<MoneyTreeTileEntity>() {
			@Override
			public ResourceLocation getModelLocation(MoneyTreeTileEntity te)
			{
				
				// The path is the tile's block registry path, so a block registered with path x
				// loads nightmarecraft:geo/block/x_fruit.geo.json.
				String path = te.func_195044_w().func_177230_c().getRegistryName().func_110623_a();
				
				path += "_fruit";
				
				return new ResourceLocation("nightmarecraft", "geo/block/" + path + ".geo.json");
			}

			@Override
			public ResourceLocation getTextureLocation(MoneyTreeTileEntity te)
			{
				// Same derivation as the geometry, giving textures/block/x_fruit.png for path x.
				String path = te.func_195044_w().func_177230_c().getRegistryName().func_110623_a();
				
				path += "_fruit";
				
				return new ResourceLocation("nightmarecraft", "textures/block/" + path + ".png");
			}
		});
	}

	@Override
	public void renderLate(MoneyTreeTileEntity animatable, MatrixStack stackIn, float ticks,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn,
			float red, float green, float blue, float partialTicks)
	{
		this.te = animatable;
	}

	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha)
	{
		String name = bone.getName();
		// A fruit bone name with no underscore or a non-numeric second part throws here; the trace
		// is printed and the bone is then drawn as usual.
		try
		{
			if (te != null)
			{
				if (name.contains("fruit"))
				{
					int count = te.fruitCount;
					// Index after the first underscore, so a bone named fruit_3 gives 3.
					int number = Integer.parseInt(name.split("_")[1]);

					// Integer halving of the count: fruitCount 5 gives 2, so fruit_1 and fruit_2
					// show while fruit_3 returns early without reaching super, leaving that bone
					// and its children undrawn.
					if ((count / 2) < number)
					{
						return;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}
	
	@Override
	public void render(MoneyTreeTileEntity te, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn,
			int packedLightIn)
	{
		if(te.func_195044_w().func_177229_b(MoneyTreeBlock.MASTER))
		{
			super.render(te, partialTicks, stack, bufferIn, packedLightIn);
		}
	}
	
	@Override
	public void renderEarly(MoneyTreeTileEntity animatable, MatrixStack stackIn, float ticks,
			@Nullable IRenderTypeBuffer renderTypeBuffer, @Nullable IVertexBuilder vertexBuilder, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float partialTicks)
	{
		float scale = 0.850000F;
	    stackIn.func_227862_a_(scale, scale, scale);
	}
	
	@Override
	public RenderType getRenderType(MoneyTreeTileEntity animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation)
	{
		// Uses the model provider's texture rather than the textureLocation argument, so it
		// resolves to the x_fruit.png path.
		return RenderType.func_228642_d_(getGeoModelProvider().getTextureLocation(animatable));
	}
}
