package com.evravan.nightmarecraft.items.firearms.renderer.guns.enforcer;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Animation;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.ModifiedPistolModel;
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
 * Model for the Enforcer pistol. While reloading the slide racks back and forward.
 * It adds attachment quads to the base model and sets the transforms for each view, with the
 * reload keyframes in first person.
 */
public class EnforcerModel extends ModifiedPistolModel {

    //MODEL VARIABLES
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0), new Vector3f(-4.75f, 6.75f, 4.75f), new Vector3f(1, 1, 0.6f));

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
    public static final ModelResourceLocation ENFORCER_SILENCER = new ModelResourceLocation("nightmarecraft:enforcer_silencer#inventory");
    public static final ModelResourceLocation ENFORCER_TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:enforcer_tactical_flashlight#inventory");

    //Moving parts
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("nightmarecraft:enforcer/enforcer_slide#inventory");

    public EnforcerModel(IBakedModel origin, ItemStack gun, ClientWorld world, LivingEntity player) {
        super(origin, gun, world, player);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState blockState, @Nullable Direction dir, Random random) {
        // Copied, so the base model's own list is never changed.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(blockState, dir, random));

        // Extra parts go only into the null-direction list, or they would be drawn once per face.
        if (dir != null) return quads;

        quads.addAll(getAttachments(blockState, random));
        quads.addAll(getSlideQuads(blockState, random));

        return quads;
    }

    private List<BakedQuad> getAttachments(@Nullable BlockState blockState, Random random) {
        List<BakedQuad> attachments = new ArrayList<>();

        // Each slot adds at most one model; items matching none are skipped.
        for (Item item : this.attachments) {
            if (item == ModItems.ENFORCER_SILENCER.get())
                attachments.addAll(get(ENFORCER_SILENCER, blockState, random));
            else if (item == ModItems.ENFORCER_TACTICAL_FLASHLIGHT.get())
                attachments.addAll(get(ENFORCER_TACTICAL_FLASHLIGHT, blockState, random));
        }

        return attachments;
    }

    protected List<BakedQuad> getSlideQuads(@Nullable BlockState blockState, Random random) {
        return get(SLIDE, blockState, random, quad -> {
            // Reload 2 to 3: moves SOUTH by 0.5f a tick; 4 to 5: goes back the same
            // way, reaching its place at 6. Outside 2 to 5 it is not moved.
            if (reload >= 2 && reload < 4) {
                translateQuad(quad, Direction.SOUTH, 0.5f * (reload - 2));
            } else if (reload >= 4 && reload < 6) {
                translateQuad(quad, Direction.SOUTH, 0.5f * (4 - 2) * (6 - reload) / 2f);
            }
        });
    }

    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(SLIDE);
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
