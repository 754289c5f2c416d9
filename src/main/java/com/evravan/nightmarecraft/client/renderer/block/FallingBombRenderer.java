/*
 * Renders a falling bomb entity as its block state, centred on the entity, with the flashing TNT
 * overlay driven by its fuse. The block model is drawn once for each render layer the state
 * accepts, then the flash pass runs, all inside one push/pop before the base entity render. The
 * texture lookup picks a path by entity type.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.entities.projectile.FallingBombEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.TNTMinecartRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.ForgeHooksClient;

public class FallingBombRenderer extends EntityRenderer<FallingBombEntity>
{

	public FallingBombRenderer(EntityRendererManager renderManagerIn)
	{
		super(renderManagerIn);
		// Shadow radius for this entity.
		this.field_76989_e = 0.5F;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void func_225623_a_(FallingBombEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn)
	{
		BlockState blockstate = entityIn.getBlockState();
		World world = entityIn.getWorldObj();
		
		matrixStackIn.func_227860_a_();
		// The block position is built from the entity's x, the top of its bounding box and its z,
		// and is passed to the block model renderer for world-based lighting.
		BlockPos blockpos = new BlockPos(entityIn.func_226277_ct_(), entityIn.func_174813_aQ().field_72337_e, entityIn.func_226281_cx_());
		// Shifts by half a block so the unit block model is centred on the entity.
		matrixStackIn.func_227861_a_(-0.5D, 0.0D, -0.5D);
		BlockRendererDispatcher blockrendererdispatcher = Minecraft.func_71410_x().func_175602_ab();

		for (RenderType type : RenderType.func_228661_n_()) 
		{
			if (RenderTypeLookup.canRenderInLayer(blockstate, type)) 
			{
				// Forge's current layer is set for each pass and cleared to null after the loop,
				// so later block rendering does not see a stale layer.
				ForgeHooksClient.setRenderLayer(type);
				// The position seed comes from the entity's origin, so the model variant stays
				// fixed while the bomb falls.
				blockrendererdispatcher.func_175019_b().func_228802_a_(world, blockrendererdispatcher.func_184389_a(blockstate), blockstate, blockpos, matrixStackIn, bufferIn.getBuffer(type), false, new Random(), blockstate.func_209533_a(entityIn.getOrigin()), OverlayTexture.field_229196_a_);
			}
		}
		ForgeHooksClient.setRenderLayer(null);

		// The flash flag is true when fuse / 5 is even, so it switches every five fuse ticks: fuse
		// 12 gives 2 (true), and fuse 7 gives 1 (false).
		TNTMinecartRenderer.func_229127_a_(blockstate, matrixStackIn, bufferIn, packedLightIn, entityIn.getFuse() / 5 % 2 == 0);

		matrixStackIn.func_227865_b_();
		super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}
	
	/**
	 * Per-instance texture paths returned for the two known bomb types.
	 */
	ResourceLocation EXTRAPOTENT = new ResourceLocation("nightmarecraft", "textures/block/extra_potent_tnt");
	ResourceLocation GRAVE = new ResourceLocation("nightmarecraft", "textures/block/grave_robber_tnt");
	
	@Override
	public ResourceLocation func_110775_a(FallingBombEntity entity)
	{
		// Chosen by entity type identity; any other type gets a fallback path built anew on each
		// call.
		if(entity.func_200600_R() == ModEntityTypes.EXTRA_POTENT_TNT.get())
			return EXTRAPOTENT;
		else if(entity.func_200600_R() == ModEntityTypes.GRAVE_ROBBER_TNT.get())
			return GRAVE;
		else return new ResourceLocation("nightmarecraft", "textures/block/invalidtexture_");
		
	}
}
