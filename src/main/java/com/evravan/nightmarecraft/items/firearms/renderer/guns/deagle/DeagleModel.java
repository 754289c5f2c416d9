/*
 * Builds the deagle item's rendered model from the origin quads plus a magazine, a slide and
 * fitted attachments, all appended on the null-direction pass. The magazine and slide quads are
 * shifted according to the inherited reload counter. The slide also stays back when the stack's
 * ammo value is zero or below. handlePerspective picks a base transform per display type, then
 * modifyPerspective lets aiming, a melee swing or firing override it before transformAndGet
 * applies the result. Aiming takes its sight position from attachment slot 1 and uses a separate
 * pose when mainHandNotDualWield is false.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.deagle;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Animation;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.ModifiedPistolModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Perspective;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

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

public class DeagleModel extends ModifiedPistolModel {

    //MODEL VARIABLES
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0), new Vector3f(-4.75f, 6.75f, 4.75f), new Vector3f(1, 1, 0.6f));

    //Reload
    private static final Perspective RELOAD_1 = new Perspective(new float[]{0, 0, -29}, new float[]{-2.75f, 4.25f, 3.75f}, new float[]{1, 1, 1});
    /**
     * Keyframes pair an integer key with a perspective: ORIGINAL_FP_RIGHT at 0 and 30, and the
     * tilted RELOAD_1 at both 4 and 25. RELOAD_1 must be declared above this list because static
     * initialisers run in textual order.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, RELOAD_1));
        add(new Animation(25, RELOAD_1));
        add(new Animation(30, ORIGINAL_FP_RIGHT));
    }};

    //Melee
    private static final Perspective MELEE_1 = new Perspective(new float[]{-102, 115, -170}, new float[]{-8.75f, 5.75f, 7.75f}, new float[]{1, 1, 1});
    /**
     * Public swing keyframes: MELEE_1 at 0, 2, 7 and 10, with a single smaller strike pose at key
     * 5.
     */
    public static final ArrayList<Animation> MELEE_FP_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, MELEE_1));
        add(new Animation(2, MELEE_1));
        add(new Animation(5, new Perspective(new float[]{-140, 69, -114}, new float[]{-9.5f, 6, 9.75f}, new float[]{0.8f, 0.8f, 0.8f})));
        add(new Animation(7, MELEE_1));
        add(new Animation(10, MELEE_1));
    }};

    /*
    MODELS
     */
    //Ammo
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("nightmarecraft:deagle_magazine#inventory");

    //Moving parts
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("nightmarecraft:deagle/deagle_slide#inventory");

    //Attachments
    public static final ModelResourceLocation SILENCER = new ModelResourceLocation("nightmarecraft:deagle_silencer#inventory");
    public static final ModelResourceLocation TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:deagle_tactical_flashlight#inventory");
    public static final ModelResourceLocation SCOPE_2X = new ModelResourceLocation("nightmarecraft:deagle_scope_2x#inventory");
    public static final ModelResourceLocation SCOPE_RED_DOT = new ModelResourceLocation("nightmarecraft:deagle_scope_red_dot#inventory");

    public DeagleModel(IBakedModel origin, ItemStack gun, ClientWorld world, LivingEntity player) {
        super(origin, gun, world, player);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState blockState, @Nullable Direction dir, Random random) {
        //GETTING ORIGIN MODEL
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(blockState, dir, random));

        // Face-specific passes get only a copy of the origin's quads. Magazine, slide and
        // attachment quads go into the null-direction pass, so each is added once.
        if (dir != null) return quads;

        //DYNAMIC PARTS
        quads.addAll(getMagazineQuads(blockState, random));
        quads.addAll(getSlideQuads(blockState, random));

        //ATTACHMENTS
        quads.addAll(getAttachments(blockState, random));

        return quads;
    }

    private List<BakedQuad> getAttachments(@Nullable BlockState blockState, Random random) {
        List<BakedQuad> attachments = new ArrayList<>();

        // Each slot item is compared by identity with the four registered attachment items;
        // anything else contributes no quads.
        for (Item item : this.attachments) {
            if (item == ModItems.DEAGLE_SILENCER.get())
                attachments.addAll(get(SILENCER, blockState, random));
            else if (item == ModItems.DEAGLE_TACTICAL_FLASHLIGHT.get())
                attachments.addAll(get(TACTICAL_FLASHLIGHT, blockState, random));
            else if (item == ModItems.DEAGLE_SCOPE_RED_DOT.get())
                attachments.addAll(get(SCOPE_RED_DOT, blockState, random));
            else if (item == ModItems.DEAGLE_SCOPE_2X.get())
                attachments.addAll(get(SCOPE_2X, blockState, random));
        }

        return attachments;
    }

    protected ModelResourceLocation getMagazine() {
        return MAGAZINE;
    }

    protected ModelResourceLocation getSlide() {
        return SLIDE;
    }

    protected List<BakedQuad> getSlideQuads(@Nullable BlockState blockState, Random random) {
        return get(getSlide(), blockState, random, moveSlide());
    }

    private Consumer<BakedQuad> moveSlide() {
        return quad -> {

            // While aiming, the slide is never moved, whatever the reload counter or ammo.
            if (!aiming) {
                // Trace: reload 3, 4 and 5 push the slide SOUTH by 0, 1 and 2, and 6 through 23
                // hold it at 3. Then 24, 25 and 26 move it NORTH by -3, -2 and -1.
                if (reload >= 3 && reload < 6) {
                    translateQuad(quad, Direction.SOUTH, 1f * (reload - 3));
                } else if (reload >= 6 && reload < 24)
                    translateQuad(quad, Direction.SOUTH, 3f);
                else if (reload >= 24 && reload < 27)
                    translateQuad(quad, Direction.NORTH, -3 + 1 * (reload - 24));
                else if (this.stack.func_196082_o().func_74762_e("ammo") <= 0) {
                    // Outside those reload ticks, the slide is drawn back by 3 when the "ammo"
                    // value read from the stack is zero or less.
                    translateQuad(quad, Direction.SOUTH, 3f);
                }
            }
        };
    }

    protected List<BakedQuad> getMagazineQuads(@Nullable BlockState blockState, Random random) {
        return get(getMagazine(), blockState, random, quad -> {
            // Trace: reload 5 to 9 move the magazine DOWN by 0 to 4, 10 to 12 hold it at 5, and 13
            // to 17 bring it back with UP offsets of -5 to -1. Unlike the slide, the magazine
            // ignores aiming.
            if (reload >= 5 && reload < 10) {
                translateQuad(quad, Direction.DOWN, 1f * (reload - 5));
            } else if (reload >= 10 && reload < 13) {
                translateQuad(quad, Direction.DOWN, 5f);
            } else if (reload >= 13 && reload < 18) {
                translateQuad(quad, Direction.UP, -5f + 1 * (reload - 13));
            }
        });
    }

    public static void addSpecialModels() {
        // Only the slide is registered with ModelLoader here, so Forge loads and bakes it as a
        // standalone model.
        ModelLoader.addSpecialModel(SLIDE);
    }

    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);

        // Unlisted types keep zero rotation, zero translation and unit scale. Both third-person
        // hands share one offset.
        switch (type) {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                translation = new Vector3f(-1.75f, 2.25f, -3.5f);
                scale = vector3f(0.75f);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands start from the right-hand pose; aim adds the left-hand
                // difference.
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case GROUND:
                translation = new Vector3f(0, 1.5f, 0);
                break;
            case FIXED:
                rotation = new Vector3f(0, 90, 0);
                translation = new Vector3f(2, 2.5f, 0);
                break;
            case GUI:
                rotation = new Vector3f(76, -44, 86);
                translation = new Vector3f(-1.5f, 1.25f, 0);
                break;
        }
        modifyPerspective(rotation, translation, scale, type);
        return transformAndGet(rotation, translation, scale, mat);
    }

    @Override
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // When func_241716_a_() is true, the checks run in priority order: aiming, then a nonzero
        // melee counter, then fire above zero. Only when none applies does the parent's
        // five-argument variant run, with false.
        if (type.func_241716_a_()) {
            if (aiming) {
                aim(rotation, translation, scale, type);
            } else if (this.melee != 0) {
                // The swing pose replaces all three vectors, discarding the values chosen in
                // handlePerspective.
                Perspective perspective = getPerspectiveInBetween(MELEE_FP_ANIMATION, this.melee);
                rotation.set(perspective.getRotation());
                translation.set(perspective.getTranslation());
                scale.set(perspective.getScale());
            } else if (fire > 0) {
                // While fire is positive, fixed offsets are applied instead of the parent's
                // handling: 3 on the first rotation axis and (0, -0.5, 1.5) on translation.
                rotation.func_195904_b(3, 0, 0);
                translation.func_195904_b(0, -0.5f, 1.5f);
            } else super.modifyPerspective(rotation, translation, scale, type, false);
        }
    }

    @Override
    protected void aim(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // This scale call comes before the hand check, so both branches begin from it.
        scale.func_195905_a(1, 1, 0.6f);

        boolean mainHandNotDualWield = mainHandNotDualWield(type);
        if (mainHandNotDualWield) {
            scale.func_195905_a(1, 1, 0.1f);
            // The sight position depends on the item in slot 1. The red dot and the 2x scope each
            // have their own translation, the 2x scope also takes a larger scale, and any other
            // item uses the default.
            if (this.attachments[1] == ModItems.DEAGLE_SCOPE_RED_DOT.get())
                translation.func_195905_a(-8.94f, 8.4f, 8.5f);
            else if (this.attachments[1] == ModItems.DEAGLE_SCOPE_2X.get()) {
                scale.func_195905_a(3, 3, 0.1f);
                translation.func_195905_a(-8.9715f, 6.74f, 8.5f);
            } else translation.func_195905_a(-8.975f, 8.75f, 7.5f);

            // Left-hand aiming adds -0.1 on x.
            if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND)
                translation.func_195904_b(-0.1f, 0, 0);
        } else {
            //IF DUAL WIELDING OR OFF HAND
            rotation.func_195905_a(0, 0, 0);
            translation.func_195905_a(-5.5f, 5.75f, 3.75f);
            scale.func_195905_a(1.05f, 1, 0.9f);
            // For dual wielding or the off hand, the fixed pose above goes through the parent's
            // five-argument modifyPerspective before the parent's aim.
            super.modifyPerspective(rotation, translation, scale, type, false);
        }
        // The parent's aim runs last in both branches.
        super.aim(rotation, translation, scale, type);
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation() {
        return RELOAD_ANIMATION;
    }
}
