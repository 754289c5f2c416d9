package com.evravan.nightmarecraft.items.firearms.renderer.guns.m4a1;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Animation;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.ModifiedGunModel;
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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Model for the M4A1 rifle. While reloading the magazine drops out and goes back in.
 * It adds attachment quads to the base model and sets the transforms for each view, with the
 * reload keyframes in first person.
 */
public class M4A1Model extends ModifiedGunModel {

    //MODEL VARIABLES
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-4, 76, -4), new Vector3f(-2.5f, 3.25f, -0.75f), vector3f(1));

    //Reload
    private static final Perspective RELOAD_1 = new Perspective(
            new Vector3f(ORIGINAL_FP_RIGHT.rotation.func_195899_a() + 35, ORIGINAL_FP_RIGHT.rotation.func_195900_b(), ORIGINAL_FP_RIGHT.rotation.func_195902_c()),
            new Vector3f(ORIGINAL_FP_RIGHT.translation.func_195899_a() - 1.5f, ORIGINAL_FP_RIGHT.translation.func_195900_b() + 1.5f, ORIGINAL_FP_RIGHT.translation.func_195902_c() + 2.5f),
            ORIGINAL_FP_RIGHT.scale);
    /**
     * Reload keyframes: the pose reaches RELOAD_1 by 3, holds it until 17 and is back at the
     * resting first-person pose by 20.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(3, RELOAD_1));
        add(new Animation(17, RELOAD_1));
        add(new Animation(20, ORIGINAL_FP_RIGHT));
    }};

    /*
    MODELS
     */
    //Attachments
    public static final ModelResourceLocation M4A1_SILENCER = new ModelResourceLocation("nightmarecraft:m4a1_silencer#inventory");
    public static final ModelResourceLocation M4A1_TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:m4a1_tactical_flashlight#inventory");

    //Moving parts
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("nightmarecraft:m4a1/m4a1_magazine#inventory");

    public M4A1Model(IBakedModel origin, ItemStack gun, ClientWorld world, LivingEntity player) {
        super(origin, gun, world, player);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState blockState, @Nullable Direction dir, Random random) {
        // Copied, so the base model's own list is never changed.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(blockState, dir, random));

        // Extra parts go only into the null-direction list, or they would be drawn once per face.
        if (dir != null) return quads;

        quads.addAll(getAttachments(blockState, random));
        quads.addAll(getMagazineQuads(blockState, random));

        return quads;
    }

    private List<BakedQuad> getAttachments(@Nullable BlockState blockState, Random random) {
        List<BakedQuad> attachments = new ArrayList<>();

        // Each slot adds at most one model; items matching none are skipped.
        for (Item item : this.attachments) {
            if (item == ModItems.M4A1_SILENCER.get())
                attachments.addAll(get(M4A1_SILENCER, blockState, random));
            else if (item == ModItems.M4A1_TACTICAL_FLASHLIGHT.get())
                attachments.addAll(get(M4A1_TACTICAL_FLASHLIGHT, blockState, random));
        }

        return attachments;
    }

    protected List<BakedQuad> getMagazineQuads(@Nullable BlockState blockState, Random random) {
        return get(MAGAZINE, blockState, random, quad -> {
            // Reload 5 to 9: moves DOWN by 1.0f a tick; 10 to 14: goes back the same
            // way, reaching its place at 15. Outside 5 to 14 it is not moved.
            if (reload >= 5 && reload < 10) {
                translateQuad(quad, Direction.DOWN, 1.0f * (reload - 5));
            } else if (reload >= 10 && reload < 15) {
                translateQuad(quad, Direction.DOWN, 1.0f * (10 - 5) * (15 - reload) / 5f);
            }
        });
    }

    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(MAGAZINE);
    }

    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        // Types not handled below keep zero rotation, zero translation and unit scale.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);

        switch (type) {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                translation = new Vector3f(-2, -0.5f, -6);
                break;
            case FIRST_PERSON_LEFT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                translation.func_229192_b_(-1, 1, 1); //Mirrors the right hand position along X
                break;
            case FIRST_PERSON_RIGHT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case FIXED:
                rotation = new Vector3f(0, 90, 0);
                translation = new Vector3f(0, 0, -1.25f);
                break;
            case GUI:
                rotation = new Vector3f(115, -45, 105);
                translation = new Vector3f(1.5f, 1, 0);
                scale = vector3f(0.65f);
                break;
            default:
                break;
        }
        // Runs after the switch because it may replace or adjust these values in place.
        modifyPerspective(rotation, translation, scale, type);
        return transformAndGet(rotation, translation, scale, mat);
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation() {
        return RELOAD_ANIMATION;
    }
}
