/*
 * Builds the six-shooter's held-item model. func_200117_a takes the base model's quads and, for
 * the null side only, adds a cylinder part and one set of quads per recognised attachment. The
 * cylinder is shifted while the inherited reload value is within a set range. handlePerspective
 * picks a rotation, translation and scale for each view, lets modifyPerspective override them for
 * aiming or melee, and passes the result to transformAndGet. Static lists pair counts with
 * Perspective values for reload and melee; getReloadAnimation hands the reload list to the
 * superclass.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.six_shooter;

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

public class SixShooterModel extends ModifiedPistolModel {
    /**
     * First-person base pose. It starts and ends the reload list and supplies the first-person
     * values in handlePerspective.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0),
            new Vector3f(-3.5F, 3, 2.25F), new Vector3f(1, 1, 0.65F));
    private static final Perspective RELOAD_1 = new Perspective(new float[] {55, 0, 0},
            new float[] { -3, 5.5F, 2.5F }, new float[] { 1, 1f, 0.85F });
    /**
     * Reload entries at counts 0 and 30 hold the base pose, and both inner entries (4 and 25) hold
     * RELOAD_1.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, (RELOAD_1)));
        add(new Animation(25, (RELOAD_1)));
        add(new Animation(30, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective MELEE_1 = new Perspective(new float[] { -102, 115, -170 },
            new float[] {-8.75F, 5.75F, 7.75F }, new float[] { 0.35F, 0.35F, 0.35F });
    /**
     * MELEE_1 sits at counts 0, 2, 7 and 10, with a deeper, smaller pose at 5 (scale 0.25 against
     * 0.35). modifyPerspective reads this list with the current melee value.
     */
    public static final ArrayList<Animation> MELEE_FP_ANIMATION = new ArrayList<Animation>(){{
        add(new Animation(0, (MELEE_1)));
        add(new Animation(2, (MELEE_1)));
        add(new Animation(5, (new Perspective(new float[] { -140, 69, -114 },
                new float[] { -10.5F, 7.25F, 9.5F }, new float[] { 0.25F, 0.25F, 0.25F }))));
        add(new Animation(7, (MELEE_1)));
        add(new Animation(10, (MELEE_1)));
    }};

    public static final ModelResourceLocation CYLINDER = new ModelResourceLocation(
            "nightmarecraft:six_shooter/six_shooter_cylinder#inventory");
    public static final ModelResourceLocation SILENCER = new ModelResourceLocation(
            "nightmarecraft:six_shooter_silencer#inventory");
    public static final ModelResourceLocation TACTICAL_FLASHLIGHT = new ModelResourceLocation(
            "nightmarecraft:six_shooter_tactical_flashlight#inventory");
    public static final ModelResourceLocation SCOPE_RED_DOT = new ModelResourceLocation(
            "nightmarecraft:six_shooter_scope_red_dot#inventory");

    public SixShooterModel(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // The origin's quads are copied into a new list because parts are appended to it below.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));

        // Extra parts go only into the null-side list, so each face-specific request returns the
        // base quads unchanged.
        if (side != null)
            return quads;

        quads.addAll(getCylinderQuads(state, rand));
        quads.addAll(getAttachments(state, rand));

        return quads;
    }

    /**
     * Each attachment entry that matches one of the three items adds that model's quads. Entries
     * matching none add nothing, and a repeated item adds its quads again.
     */
    private List<BakedQuad> getAttachments(@Nullable BlockState state, Random rand) {
        List<BakedQuad> quads = new ArrayList<>();

        for (Item attachment : attachments) {
            if (attachment == ModItems.SIX_SHOOTER_SILENCER.get()) {
                quads.addAll(get(SILENCER, state, rand));
            } else if (attachment == ModItems.SIX_SHOOTER_TACTICAL_FLASHLIGHT.get()) {
                quads.addAll(get(TACTICAL_FLASHLIGHT, state, rand));
            } else if (attachment == ModItems.SIX_SHOOTER_SCOPE_RED_DOT.get()) {
                quads.addAll(get(SCOPE_RED_DOT, state, rand));
            }
        }

        return quads;
    }

    protected ModelResourceLocation getCylinder() {
        return CYLINDER;
    }

    /**
     * The cylinder is offset by 1 WEST and 1 DOWN while reload is 5 through 23. For example,
     * reload 4 or 24 leaves it at rest. The model comes from getCylinder, so a subclass can swap
     * the model and keep this offset.
     */
    protected List<BakedQuad> getCylinderQuads(@Nullable BlockState state, Random rand) {
        return get(getCylinder(), state, rand, quad -> {
            if (reload >= 5 && reload < 24) {
                translateQuad(quad, Direction.WEST, 1);
                translateQuad(quad, Direction.DOWN, 1);
            }
        });
    }

    /**
     * Only the cylinder is registered here with ModelLoader, so it is available to get() at render
     * time.
     */
    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(CYLINDER);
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
                translation = new Vector3f(-2.25F, -0.5F, -4.5F);
                scale = vector3f(0.575F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case GROUND:
                translation = new Vector3f(0, 0, 6);
                scale = vector3f(0.85F);
                break;
            case FIXED:
                rotation = new Vector3f(0, 90, 0);
                translation = new Vector3f(6, 1.5F, 0);
                break;
            case GUI:
                rotation = new Vector3f(76, -44, 86);
                translation = new Vector3f(0.5F, 1.25F, 0);
                scale = vector3f(0.65F);
                break;
        }

        // This runs after the switch, so aiming and melee overrides replace the per-view values
        // chosen above.
        modifyPerspective(rotation, translation, scale, type);

        return transformAndGet(rotation, translation, scale, mat);
    }

    @Override
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale,
                                     ItemCameraTransforms.TransformType type) {
        // Views where func_241716_a_ is false keep the switch values. Otherwise aiming takes
        // precedence over melee, and melee over the superclass pose.
        boolean mainHand = type.func_241716_a_();

        if (mainHand) {
            if (aiming) {
                aim(rotation, translation, scale, type);
            } else if (melee != 0) {
                Perspective perspective = getPerspectiveInBetween(MELEE_FP_ANIMATION, melee);
                rotation.set(perspective.getRotation());
                translation.set(perspective.getTranslation());
                scale.set(perspective.getScale());
            } else {
                super.modifyPerspective(rotation, translation, scale, type);
            }
        }
    }

    @Override
    protected void aim(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // The values (1, 1, 0.65) match ORIGINAL_FP_RIGHT's scale.
        scale.func_195905_a(1, 1, 0.65F);

        boolean mainHandNotDualWield = mainHandNotDualWield(type);

        if (mainHandNotDualWield) {
            // Only attachment slot 1 is checked for the red dot. Its pose flattens z scale to 0.1
            // and tilts 12 degrees; without it, the sights tilt 4 degrees.
            if (attachments[1] == ModItems.SIX_SHOOTER_SCOPE_RED_DOT.get()) {
                rotation.func_195905_a(12, -0.2F, 0);
                translation.func_195905_a(-8.91F, 4.92F, 6.25F);
                scale.func_195905_a(1, 1, 0.1F);
            } else {
                translation.func_195905_a(-8.95F, 4.75F, 6.75F);
                rotation.func_195905_a(4, 0, 0);
            }
        } else {
            // When mainHandNotDualWield is false, these values go through the superclass's
            // five-argument modifyPerspective with false before super.aim.
            rotation.func_195905_a(0, 0,  0);
            translation.func_195905_a(-4.75F, 1.5F, 2.25F);
            scale.func_195905_a(1, 1, 0.65F);
            super.modifyPerspective(rotation, translation, scale, type, false);
        }

        // super.aim runs last in both branches, after this class has set its vectors.
        super.aim(rotation, translation, scale, type);
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation() {
        return RELOAD_ANIMATION;
    }
}
