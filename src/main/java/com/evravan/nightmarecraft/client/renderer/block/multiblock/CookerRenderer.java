/*
 * Draws the cooker's multiblock model with GeckoLib, shifted one block behind its facing. When
 * slot 9 holds an item and the display flag and power are both on, it also draws a living entity
 * inside the model, built from that spawner item. render stores the tile entity in a field before
 * calling the base renderer. renderRecursively reads that field for each bone: it drops the
 * "spawner" bone when slot 9 is empty, and the "front" bone when the block ahead blocks movement.
 * So render must run before any bone of that tile is drawn.
 */
package com.evravan.nightmarecraft.client.renderer.block.multiblock;

import com.evravan.nightmarecraft.blocks.AnimalSpawnerBlock;
import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.blocks.multiblock.cooker.AutoCookerMasterBlock;
import com.evravan.nightmarecraft.client.model.block.multiblock.CookerModel;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerMasterTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class CookerRenderer extends GeoBlockRenderer<CookerMasterTileEntity> {
	/**
	 * Set at the start of each render call and read by renderRecursively, which is given only
	 * bones; it holds the tile entity drawn most recently.
	 */
	private CookerMasterTileEntity tile;
    
    public CookerRenderer (TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new CookerModel());
    }
    
    @Override
    public void render(CookerMasterTileEntity tile, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer bufferIn, int packedLightIn) {
    	this.tile = tile;
    	
    	// Shift the model one block against the facing direction
    	Direction dir = tile.func_195044_w().func_177229_b(RotatableBlock.FACING);
        // With radius -1 the shift is the negative of the facing's x and z offsets. For example, a
        // cooker facing east (x offset 1) moves to x -1, one block west, and y stays 0.
        int radius = -1;
        stack.func_227861_a_(dir.func_82601_c() * radius, 0, dir.func_82599_e() * radius);
        
        // Slot 9 holds the spawner whose entity is shown inside the cooker
        Item item = tile.func_70301_a(9).func_77973_b();
    	// An empty slot gives the air item, so no entity is drawn; otherwise the display flag and
    	// power must both be on as well.
    	if (item != Items.field_190931_a) {
    		if (tile.isShouldDisplayEntity() && tile.isPowered()) {
	    		// The cast expects any non-air item in slot 9 to be the item form of an
	    		// AnimalSpawnerBlock.
	    		AnimalSpawnerBlock spawner = (AnimalSpawnerBlock)Block.func_149634_a(item);
	    		
	    		EntityType<?> type = spawner.getSpawnType();
	    		// A new entity is created in the tile's world on each call, and the spawn type
	    		// must produce a LivingEntity for this cast.
	    		LivingEntity entity = (LivingEntity)type.func_200721_a(tile.func_145831_w());
	    		
    		    if (tile.isPlayAnimation()) {
    		        entity.func_70015_d(1);
    		    }
    		    
    		    // Advances the tile's stored height with partialTicks before the next line reads
    		    // it, so the entity's y moves smoothly between frames.
    		    tile.updateEntityPosY(partialTicks);
    		    
	    		// x and z of 0.5 centre the entity in the already shifted frame; its height comes
	    		// from the tile.
	    		Minecraft.func_71410_x().func_175598_ae().func_229084_a_(entity, 0.5D, (double)tile.getEntityPosY(), 0.5D, 0f, 0.f, stack, bufferIn, packedLightIn);
    		}
    	}
        
        // The base model is drawn after the entity, under the same one-block shift.
        super.render(tile, partialTicks, stack, bufferIn, packedLightIn);
    }
    
    @Override
    public RenderType getRenderType(CookerMasterTileEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
            ResourceLocation textureLocation) {
        // The texture comes from the model provider for this tile; the textureLocation argument is
        // not used.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
    
    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
    	// Returning here also skips every child bone of "spawner"; this relies on render having
    	// set this.tile first.
    	if (this.tile.func_70301_a(9).func_190926_b() && bone.getName().equals("spawner")) {
    		return;
    	}
    	
    	// Hide the front when a solid block sits directly in front of the cooker
    	if (bone.getName().equals("front") && tile.func_145831_w().func_180495_p(tile.func_174877_v().func_177972_a(tile.func_195044_w().func_177229_b(AutoCookerMasterBlock.FACING))).func_185904_a().func_76230_c()) {
    		return;
    	}
    	
		// Every other bone goes through the normal recursive draw.
		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}
}
