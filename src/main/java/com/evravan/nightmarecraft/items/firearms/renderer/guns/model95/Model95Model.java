package com.evravan.nightmarecraft.items.firearms.renderer.guns.model95;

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
 * Model for the Model 95 lever-action rifle. While reloading the lever swings down and back up.
 * It adds attachment quads to the base model and sets the transforms for each view, with the
 * reload keyframes in first person.
 */
public class Model95Model extends ModifiedGunModel {

    //MODEL VARIABLES
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 0, 0), new Vector3f(-3.75f, 4.25f, 2.5f), new Vector3f(1.1f, 1.1f, 0.8f));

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

    private static final Perspective LEFT_HAND = new Perspective(new float[]{-13, 0, 38}, new float[]{-0.225f, -0.45f, 0.425f}, new float[]{1, 1, 1});
    private static final Perspective LEFT_HAND_2 = new Perspective(new float[]{-13, 0, 38}, new float[]{-0.425f, -0.275f, 0.25f}, new float[]{1, 1, 1});
    /**
     * The support hand: holds LEFT_HAND until 12, reaches LEFT_HAND_2 by 19 and holds it through
     * 20, following the reload timeline.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, LEFT_HAND));
        add(new Animation(12, LEFT_HAND));
        add(new Animation(19, LEFT_HAND_2));
        add(new Animation(20, LEFT_HAND_2));
    }};

    /*
    MODELS
     */
    //Attachments
    public static final ModelResourceLocation MODEL95_SILENCER = new ModelResourceLocation("nightmarecraft:model95_silencer#inventory");

    //Moving parts
    public static final ModelResourceLocation LEVER = new ModelResourceLocation("nightmarecraft:model95/model95_lever#inventory");

    public Model95Model(IBakedModel origin, ItemStack gun, ClientWorld world, LivingEntity player) {
        super(origin, gun, world, player);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState blockState, @Nullable Direction dir, Random random) {
        // Copied, so the base model's own list is never changed.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(blockState, dir, random));

        // Extra parts go only into the null-direction list, or they would be drawn once per face.
        if (dir != null) return quads;

        quads.addAll(getAttachments(blockState, random));
        quads.addAll(getLeverQuads(blockState, random));

        return quads;
    }

    private List<BakedQuad> getAttachments(@Nullable BlockState blockState, Random random) {
        List<BakedQuad> attachments = new ArrayList<>();

        // Each slot adds at most one model; items matching none are skipped.
        for (Item item : this.attachments) {
            if (item == ModItems.MODEL95_SILENCER.get())
                attachments.addAll(get(MODEL95_SILENCER, blockState, random));
        }

        return attachments;
    }

    protected List<BakedQuad> getLeverQuads(@Nullable BlockState blockState, Random random) {
        return get(LEVER, blockState, random, quad -> {
            // Reload 3 to 5: moves DOWN by 0.5f a tick; 6 to 8: goes back the same
            // way, reaching its place at 9. Outside 3 to 8 it is not moved.
            if (reload >= 3 && reload < 6) {
                translateQuad(quad, Direction.DOWN, 0.5f * (reload - 3));
            } else if (reload >= 6 && reload < 9) {
                translateQuad(quad, Direction.DOWN, 0.5f * (6 - 3) * (9 - reload) / 3f);
            }
        });
    }

    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(LEVER);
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
