/*
 * Builds the held MP5 model from the base gun quads plus separately loaded magazine, slide and
 * attachment models, and picks the rotation, translation and scale for each camera view. The quad
 * method moves the magazine and slide according to the inherited reload counter. handlePerspective
 * starts from a fixed pose per view and hands it to modifyPerspective, which chooses aiming, the
 * melee keyframes or the parent's handling before transformAndGet applies the result. The static
 * keyframe lists are shared by every instance, while the reload, melee, aiming and attachments
 * state comes from ModifiedGunModel.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.mp5;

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

public class MP5Model extends ModifiedGunModel {

    /**
     * Base first-person pose: no rotation, shifted and stretched. It also opens and closes the
     * reload keyframes, so the gun ends the reload where handlePerspective starts it.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0), new Vector3f(-3.25f, 0, 4f), new Vector3f(1.8f, 1.8f, 1.25f));

    private static final Perspective RELOAD_1 = new Perspective(new float[] { 0, 21, -33 }, new float[] { -4.25f, 1.25f, 6f }, new float[] { 1.8f, 1.8f, 1.25f });
    /**
     * Reload keyframes at positions 0, 4, 22 and 25. RELOAD_1 appears at both 4 and 22, so the
     * tilted pose is the same at both ends of that stretch. getReloadAnimation hands this list to
     * the parent class.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {
        {
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(4, RELOAD_1));
            add(new Animation(22, RELOAD_1));
            add(new Animation(25, ORIGINAL_FP_RIGHT));
        }
    };

    private static final Perspective MELEE_1 = new Perspective(new float[] { -167, 85, -170 }, new float[] { -9f, 4.75f, 7.5f }, new float[] { 1f, 1f, 0.85f });
    /**
     * Melee keyframes read by getPerspectiveInBetween with the melee counter. Only the Y rotation
     * differs, going from 85 at 0 to -5 at 5 and back to 85 at 10, because the middle entry reuses
     * MELEE_1's translation and scale.
     */
    private static final ArrayList<Animation> MELEE_WITH_BAYONET_FP_ANIMATION = new ArrayList<Animation>() {
        {
            add(new Animation(0, MELEE_1));
            add(new Animation(5, new Perspective(new float[] { -167, -5, -170 }, MELEE_1.getTranslation(), MELEE_1.getScale())));
            add(new Animation(10, MELEE_1));
        }

    };

    private static final Perspective LEFT_HAND_HIDE = new Perspective(new float[] { 0, 0, 48 }, new float[] { .1f, -0.825f, -0.05f }, new float[] { 1f, 1f, 1f });
    /**
     * Left-hand keyframes: LEFT_HAND_HIDE holds from 0 to 15. By 19 the hand moves to a shallower
     * offset with X scale 0.775, and it is back at LEFT_HAND_HIDE by 23. The list ends at 25, the
     * same last position as RELOAD_ANIMATION.
     */
    public static final ArrayList<Animation> LEFT_HAND_ANIMATION_FP = new ArrayList<Animation>() {
        {
            add(new Animation(0, LEFT_HAND_HIDE));
            add(new Animation(15, LEFT_HAND_HIDE));
            add(new Animation(19, new Perspective(new float[] { 0, 0, 48 }, new float[] { 0.1f, -0.55f, -0.175f }, new float[] { 0.775f, 1f, 1f })));
            add(new Animation(23, LEFT_HAND_HIDE));
            add(new Animation(25, LEFT_HAND_HIDE));
        }

    };

    /**
     * Item-model locations for the parts drawn on top of the base gun; each is fetched through get
     * in the quad methods.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("nightmarecraft:mp5_magazine#inventory");
    public static final ModelResourceLocation SILENCER = new ModelResourceLocation("nightmarecraft:mp5_silencer#inventory");
    public static final ModelResourceLocation TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:mp5_tactical_flashlight#inventory");
    public static final ModelResourceLocation SCOPE_RED_DOT = new ModelResourceLocation("nightmarecraft:mp5_scope_red_dot#inventory");
    public static final ModelResourceLocation SCOPE_2X = new ModelResourceLocation("nightmarecraft:mp5_scope_2x#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("nightmarecraft:mp5/mp5_slide#inventory");

    public MP5Model(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
        super(origin, stack, world, entity);
    }

    /**
     * ModelLoader.addSpecialModel makes Forge load and bake SLIDE even though no item refers to
     * it, so get(SLIDE, ...) has a model to return. Forge expects this call during model
     * registration.
     */
    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(SLIDE);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // Copies the base quads into a new list, so the parts added below leave the wrapped
        // model's own list untouched.
        List<BakedQuad> quads = new ArrayList<BakedQuad>(this.origin.func_200117_a(state, side, rand));

        // Face-specific requests get only the base quads. The extra parts go once into the
        // null-side list, so they are not repeated for every face.
        if (side != null)
            return quads;

        quads.addAll(getMagazineQuads(state, rand));
        quads.addAll(getSlideQuads(state, rand));
        quads.addAll(getAttachments(state, rand));

        return quads;
    }

    /**
     * Walks every attachment slot and adds the model of each recognised MP5 part. Slots holding
     * any other item add nothing, and the same part in two slots is added twice.
     */
    private List<BakedQuad> getAttachments(@Nullable BlockState state, Random rand) {
        List<BakedQuad> quads = new ArrayList<BakedQuad>();

        for (Item attachment : attachments)
            if (attachment == ModItems.MP5_SILENCER.get())
                quads.addAll(get(SILENCER, state, rand));
            else if (attachment == ModItems.MP5_TACTICAL_FLASHLIGHT.get())
                quads.addAll(get(TACTICAL_FLASHLIGHT, state, rand));
            else if (attachment == ModItems.MP5_SCOPE_RED_DOT.get())
                quads.addAll(get(SCOPE_RED_DOT, state, rand));
            else if (attachment == ModItems.MP5_SCOPE_2X.get())
                quads.addAll(get(SCOPE_2X, state, rand));

        return quads;
    }

    protected ModelResourceLocation getMagazine() {
        return MAGAZINE;
    }

    protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
        // Moves the magazine with the reload counter. From 5 to 9 it drops 0 to 4 units, and from
        // 10 to 12 it stays 5 down. From 13 to 17, UP is given -5 + (reload - 13), so at 15 the
        // value is -3, bringing it back toward rest. Outside 5 to 17 the magazine is not moved.
        return get(getMagazine(), state, rand, quad -> {
            if (reload >= 5 && reload < 10)
                translateQuad(quad, Direction.DOWN, 1 * (reload - 5));
            else if (reload >= 10 && reload < 13)
                translateQuad(quad, Direction.DOWN, 5);
            else if (reload >= 13 && reload < 18)
                translateQuad(quad, Direction.UP, -5 + 1 * (reload - 13));
        });
    }

    protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand) {
        // Moves the slide with the reload counter. From 15 to 17 it moves SOUTH by 0, 1/3 and 2/3,
        // and from 18 to 20 NORTH receives -1, -2/3 and -1/3. Before 15 and from 21 on, the slide
        // stays where its model puts it.
        return get(SLIDE, state, rand, quad -> {
            if (reload >= 15 && reload < 18)
                translateQuad(quad, Direction.SOUTH, 0.33333333f * (reload - 15));
            else if (reload >= 18 && reload < 21)
                translateQuad(quad, Direction.NORTH, -1 + 0.33333333f * (reload - 18));
        });
    }

    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        // Identity transform, kept unchanged for any view the switch does not list.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);

        switch (type) {
        case THIRD_PERSON_LEFT_HAND:
        case THIRD_PERSON_RIGHT_HAND:
            translation = new Vector3f(-1.75f, -3.25f, 1.75f);
            scale = vector3f(1.7f);
            break;
        case FIRST_PERSON_LEFT_HAND:
        case FIRST_PERSON_RIGHT_HAND:
            // Both first-person hands start from copies of the shared base pose. modifyPerspective
            // and aim write into these vectors in place, so without the copies they would change
            // ORIGINAL_FP_RIGHT for every later frame.
            rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
            translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
            scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
            break;
        case FIXED:
            rotation = new Vector3f(0, 90, 0);
            scale = vector3f(1.35f);
            break;
        case GUI:
            rotation = new Vector3f(75, -54, 65);
            translation = new Vector3f(1.25f, -1.5f, 0);
            break;
        default:
            break;
        }
        // adjust the transforms for the current state (aiming, melee and other animations)
        modifyPerspective(rotation, translation, scale, type);

        return transformAndGet(rotation, translation, scale, mat);
    }

    @Override
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // Only views for which func_241716_a_ is true are changed; for any other view the vectors
        // from handlePerspective pass through as they are.
        if (type.func_241716_a_()) {
            // Aiming takes priority over melee, and the melee keyframes apply to the right hand
            // only. Everything else falls through to the parent.
            if (aiming)
                aim(rotation, translation, scale, type);
            else if (melee != 0 && type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                Perspective perspective = getPerspectiveInBetween(MELEE_WITH_BAYONET_FP_ANIMATION, melee);
                // Overwrites all three vectors rather than adjusting them, so the melee pose does
                // not depend on the starting pose.
                rotation.set(perspective.getRotation());
                translation.set(perspective.getTranslation());
                scale.set(perspective.getScale());
            } else
                super.modifyPerspective(rotation, translation, scale, type);
        }
    }

    @Override
    protected void aim(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // Aiming clears the rotation and resets the scale to the base first-person scale before
        // the per-sight offsets are chosen.
        rotation.func_195905_a(0f, 0f, 0f);
        scale.func_195905_a(1.8f, 1.8f, 1.25f);

        boolean mainHandNotDualWield = type.func_241716_a_() && !isDualWielding(stack, entity.func_184592_cb());
        // Off-hand or dual-wield views skip the sight checks and use one fixed offset instead.
        if (mainHandNotDualWield) {
            // attachments[1] decides the sight. With Items.field_190931_a there, the offset
            // without a scope is used. Any other item flattens the Z scale to 0.1, and an item
            // that is neither scope keeps the incoming translation.
            if (attachments[1] == Items.field_190931_a)
                translation.func_195905_a(-9, 2.25f, 8.25f);
            else {
                scale.func_195905_a(1f, 1f, 0.1f);
                if (attachments[1] == ModItems.MP5_SCOPE_RED_DOT.get())
                    translation.func_195905_a(-8.95f, 4.66f, 8.75f);
                else if (attachments[1] == ModItems.MP5_SCOPE_2X.get()) {
                    translation.func_195905_a(-8.97f, -6.53f, 10.25f);
                    // The 2x scope then applies func_195904_b(3, 3, 0) to the scale set just
                    // above.
                    scale.func_195904_b(3f, 3f, 0);
                }
            }
        } else
            translation.func_195905_a(-6, 0, 4f);

        // The parent's aim runs last, on the values chosen here.
        super.aim(rotation, translation, scale, type);
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation() {
        return RELOAD_ANIMATION;
    }

}
