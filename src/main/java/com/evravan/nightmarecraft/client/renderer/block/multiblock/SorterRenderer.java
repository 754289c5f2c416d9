/*
 * Draws the sorter's GeckoLib model for any of the six facings, each combined with a horizontal
 * axis, and shows the stack waiting to be filtered. render reads both directions from the block
 * state and applies the orientation to the matrix first. It then draws the item, but only when the
 * stack is not empty, on top of that orientation. Finally the base renderer draws the model under
 * the same transform. The item drawing has its own matrix push and pop, so its scale and offsets
 * leave the model untouched.
 */
package com.evravan.nightmarecraft.client.renderer.block.multiblock;

import com.evravan.nightmarecraft.blocks.multiblock.sorter.SorterMasterBlock;
import com.evravan.nightmarecraft.client.model.block.multiblock.SorterModel;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.tileentities.mulitblock.sorter.SorterMasterTileEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class SorterRenderer extends GeoBlockRenderer<SorterMasterTileEntity> {
    private SorterMasterTileEntity tile;

    public SorterRenderer (TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new SorterModel());
    }

    @Override
    public void render(SorterMasterTileEntity tile, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer bufferIn, int packedLightIn) {
        this.tile = tile;
        
        // Facing and axis are separate block-state properties, so one facing can be turned four
        // ways.
        Direction facing = tile.func_195044_w().func_177229_b(ModBlocks.SORTER_MASTER.get().getDirectionProperty());
        Direction axis = tile.func_195044_w().func_177229_b(SorterMasterBlock.HORIZONTAL_FACING);

        // Applied before the item, so the item offsets in renderItem are expressed in the model's
        // rotated frame.
        applyTransformation(facing, axis, stack);

        // With an empty stack only the model is drawn.
        if (!tile.getToFilter().func_190926_b())
            renderItem(facing, axis, stack, bufferIn, packedLightIn, tile.getToFilter());

        super.render(tile, partialTicks, stack, bufferIn, packedLightIn);
    }

    // Rotates and offsets the model to match the block's facing and horizontal axis
    private void applyTransformation(Direction facing, Direction axis, MatrixStack stack) {
        // Each facing group first turns the whole frame a quarter turn: about Z for up and down,
        // about Y for the sides. A second turn then picks the axis, and a translation in the
        // rotated frame puts the model back on the block. The fallback axis (any axis other than
        // east, west or south) gets no second turn, only an offset.
        if (facing == Direction.UP) {
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(-(float)Math.PI/2f));
            // Example: UP with EAST turns -90° about Z, then +90° about X, then shifts by (-1,
            // 0.5, -1.5) in that turned frame.
            if (axis == Direction.EAST) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_((float)Math.PI/2f));
                stack.func_227861_a_(-1.0D, 0.5D, -1.5D);
            } else if (axis == Direction.WEST) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(-(float)Math.PI/2f));
                stack.func_227861_a_(-1.0D, -0.5D, -0.5D);
            } else if (axis == Direction.SOUTH) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_((float)Math.PI));
                stack.func_227861_a_(-1.0D, -0.5D, -1.5D);
            } else {
                stack.func_227861_a_(-1.0D, 0.5D, -0.5D);
            }                
        } else if (facing == Direction.DOWN) {
            // DOWN turns +90° about Z, opposite to UP, and then uses its own offset for each axis.
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_((float)Math.PI/2f));

            if (axis == Direction.EAST) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(-(float)Math.PI/2f));
                stack.func_227861_a_(0.0D, -0.5D, -0.5D);
            } else if (axis == Direction.WEST) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_((float)Math.PI/2f));
                stack.func_227861_a_(0.0D, 0.5D, 0.5D);
            } else if (axis == Direction.SOUTH) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_((float)Math.PI));
                stack.func_227861_a_(0.0D, 0.5D, -0.5D);
            } else {
                stack.func_227861_a_(0.0D, -0.5D, 0.5D);                
            }
        } else if (facing == Direction.EAST || facing == Direction.WEST) {
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(-(float)Math.PI/2f));            

            if (axis == Direction.EAST) {
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_((float)Math.PI/2f));
                stack.func_227861_a_(0.0D, -1.0D, -1.0D);
            } else if (axis == Direction.WEST) {
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(-(float)Math.PI/2f));
                stack.func_227861_a_(-1.0D, 0.0D, -1.0D);
            } else if (axis == Direction.SOUTH) {
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_((float)Math.PI));
                stack.func_227861_a_(-1.0D, -1.0D, -1.0D);
            } else {
                stack.func_227861_a_(0.0D, 0.0D, -1.0D);                
            }
        } else if (facing == Direction.SOUTH || facing == Direction.NORTH) {
            // SOUTH and NORTH use the same first turn as the east/west group, but their second
            // turn is about X instead of Z.
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(-(float)Math.PI/2f));            

            if (axis == Direction.EAST) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_((float)Math.PI/2f));
                stack.func_227861_a_(0.0D, -1.0D, -1.0D);
            } else if (axis == Direction.WEST) {
                // WEST needs no offset after its turn in this group.
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(-(float)Math.PI/2f));
            } else if (axis == Direction.SOUTH) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_((float)Math.PI));
                stack.func_227861_a_(0.0D, -1.0D, 0.0D);
            } else {
                stack.func_227861_a_(0.0D, 0.0D, -1.0D);
            }
        }           
    }

    /**
     * Draws the stack at half scale. Because each translation comes after the scale, an offset of
     * 1.0 here moves half a block. UP and DOWN rotate about X by the facing's horizontal angle in
     * degrees, and the side facings rotate about Y.
     */
    private void renderItem(Direction facing, Direction axis, MatrixStack stack, IRenderTypeBuffer bufferIn,
            int packedLightIn, ItemStack item) {
        
        stack.func_227860_a_();
        stack.func_227862_a_(0.5F, 0.5F, 0.5F);

        if (facing == Direction.UP) {
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(facing.func_185119_l()));
            stack.func_227861_a_(1.0D, -2.0D, 0.75D);    
            // An inner push keeps the extra Z turn limited to this single item draw.
            stack.func_227860_a_();
            // UP turns by the negated angle about Z, while DOWN below uses the positive angle.
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-facing.func_185119_l()));
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(item, ItemCameraTransforms.TransformType.FIXED, packedLightIn, 250000000, stack, bufferIn);
            stack.func_227865_b_();
        }

        if (facing == Direction.DOWN) {
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(facing.func_185119_l()));
            stack.func_227861_a_(1.0D, 0.0D, -0.75D);
            stack.func_227860_a_();
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(facing.func_185119_l()));
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(item, ItemCameraTransforms.TransformType.FIXED, packedLightIn, 250000000, stack, bufferIn);
            stack.func_227865_b_();
        }

        // The four side facings only set rotation and offset here; their item is drawn once in the
        // shared block further down.
        if (facing == Direction.EAST) {
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(facing.func_185119_l()));
            stack.func_227861_a_(1.0D, 1.0D, -1.75D);
        }

        if (facing == Direction.WEST) {
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(facing.func_185119_l()));
            stack.func_227861_a_(-1.0D, 1.0D, 0.25D);
        }

        if (facing == Direction.NORTH) {
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(facing.func_185119_l()));
            stack.func_227861_a_(-1.0D, 1.0D, -0.25D);
        }

        if (facing == Direction.SOUTH) {
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(facing.func_185119_l()));
            stack.func_227861_a_(1.0D, 1.0D, 1.75D);
        }

        // This block is for the four side facings only, since UP and DOWN have already drawn their
        // item.
        if (facing != Direction.UP && facing != Direction.DOWN) {
            stack.func_227860_a_();

            // NORTH and SOUTH spin the item +90° about Z, and EAST and WEST spin it -90°.
            float pi = (facing == Direction.SOUTH || facing == Direction.NORTH) ? (float)Math.PI/2f : (float)-Math.PI/2f;
            Quaternion roation = Vector3f.field_229183_f_.func_229193_c_(pi);
            stack.func_227863_a_(roation);
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(item, ItemCameraTransforms.TransformType.FIXED, packedLightIn, 250000000, stack, bufferIn);
            stack.func_227865_b_();
        }

        // Matches the push at the start, removing the half scale and facing offsets before the
        // base model is drawn.
        stack.func_227865_b_();
    }
}
