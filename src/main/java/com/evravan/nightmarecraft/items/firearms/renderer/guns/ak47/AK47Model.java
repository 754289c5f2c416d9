/*
 * Renders the gun by adding the magazine, bolt and fitted attachment models to the base quads,
 * with magazine and bolt shifted per reload tick. handlePerspective picks base vectors per
 * transform type; modifyPerspective then applies, in priority order, aiming, a melee sequence, or
 * the inherited reload and fire handling; transformAndGet pushes the result. All animation state
 * comes from the counters and attachment slots read once in the ModifiedGunModel constructor.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.ak47;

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

@SuppressWarnings("ConstantConditions")
public class AK47Model extends ModifiedGunModel {
    /**
     * The original position of the first person model, which this
     * model is based off of
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-4, 76, -4), new Vector3f(-2.5F, 3.25F, -0.75f), vector3f(1));

    /**
     * The gun's position while the magazine is being swapped
     * during the reloading animation
     */
    private static final Perspective RELOAD_1 = new Perspective(new float[]{-42, 51, 32}, new float[]{-1.25F, 4.25F, -0.75F}, new float[]{1, 1, 1});
    /**
     * Second hold pose, differing from RELOAD_1 by a Z rotation of 46 instead of 32 and an X
     * translation of -0.75 instead of -1.25; held while the bolt moves.
     */
    private static final Perspective RELOAD_2 = new Perspective(new float[]{-42, 51, 46}, new float[]{-0.75F, 4.25F, -0.75F}, new float[]{1, 1, 1});

    /**
     * Keyframes by reload tick: reach RELOAD_1 by 4, hold it to 17 while the magazine moves, reach
     * RELOAD_2 by 20, hold it to 27 while the bolt moves, return to ORIGINAL_FP_RIGHT at 30.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, RELOAD_1));
        add(new Animation(17, RELOAD_1));
        add(new Animation(20, RELOAD_2));
        add(new Animation(27, RELOAD_2));
        add(new Animation(30, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective MELEE_FP = new Perspective(new float[]{-87, 39, 96}, new float[]{-8.25F, 4.5F, 1.75F}, new float[]{1, 1, 1});
    /**
     * Used when slot 3 is not Items.field_190931_a: moves from MELEE_FP to a pose with Z
     * translation -4.75 at tick 3 and back by tick 10.
     */
    private static final ArrayList<Animation> MELEE_WITH_BAYONET_FP_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, MELEE_FP));
        add(new Animation(3, new Perspective(new float[]{-82, 39, 96}, new float[]{-8.5F, 5.25F, -4.75F}, new float[]{1, 1, 1})));
        add(new Animation(10, MELEE_FP));
    }};

    private static final Perspective MELEE_FP_2 = new Perspective(new float[]{-134, -2, -180}, new float[]{-7.25F, 3.25F, 4.25F}, new float[]{1, 1, 1});
    /**
     * Used when slot 3 is Items.field_190931_a: Y rotation goes from -2 to -96 and X scale to 0.75
     * at tick 4, then back at tick 10.
     */
    private static final ArrayList<Animation> MELEE_WITHOUT_BAYONET_FP_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, MELEE_FP_2));
        add(new Animation(4, new Perspective(new float[]{-134, -96, -180}, new float[]{-7.25F, -0.75F, 4.25F}, new float[]{0.75F, 1, 1})));
        add(new Animation(10, MELEE_FP_2));
    }};

    private static final Perspective RIGHT_HAND_HIDE = new Perspective(new float[]{-15, 0, 0}, new float[]{0.1F, -0.65F, 0.075F}, new float[]{0.5F, 0.5F, 0.85F});
    /**
     * Keyframes shrunk to RIGHT_HAND_HIDE for most of a 30-tick span, reaching full scale around
     * tick 19; not read by this class.
     */
    public static final ArrayList<Animation> RIGHT_HAND_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, RIGHT_HAND_HIDE));
        add(new Animation(12, RIGHT_HAND_HIDE));
        add(new Animation(19, new Perspective(new float[]{-15, 0, 0}, new float[]{-0.2F, -0.15F, 0}, new float[]{1, 1, 1})));
        add(new Animation(26, RIGHT_HAND_HIDE));
        add(new Animation(30, RIGHT_HAND_HIDE));
    }};

    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("nightmarecraft:ak47_magazine#inventory");
    public static final ModelResourceLocation BOLT = new ModelResourceLocation("nightmarecraft:ak47/ak47_bolt#inventory");

    /**
     * Attachment models, matched to slot items in getAttachments.
     */
    public static final ModelResourceLocation AK47_BAYONET = new ModelResourceLocation("nightmarecraft:ak47_bayonet#inventory");
    public static final ModelResourceLocation AK47_SILENCER = new ModelResourceLocation("nightmarecraft:ak47_silencer#inventory");
    public static final ModelResourceLocation AK47_TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:ak47_tactical_flashlight#inventory");
    public static final ModelResourceLocation AK47_SCOPE_RED_DOT = new ModelResourceLocation("nightmarecraft:ak47_scope_red_dot#inventory");
    public static final ModelResourceLocation AK47_SCOPE_2X = new ModelResourceLocation("nightmarecraft:ak47_scope_2x#inventory");
    public static final ModelResourceLocation AK47_SCOPE_3X = new ModelResourceLocation("nightmarecraft:ak47_scope_3x#inventory");
    public static final ModelResourceLocation AK47_SCOPE_4X = new ModelResourceLocation("nightmarecraft:ak47_scope_4x#inventory");


    public AK47Model(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable final BlockState state, @Nullable final Direction side, //Gets a list of quads to render
                                         final Random rand) {
        // Copies the base quads so adding parts never changes the list origin returned.
        final List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));

        // Side-specific requests get only base quads; the extra parts go only into the side-null
        // list, so they are not added once per face.
        if (side != null) {
            return quads;
        }

        quads.addAll(this.getMagazineQuads(state, rand));
        quads.addAll(this.getBoltQuads(state, rand));
        quads.addAll(this.getAttachments(state, rand));
        return quads;
    }

    private List<BakedQuad> getAttachments(@Nullable final BlockState state, final Random rand) {
        final List<BakedQuad> quads = new ArrayList<>();

        // Each of the four slots is checked against seven attachment items; an unmatched item adds
        // nothing, and the same item in two slots adds its model twice.
        for (final Item attachment : this.attachments) {
            if (attachment == ModItems.AK47_BAYONET.get()) {
                quads.addAll(this.get(AK47Model.AK47_BAYONET, state, rand));
            } else if (attachment == ModItems.AK47_SILENCER.get()) {
                quads.addAll(this.get(AK47Model.AK47_SILENCER, state, rand));
            } else if (attachment == ModItems.AK47_TACTICAL_FLASHLIGHT.get()) {
                quads.addAll(this.get(AK47Model.AK47_TACTICAL_FLASHLIGHT, state, rand));
            } else if (attachment == ModItems.AK47_SCOPE_RED_DOT.get()) {
                quads.addAll(this.get(AK47Model.AK47_SCOPE_RED_DOT, state, rand));
            } else if (attachment == ModItems.AK47_SCOPE_2X.get()) {
                quads.addAll(this.get(AK47Model.AK47_SCOPE_2X, state, rand));
            } else if (attachment == ModItems.AK47_SCOPE_3X.get()) {
                quads.addAll(this.get(AK47Model.AK47_SCOPE_3X, state, rand));
            } else if (attachment == ModItems.AK47_SCOPE_4X.get()) {
                quads.addAll(this.get(AK47Model.AK47_SCOPE_4X, state, rand));
            }
        }

        return quads;
    }

    protected ModelResourceLocation getMagazine() {
        return AK47Model.MAGAZINE;
    }

    protected ModelResourceLocation getBolt() {
        return AK47Model.BOLT;
    }

    protected List<BakedQuad> getBoltQuads(@Nullable final BlockState state, final Random rand) {
        // Ticks 19 to 22 move the bolt WEST by 0, 0.75, 1.5 and 2.25; ticks 23 to 26 move it EAST
        // by -3, -2.25, -1.5 and -0.75; other ticks leave it in place.
        return this.get(this.getBolt(), state, rand, quad -> {
            if (this.reload >= 19 && this.reload < 23) {
                this.translateQuad(quad, Direction.WEST, 0.75F * (reload - 19));
            } else if (this.reload >= 23 && this.reload < 27) {
                this.translateQuad(quad, Direction.EAST, -3.00F + 0.75F * (reload - 23));
            }
        });
    }

    protected List<BakedQuad> getMagazineQuads(@Nullable final BlockState state, final Random rand) {
        // Ticks 5 to 9 move the magazine DOWN by 0 to 4, ticks 10 to 12 hold it at 5, ticks 13 to
        // 17 move it UP by -5 to -1; all within the RELOAD_1 hold from tick 4 to 17.
        return this.get(this.getMagazine(), state, rand, quad -> {
            if (this.reload >= 5 && this.reload < 10) {
                this.translateQuad(quad, Direction.DOWN, 1.00F * (reload - 5));
            } else if (this.reload >= 10 && this.reload < 13) {
                this.translateQuad(quad, Direction.DOWN, 5.00F);
            } else if (this.reload >= 13 && this.reload < 18) {
                this.translateQuad(quad, Direction.UP, -5.00F + 1.00F * (reload - 13));
            }
        });
    }

    public static void addSpecialModels() {
        // Registers only the bolt with ModelLoader as an extra model.
        ModelLoader.addSpecialModel(AK47Model.BOLT);
    }

    public IBakedModel handlePerspective(//Called on to start the process of correctly transforming a gun to a perspective
                                         final ItemCameraTransforms.TransformType type,
                                         final MatrixStack mat) {
        // Types not handled in the switch keep zero rotation, zero translation and unit scale.
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);

        switch (type) {
            case THIRD_PERSON_LEFT_HAND:
                rotation = new Vector3f(2, -89, -3);
                translation = new Vector3f(0, 2, -6.25f);
                scale = vector3f(1);
                break;
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(2, 89, -3);
                translation = new Vector3f(-1.65F, 1, -6.25F);
                scale = vector3f(1);
                break;
            case FIRST_PERSON_LEFT_HAND:
                // The left hand reuses the right-hand pose and stores the func_195900_b value plus
                // 180 as its Y rotation.
                rotation = AK47Model.ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = AK47Model.ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = AK47Model.ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                translation.func_229192_b_(-1, 1, 1); //Mirrors the right hand position along X
                rotation.setY(rotation.func_195900_b() + 180);
                break;
            case FIRST_PERSON_RIGHT_HAND:
                rotation = AK47Model.ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = AK47Model.ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = AK47Model.ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case GROUND:
                rotation = new Vector3f(0, 0, 0);
                translation = new Vector3f(1, 0.5F, 0);
                break;
            case GUI:
                rotation = new Vector3f(0, 0, 44);
                translation = new Vector3f(0, 0.5F, -1.5F);
                scale = vector3f(0.5F);
                break;
            default:
                break;
        }

        // Resolves to this class's override, which may still replace or add to these base values.
        this.modifyPerspective(rotation, translation, scale, type);

        return this.transformAndGet(rotation, translation, scale, mat); //Transforms correctly and shows the correct model
    }

    @Override
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // Only types for which func_241716_a_ holds are changed; aiming and melee carry no hand
        // check, unlike the inherited reload and fire path.
        if (type.func_241716_a_()) {
            if (this.aiming) {
                this.aim(rotation, translation, scale, type);
            } else if (melee != 0) {
                // Slot 3 holding Items.field_190931_a picks the sequence without a bayonet; the
                // melee counter is the tick.
                final Perspective perspective = this.getPerspectiveInBetween(this.attachments[3] == Items.field_190931_a ? AK47Model.MELEE_WITHOUT_BAYONET_FP_ANIMATION : AK47Model.MELEE_WITH_BAYONET_FP_ANIMATION, this.melee);
                rotation.set(perspective.getRotation());
                translation.set(perspective.getTranslation());
                scale.set(perspective.getScale());
            } else {
                // The base four-argument form calls the five-argument one with tilt on, which this
                // class does not override, so control does not return here.
                super.modifyPerspective(rotation, translation, scale, type);
            }
        }
    }

    @Override
    protected void aim(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // Common aim offsets come first; slot 1 then adds a sight-specific offset.
        translation.func_195904_b(-0.05F, -0.075F, 0);
        rotation.func_195905_a(-6.5F, 90, 10);

        if (this.attachments[1] == Items.field_190931_a) { //Open sights
            rotation.func_195905_a(-4, 90, 10);
            translation.func_195905_a(-9, 5.5F, 5.75F);
        } else if (this.attachments[1] == ModItems.AK47_SCOPE_RED_DOT.get()) { //Red dot scope
            scale.func_195905_a(0.1F, 1, 1);
            translation.func_195905_a(-8.975F, 5.4F, 7.75F);
        } else { //Normal scope
            // An item in slot 1 that is not one of the three scopes checked below gets this scale
            // but no extra translation.
            scale.func_195905_a(0.1F, 4, 4);
            if (this.attachments[1] == ModItems.AK47_SCOPE_2X.get()) { //2x scope
                translation.func_195905_a(-8.97F, -4.23F, 8);
            } else if (this.attachments[1] == ModItems.AK47_SCOPE_3X.get()) { //3x scope
                translation.func_195905_a(-8.97F, -4.41F, 8);
            } else if (this.attachments[1] == ModItems.AK47_SCOPE_4X.get()) { //4x scope
                translation.func_195905_a(-8.965F, -4.38F, 8);
            }
        }

        // Ends in the base hook, which is empty.
        super.aim(rotation, translation, scale, type);
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation() {
        // Shared keyframes read by the inherited modifyPerspective while reload is nonzero.
        return AK47Model.RELOAD_ANIMATION;
    }
}
