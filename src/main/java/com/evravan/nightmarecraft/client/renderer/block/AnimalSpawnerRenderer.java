/*
 * Draws the entity held by an animal spawner's logic as a small spinning figure above the block
 * centre. The render method reads the spawner's display entity, shrinks it to fit, spins it by the
 * interpolated spawner rotation and hands it to the game's entity render dispatcher at the origin
 * of the transformed stack. With no entity, only the centring offset is applied before the stack
 * is restored.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.tileentities.AnimalSpawnerTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.spawner.AbstractSpawner;

public class AnimalSpawnerRenderer extends TileEntityRenderer<AnimalSpawnerTileEntity>
{
	public AnimalSpawnerRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn);
	}
	
	@Override
	public void func_225616_a_(AnimalSpawnerTileEntity tileEntityIn, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn)
	{
		matrixStackIn.func_227860_a_();
		// Moves to the block's horizontal centre; the single push above is matched by the single
		// pop at the end on both the entity and no-entity paths.
		matrixStackIn.func_227861_a_(0.5D, 0.0D, 0.5D);
		AbstractSpawner abstractspawner = tileEntityIn.getSpawnerBaseLogic();
		Entity entity = abstractspawner.func_184994_d();
		if (entity != null)
		{
			// Base scale. Entities larger than one block are divided down so the bigger of width
			// and height fits: a 2.0-high entity gets 0.53125 / 2 = 0.265625, while one of size
			// 0.9 keeps 0.53125.
			float f = 0.53125F;
			float f1 = Math.max(entity.func_213311_cf(), entity.func_213302_cg());
			if ((double)f1 > 1.0D)
			{
				f /= f1;
			}
			
			matrixStackIn.func_227861_a_(0.0D, (double)0.4F, 0.0D);
			// The angle is interpolated by partialTicks between the spawner's two rotation values
			// and multiplied by ten, so the spin stays smooth between ticks.
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_((float)MathHelper.func_219803_d(partialTicks, abstractspawner.func_177223_e(), abstractspawner.func_177222_d()) * 10.0F));
			matrixStackIn.func_227861_a_(0.0D, (double)-0.2F, 0.0D);
			matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-30.0F));
			matrixStackIn.func_227862_a_(f, f, f);
			Minecraft.func_71410_x().func_175598_ae().func_229084_a_(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, matrixStackIn, bufferIn, combinedLightIn);
		}
		matrixStackIn.func_227865_b_();
	}
}
