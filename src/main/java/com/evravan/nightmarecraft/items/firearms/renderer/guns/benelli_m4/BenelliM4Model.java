/*
 * Builds the Benelli M4 item's rendered model: func_200117_a starts from the origin model's quads
 * and, on the null-direction pass only, appends quads for each fitted attachment.
 * handlePerspective picks a base rotation, translation and scale for each display type.
 * modifyPerspective then lets aiming or a melee swing override them before transformAndGet applies
 * the result to the matrix stack. The reload, melee and left-hand keyframe lists are static and
 * shared by every instance. The slide quads are shifted by the inherited reload counter.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.benelli_m4;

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
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.client.model.ModelLoader;

public class BenelliM4Model extends ModifiedGunModel {

    //MODEL VARIABLES
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0), new Vector3f(-4, 4, 2.75f), new Vector3f(1.2f, 1.2f, 0.65f));

    //Reload
    private static final Perspective RELOAD_1 = new Perspective(new float[]{39, 0, 0}, new float[]{-5.5f, 5.75f, 5.5f}, new float[]{1.2f, 1.2f, 0.55f});
    /**
     * Keyframes pair an integer key with a perspective: ORIGINAL_FP_RIGHT at 0 and 20, and
     * RELOAD_1 at both 3 and 17. The double-brace form builds an anonymous ArrayList subclass
     * during static initialisation, so the perspectives it uses must be declared above it.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(3, RELOAD_1));
        add(new Animation(17, RELOAD_1));
        add(new Animation(20, ORIGINAL_FP_RIGHT));
    }};

    //Melee
    private static final Perspective MELEE_FP = new Perspective(new float[]{50, 95, 0}, new float[]{-10, -0.5f, 0}, new float[]{1.25f, 1.25f, 0.75f});
    /**
     * Swing keyframes: MELEE_FP at 0 and 10, with a pose turned further on the second rotation
     * axis (95 to 175) at key 3. modifyPerspective passes this list with the melee counter.
     */
    private static final ArrayList<Animation> MELEE_FP_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, MELEE_FP));
        add(new Animation(3, new Perspective(new float[]{50, 175, 0}, new float[]{-10, -1.25f, 0}, new float[]{1.25f, 1.25f, 0.75f})));
        add(new Animation(10, MELEE_FP));
    }};

    private static final Perspective LEFT_HAND = new Perspective(new float[]{-13, 0, 38}, new float[]{-0.225f, -0.45f, 0.425f}, new float[]{1, 1, 1});
    private static final Perspective LEFT_HAND_2 = new Perspective(new float[]{-13, 0, 38}, new float[]{-0.425f, -0.275f, 0.25f}, new float[]{1, 1, 1});
    /**
     * Public left-hand keyframes: LEFT_HAND at keys 0 and 12, LEFT_HAND_2 at 19 and 20. Only the
     * translation differs between the two poses.
     */
    public static final ArrayList<Animation> LEFT_HAND_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, LEFT_HAND));
        add(new Animation(12, LEFT_HAND));
        add(new Animation(19, LEFT_HAND_2));
        add(new Animation(20, LEFT_HAND_2));
    }};

    /*
    MODELS
     */
    //Attachments
    public static final ModelResourceLocation BENELLI_M4_SILENCER = new ModelResourceLocation("nightmarecraft:benelli_m4_silencer#inventory");
    public static final ModelResourceLocation BENELLI_M4_TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:benelli_m4_tactical_flashlight#inventory");
    public static final ModelResourceLocation BENELLI_M4_SCOPE_RED_DOT = new ModelResourceLocation("nightmarecraft:benelli_m4_scope_red_dot#inventory");

    //Moving parts
    public static final ModelResourceLocation BENELLI_M4_SLIDE = new ModelResourceLocation("nightmarecraft:benelli_m4/benelli_m4_slide#inventory");

    public BenelliM4Model(IBakedModel origin, ItemStack gun, ClientWorld world, LivingEntity player) {
        super(origin, gun, world, player);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState blockState, @Nullable Direction dir, Random random) {
        // Copied into a new list so that appending attachment quads leaves the list returned by
        // the origin model unchanged.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(blockState, dir, random));

        // Face-specific passes return the plain model. Attachment quads go only into the
        // null-direction pass, so each is added once rather than once per face.
        if (dir != null) return quads;

        quads.addAll(getAttachments(blockState, random));

        return quads;
    }

    private List<BakedQuad> getAttachments(@Nullable BlockState blockState, Random random) {
        List<BakedQuad> attachments = new ArrayList<>();

        // Each slot item is compared by identity with the three registered attachment items. Any
        // other item adds nothing, and the same item in two slots would add its quads twice.
        for (Item item : this.attachments) {
            if (item == ModItems.BENELLI_M4_SILENCER.get())
                attachments.addAll(get(BENELLI_M4_SILENCER, blockState, random));
            else if (item == ModItems.BENELLI_M4_TACTICAL_FLASHLIGHT.get())
                attachments.addAll(get(BENELLI_M4_TACTICAL_FLASHLIGHT, blockState, random));
            else if (item == ModItems.BENELLI_M4_SCOPE_RED_DOT.get())
                attachments.addAll(get(BENELLI_M4_SCOPE_RED_DOT, blockState, random));
        }

        return attachments;
    }

    protected ModelResourceLocation getSlide() {
        return BENELLI_M4_SLIDE;
    }

    protected List<BakedQuad> getSlideQuads(@Nullable BlockState blockState, Random random) {
        return get(getSlide(), blockState, random, quad -> {
            // Trace: reload 3 and 4 push the slide SOUTH by 0 and 0.5, and reload 5 and 6 move it
            // NORTH by -1 and 0. Every other reload value leaves the quads as loaded.
            if (reload >= 3 && reload < 5) {
                translateQuad(quad, Direction.SOUTH, 0.5f * (reload - 3));
            } else if (reload >= 5 && reload < 7) {
                translateQuad(quad, Direction.NORTH, -1 + 1 * (reload - 5));
            }
        });
    }

    public static void addSpecialModels() {
        // Only the slide is registered with ModelLoader here, so Forge loads and bakes it as a
        // standalone model.
        ModelLoader.addSpecialModel(BENELLI_M4_SLIDE);
    }

    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);

        // Types not listed, such as GROUND here, keep zero rotation, zero translation and unit
        // scale.
        switch (type) {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                translation = new Vector3f(-2, -0.5f, -6);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands start from the right-hand pose; aim adds the left-hand
                // difference later.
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
        }
        // Order matters: modifyPerspective may replace or adjust the switch's vectors before
        // transformAndGet applies them to mat.
        modifyPerspective(rotation, translation, scale, type);
        return transformAndGet(rotation, translation, scale, mat);
    }

    @Override
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // Overrides run only when type.func_241716_a_() is true. Aiming takes priority over a
        // nonzero melee counter, and the parent's handling runs only when neither applies.
        if (type.func_241716_a_()) {
            if (aiming) {
                aim(rotation, translation, scale, type);
            } else if (this.melee != 0) {
                // The swing pose replaces all three vectors through set, discarding the values
                // chosen in handlePerspective.
                Perspective perspective = getPerspectiveInBetween(MELEE_FP_ANIMATION, this.melee);
                rotation.set(perspective.getRotation());
                translation.set(perspective.getTranslation());
                scale.set(perspective.getScale());
            } else super.modifyPerspective(rotation, translation, scale, type);
        }
    }

    @Override
    protected void aim(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        translation.func_195905_a(-8.65f, 6, 8.25f);
        scale.func_195905_a(1, 1, 0.55f);

        //adjust when attachment slot 1 is occupied
        if (this.attachments[1] != Items.field_190931_a) {
            rotation.func_195904_b(0, 0.35f, 0);
            translation.func_195904_b(0, -0.05f, 0);
            scale.func_195905_a(1, 1, 0.1f);
        }

        // Only left-hand aiming shifts translation by -0.65 on x.
        if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND) {
            translation.func_195904_b(-0.65f, 0, 0);
        }
        // The parent's aim runs last, after this model's values are in place.
        super.aim(rotation, translation, scale, type);
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation() {
        return RELOAD_ANIMATION;
    }
}
