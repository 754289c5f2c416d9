/*
 * Builds the UZI's held-item model. func_200117_a adds to the base quads, for the null side only,
 * a magazine and a bolt that move with the inherited reload value, plus quads for a silencer or
 * red-dot attachment. handlePerspective picks a pose for each view and lets modifyPerspective
 * override it. Overrides come from aiming, from a melee list for the first-person right hand, or
 * from the superclass. A recoil offset is added while the stack's "fireCounter" tag is positive
 * outside reload. The static lists pair counts with Perspective values; getReloadAnimation returns
 * the reload list.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.uzi;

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

public class UZIModel extends ModifiedGunModel {
    /**
     * First-person base pose. It starts and ends the reload list and supplies the first-person
     * values in handlePerspective.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0),
            new Vector3f(-5.75F, 8.75F, 7.25F), vector3f(1));
    private static final Perspective RELOAD_1 = new Perspective(new float[]{0, 0, -20},
            new float[]{-3.5F, 9, 7.25F}, new float[]{1, 1, 1});
    /**
     * Reload entries at 0 and 25 hold the base pose, and both inner entries (4 and 21) hold
     * RELOAD_1, a 20 degree z tilt.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, (RELOAD_1)));
        add(new Animation(21, (RELOAD_1)));
        add(new Animation(25, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective MELEE_1 = new Perspective(new float[]{94, 83, 0},
            new float[]{-4.25F, 3.25F, 10}, new float[]{1.2F, 1.2F, 1.2F});
    /**
     * Melee entries at 0 and 10 are MELEE_1. The entry at 4 reuses MELEE_1's scale with a changed
     * rotation and translation. modifyPerspective reads this list only for
     * FIRST_PERSON_RIGHT_HAND.
     */
    private static final ArrayList<Animation> MELEE_WITH_BAYONET_FP_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, MELEE_1));
        add(new Animation(4, (new Perspective(new float[] { 100, 83, 0 },
                new float[] { -8.75F, 6.25F, 9.25F }, MELEE_1.getScale()))));
        add(new Animation(10, MELEE_1));
    }};

    private static final Perspective LEFT_HAND_HIDE = new Perspective(new float[]{0, 0, 48},
            new float[]{0.1F, -0.825F, -0.05F}, new float[]{1, 1, 1});
    /**
     * LEFT_HAND_HIDE sits at counts 0, 15, 21 and 25. The pose at 18 differs in translation and
     * has x scale 0.775.
     */
    public static final ArrayList<Animation> LEFT_HAND_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, (LEFT_HAND_HIDE)));
        add(new Animation(15, (LEFT_HAND_HIDE)));
        add(new Animation(18, new Perspective(new float[]{0, 0, 48},
                new float[]{0.1F, -0.55F, -0.175F}, new float[]{0.775F, 1, 1})));
        add(new Animation(21, (LEFT_HAND_HIDE)));
        add(new Animation(25, (LEFT_HAND_HIDE)));
    }};

    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation(
            "nightmarecraft:uzi_magazine#inventory");
    public static final ModelResourceLocation SILENCER = new ModelResourceLocation(
            "nightmarecraft:uzi_silencer#inventory");
    public static final ModelResourceLocation SCOPE_RED_DOT = new ModelResourceLocation(
            "nightmarecraft:uzi_scope_red_dot#inventory");
    /**
     * The bolt lives in a uzi subfolder, unlike the magazine and attachment models.
     */
    public static final ModelResourceLocation BOLT = new ModelResourceLocation
            ("nightmarecraft:uzi/uzi_bolt#inventory");

    public UZIModel(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
        super(origin, stack, world, entity);
    }

    /**
     * Only the bolt is registered here with ModelLoader.
     */
    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(BOLT);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));

        // Extra parts go only into the null-side list, so face-specific requests return the base
        // quads unchanged.
        if (side != null)
            return quads;

        // Parts are appended after the base quads in this order: magazine, bolt, attachments.
        quads.addAll(getMagazineQuads(state, rand));
        quads.addAll(getBoltQuads(state, rand));
        quads.addAll(getAttachments(state, rand));

        return quads;
    }

    private List<BakedQuad> getAttachments(@Nullable BlockState state, Random rand) {
        List<BakedQuad> quads = new ArrayList<>();

        // Each matching attachment entry adds its quads. Unmatched entries add nothing, and
        // repeats add their quads again.
        for (Item attachment : attachments) {
            if (attachment == ModItems.UZI_SILENCER.get()) {
                quads.addAll(get(SILENCER, state, rand));
            } else if (attachment == ModItems.UZI_SCOPE_RED_DOT.get()) {
                quads.addAll(get(SCOPE_RED_DOT, state, rand));
            }
        }

        return quads;
    }

    protected ModelResourceLocation getMagazine() {
        return MAGAZINE;
    }

    /**
     * The magazine drops 1 unit per tick from reload 5, for example 2 DOWN at reload 7. It holds
     * at 5 DOWN for 10 to 12. From 13 it moves UP by -5 + (reload - 13), for example -3 at reload
     * 15, and it is back at rest from 18.
     */
    protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
        return get(getMagazine(), state, rand, quad -> {
            if (reload >= 5 && reload < 10) {
                translateQuad(quad, Direction.DOWN, 1 * (reload - 5));
            } else if (reload >= 10 && reload < 13) {
                translateQuad(quad, Direction.DOWN, 5);
            } else if (reload >= 13 && reload < 18) {
                translateQuad(quad, Direction.UP, -5 + 1 * (reload - 13));
            }
        });
    }

    /**
     * The bolt moves in thirds of a unit. At reload 16 it goes 1/3 SOUTH. At reload 19 it goes
     * NORTH by -1 + 1/3 = -2/3. The 3f keeps the division in floats; integer 1 / 3 would be 0 and
     * the bolt would never move.
     */
    protected List<BakedQuad> getBoltQuads(@Nullable BlockState state, Random rand) {
        return get(BOLT, state, rand, quad -> {
            if (reload >= 15 && reload < 18) {
                translateQuad(quad, Direction.SOUTH, 1 / 3f * (reload - 15));
            } else if (reload >= 18 && reload < 21) {
                translateQuad(quad, Direction.NORTH, -1 + 1 / 3f * (reload - 18));
            }
        });
    }

    @Override
    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        // Defaults for views the switch does not list: no rotation, no translation, unit scale.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);

        switch (type) {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                translation = new Vector3f(-1.75F, 6.75F, 0);
                scale = vector3f(1.625F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case GROUND:
                translation = new Vector3f(0, 5, 0);
                scale = vector3f(1.5F);
                break;
            case FIXED:
                rotation = new Vector3f(0, 90, 0);
                translation = new Vector3f(2, 7.5F, 0);
                scale = vector3f(1.75F);
                break;
            case GUI:
                rotation = new Vector3f(-90, -135, -90);
                translation = new Vector3f(-4, 2.5F, 0);
                scale = vector3f(1.35F);
                break;
        }

        // This runs after the switch, so its overrides replace the per-view values chosen above.
        modifyPerspective(rotation, translation,  scale, type);

        return transformAndGet(rotation, translation, scale, mat);
    }

    @Override
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale,
                                     ItemCameraTransforms.TransformType type) {
        // Views where func_241716_a_ is false keep the switch values. Aiming wins over melee, and
        // melee applies only to FIRST_PERSON_RIGHT_HAND. Every other case goes to the superclass's
        // five-argument form with false.
        boolean mainHand = type.func_241716_a_();

        if (mainHand) {
            if (aiming) {
                aim(rotation, translation, scale, type);
            } else if (melee != 0 && type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND){
                Perspective perspective = getPerspectiveInBetween(MELEE_WITH_BAYONET_FP_ANIMATION, melee);
                rotation.set(perspective.getRotation());
                translation.set(perspective.getTranslation());
                scale.set(perspective.getScale());
            } else {
                super.modifyPerspective(rotation, translation, scale, type,false);
            }

            // The recoil offset comes after all three branches, so it stacks on the aim, melee or
            // default pose. It requires reload to be 0 and a positive "fireCounter" int on the
            // stack's tag.
            if (reload == 0 && stack.func_196082_o().func_74762_e("fireCounter") > 0) {
                rotation.func_195904_b(3, 0, 0);
                translation.func_195904_b(0, 0, 1.25F);
            }
        }
    }

    @Override
    protected void aim(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // The rotation and scale values are set before the branch, so the scoped case below keeps
        // zero rotation.
        rotation.func_195905_a(0, 0,  0);
        scale.func_195905_a(1, 1, 1);

        boolean mainHandNotDualWield = mainHandNotDualWield(type);

        if (mainHandNotDualWield) {
            // Only attachment slot 1 is checked for the red dot. It sets z scale 0.1 and a lower,
            // nearer translation than the unscoped sights, which also tilt 4 degrees.
            if (attachments[1] == ModItems.UZI_SCOPE_RED_DOT.get()) {
                translation.func_195905_a(-9, 10.32F, 8.25F);
                scale.func_195905_a(1, 1, 0.1F);
            } else {
                rotation.func_195904_b(4, 0, 0);
                translation.func_195905_a(-9, 10.65F, 9.25F);
            }
        } else {
            translation.func_195905_a(-7, 8.75F, 7.25F);
        }

        // This check follows both aim branches, so it shifts x by 0.1 for any first-person
        // left-hand aim.
        if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND)
            translation.func_195904_b(0.1F, 0, 0);

        // super.aim runs last, after this class has set its vectors.
        super.aim(rotation, translation, scale, type);
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation() {
        return RELOAD_ANIMATION;
    }
}
