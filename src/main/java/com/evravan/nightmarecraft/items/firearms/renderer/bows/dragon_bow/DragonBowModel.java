/*
 * Dragon longbow model: it renders the wrapped origin's quads plus those of a separately
 * registered arrow model, and places the result with fixed rotation, translation and scale values
 * for each camera transform. handlePerspective picks these values by transform type, lets
 * modifyPerspective adjust the first-person ones, then pushes the matrix built from them onto the
 * caller's stack. getDrawAnimation returns null here, so the inherited draw-pose override never
 * fires and first-person views always use ORIGINAL_FP_RIGHT.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.bows.dragon_bow;

import com.evravan.nightmarecraft.items.firearms.renderer.bows.ModifiedBowModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Animation;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Perspective;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.client.model.ModelLoader;

public class DragonBowModel extends ModifiedBowModel {
    /**
     * First-person pose, shared by both hands.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(11f, 103.25f, 0f), new Vector3f(-0.25f, 4.75f, 1.5f), vector3f(0.42f));

    /**
     * Extra model whose quads are appended to the bow; addSpecialModels must register it so the
     * model loader bakes it.
     */
    public static final ModelResourceLocation TEST_ARROW = new ModelResourceLocation("nightmarecraft:test_arrow#inventory");

    public DragonBowModel(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
        super(origin, stack, world, entity);
    }

    /**
     * Copies the origin's quads into a new list, so addAll never changes the list the origin
     * returned. The arrow quads are added only when side is null; a request for a specific face
     * gets the origin's quads alone.
     */
    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));
        if (side != null) return quads;
        quads.addAll(this.get(TEST_ARROW));
        return quads;
    }

    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(TEST_ARROW);
    }

    /**
     * Returning null switches off the draw-animation override in
     * ModifiedBowModel.modifyPerspective for this bow.
     */
    @Override
    protected ArrayList<Animation> getDrawAnimation() {
        return null;
    }

    /**
     * Transform types without a case, such as HEAD, keep zero rotation, zero translation and a
     * scale of 1 on each axis.
     */
    @Override
    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        Vector3f rotation = new Vector3f(0f, 0f, 0f);
        Vector3f translation = new Vector3f(0f, 0f, 0f);
        Vector3f scale = new Vector3f(1f, 1f, 1f);

        switch (type) {
            case GROUND: {
                rotation = new Vector3f(90f, 0f, 0f);
                translation = new Vector3f(-0.5f, -0.25f, 0.5f);
                scale = vector3f(0.7f);
                break;
            }
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND: {
                rotation = new Vector3f(4.75f, 91f, -4f);
                translation = new Vector3f(-0.75f, -1.75f, 3f);
                scale = vector3f(0.81f);
                break;
            }
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND: {
                // Left-hand views reuse the right-hand pose, and FIRST_PERSON_RIGHT_HAND is passed
                // for both, so the hand check in modifyPerspective treats them alike.
                rotation = DragonBowModel.ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = DragonBowModel.ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = DragonBowModel.ORIGINAL_FP_RIGHT.scale.func_229195_e_();

                modifyPerspective(rotation, translation, scale, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
                break;
            }
            case FIXED: {
                rotation = new Vector3f(0f, 90f, 0f);
                translation = new Vector3f(2f, 7.5f, 0f);
                scale = vector3f(1.75f);
                break;
            }
            case GUI: {
                rotation = new Vector3f(0f, 0f, 134f);
                translation = new Vector3f(-0.25f, 0.25f, 0f);
                scale = vector3f(0.4f);
                break;
            }
        }

        TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity result pushes nothing, so mat is left as the caller gave it.
        if (!transformationMatrix.isIdentity()) transformationMatrix.push(mat);

        // The same getBakedModel result is returned for every type; only mat carries the per-view
        // placement.
        return this.getBakedModel();
    }
}
