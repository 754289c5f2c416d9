/*
 * Assembles the held P90 model from the base quads plus magazine and attachment models, and picks
 * the transform for each camera view. The extra parts are added only for the null-side quad
 * request, with the magazine shifted by the inherited reload counter. handlePerspective sets a
 * starting pose per view, and modifyPerspective then applies aiming, the melee keyframes or the
 * parent's handling before transformAndGet. Unlike the MP5 model there is no slide part.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.p90;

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

public class P90Model extends ModifiedGunModel {

    /**
     * Base first-person pose, which is also the first and last reload keyframe.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0), new Vector3f(-2.75f, 3.75f, 5.25f), new Vector3f(1.5f, 1.25f, 1f));

    private static final Perspective RELOAD_1 = new Perspective(new float[] { -25, 0, -45 }, new float[] { -4.75f, 3, 6.75f }, new float[] { 1.5f, 1.25f, 1f });
    /**
     * Reload keyframes at 0, 4, 25 and 30. The gun tilts to RELOAD_1 by 4, holds it until 25 and
     * is back at the base pose at 30.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {
        {
            add(new Animation(0, ORIGINAL_FP_RIGHT));
            add(new Animation(4, RELOAD_1));
            add(new Animation(25, RELOAD_1));
            add(new Animation(30, ORIGINAL_FP_RIGHT));
        }
    };

    private static final Perspective MELEE_1 = new Perspective(new float[] { -167, 85, -170 }, new float[] { -9f, 5.25f, 6.25f }, new float[] { 1f, 1f, 0.85f });
    /**
     * Melee keyframes: the middle entry at 5 turns X from -167 to -160 and Y from 85 to -3,
     * keeping MELEE_1's translation and scale. The pose is back to MELEE_1 at 10.
     */
    private static final ArrayList<Animation> MELEE_WITH_BAYONET_FP_ANIMATION = new ArrayList<Animation>() {
        {
            add(new Animation(0, MELEE_1));
            add(new Animation(5, new Perspective(new float[] { -160, -3, -170 }, MELEE_1.getTranslation(), MELEE_1.getScale())));
            add(new Animation(10, MELEE_1));
        }

    };

    /**
     * Item-model locations for the magazine and the four recognised attachments, loaded through
     * get.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("nightmarecraft:p90_magazine#inventory");
    public static final ModelResourceLocation SILENCER = new ModelResourceLocation("nightmarecraft:p90_silencer#inventory");
    public static final ModelResourceLocation TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:p90_tactical_flashlight#inventory");
    public static final ModelResourceLocation SCOPE_2X = new ModelResourceLocation("nightmarecraft:p90_scope_2x#inventory");
    public static final ModelResourceLocation SCOPE_RED_DOT = new ModelResourceLocation("nightmarecraft:p90_scope_red_dot#inventory");

    public P90Model(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // Copies the base quads, so the wrapped model's own list is not modified.
        List<BakedQuad> quads = new ArrayList<BakedQuad>(this.origin.func_200117_a(state, side, rand));

        // Side-specific requests return the base quads alone, which keeps the extra parts out of
        // every per-face list.
        if (side != null)
            return quads;

        quads.addAll(getMagazineQuads(state, rand));
        quads.addAll(getAttachments(state, rand));

        return quads;
    }

    /**
     * Each slot holding a matching P90 part adds that part's model; unrecognised items add
     * nothing.
     */
    private List<BakedQuad> getAttachments(@Nullable BlockState state, Random rand) {
        List<BakedQuad> quads = new ArrayList<BakedQuad>();

        for (Item attachment : attachments)
            if (attachment == ModItems.P90_SILENCER.get())
                quads.addAll(get(SILENCER, state, rand));
            else if (attachment == ModItems.P90_TACTICAL_FLASHLIGHT.get())
                quads.addAll(get(TACTICAL_FLASHLIGHT, state, rand));
            else if (attachment == ModItems.P90_SCOPE_RED_DOT.get())
                quads.addAll(get(SCOPE_RED_DOT, state, rand));
            else if (attachment == ModItems.P90_SCOPE_2X.get())
                quads.addAll(get(SCOPE_2X, state, rand));

        return quads;
    }

    protected ModelResourceLocation getMagazine() {
        return MAGAZINE;
    }

    protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
        // Moves the magazine by reload value. From 5 to 9 it is lowered 0 to 4, and from 10 to 12
        // it stays 5 down. From 13 to 17, UP receives -5 up to -1 (for example -2 at 16). It is
        // untouched before 5 and from 18 on, so it is back in place well before the gun returns to
        // the base pose at 30.
        return get(getMagazine(), state, rand, quad -> {
            if (reload >= 5 && reload < 10)
                translateQuad(quad, Direction.DOWN, 1 * (reload - 5));
            else if (reload >= 10 && reload < 13)
                translateQuad(quad, Direction.DOWN, 5);
            else if (reload >= 13 && reload < 18)
                translateQuad(quad, Direction.UP, -5 + 1 * (reload - 13));
        });
    }

    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);

        switch (type) {
        case THIRD_PERSON_LEFT_HAND:
        case THIRD_PERSON_RIGHT_HAND:
            // Third person in either hand shares one offset with a uniform scale of 1.1.
            translation = new Vector3f(-2f, 0.75f, 2.75f);
            scale = vector3f(1.1f);
            break;
        case FIRST_PERSON_LEFT_HAND:
        case FIRST_PERSON_RIGHT_HAND:
            // Copies are needed because later steps set these vectors in place and must not alter
            // the shared base pose.
            rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
            translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
            scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
            break;
        // The framed view turns 90 on Y and shifts back on Z, keeping unit scale.
        case FIXED:
            rotation = new Vector3f(0, 90, 0);
            translation = new Vector3f(0, 0, -0.75f);
            break;
        case GUI:
            rotation = new Vector3f(42, -53, 52);
            translation = new Vector3f(0, -0.75f, 0);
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
        // Views that fail this check keep the handlePerspective values. Inside it, aiming takes
        // priority over melee, and the melee keyframes are used for the right hand only.
        if (type.func_241716_a_()) {
            if (aiming)
                aim(rotation, translation, scale, type);
            else if (melee != 0 && type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                Perspective perspective = getPerspectiveInBetween(MELEE_WITH_BAYONET_FP_ANIMATION, melee);
                rotation.set(perspective.getRotation());
                translation.set(perspective.getTranslation());
                scale.set(perspective.getScale());
            } else
                super.modifyPerspective(rotation, translation, scale, type);
        }
    }

    @Override
    protected void aim(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        rotation.func_195905_a(0f, 0f, 0f);
        scale.func_195905_a(1.5f, 1.25f, 1f);
        // The inherited helper decides whether this is a single-weapon main-hand view; if it is
        // not, the fixed fallback offset in the else branch is used.
        boolean mainHandNotDualWield = mainHandNotDualWield(type);
        if (mainHandNotDualWield) {
            // With Items.field_190931_a in slot 1, the offset without a scope is used. Any other
            // item squashes the Z scale to 0.1, and an item that is neither scope keeps the
            // translation passed in.
            if (attachments[1] == Items.field_190931_a)
                translation.func_195905_a(-9f, 4.75f, 6.5f);
            else {
                scale.func_195905_a(1f, 1f, 0.1f);
                if (attachments[1] == ModItems.P90_SCOPE_RED_DOT.get())
                    translation.func_195905_a(-8.98f, 5.01f, 7.5f);
                else if (attachments[1] == ModItems.P90_SCOPE_2X.get()) {
                    // The 2x scope replaces the whole scale with 3, 3, 0.1, not only the Z part.
                    scale.func_195905_a(3f, 3f, 0.1f);
                    translation.func_195905_a(-9.16f, -2.72f, 9.0f);
                }
            }
        } else
            translation.func_195905_a(-6, 3.25f, 6.75f);

        // The parent's aim then processes the values chosen here.
        super.aim(rotation, translation, scale, type);
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation() {
        return RELOAD_ANIMATION;
    }

}
