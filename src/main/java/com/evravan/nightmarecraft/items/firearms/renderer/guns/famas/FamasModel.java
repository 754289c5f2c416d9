/*
 * Builds the held FAMAS model from the base gun quads plus a magazine model and one model per
 * fitted attachment, then poses it for each camera transform. func_200117_a supplies the geometry,
 * animating the magazine from the inherited reload counter. handlePerspective picks a base pose
 * per transform type and passes it through modifyPerspective, which layers aiming, melee or the
 * inherited reload handling on top. The keyframe lists hold poses keyed by counter value, and the
 * inherited interpolation blends between neighbouring entries.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.famas;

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

public class FamasModel extends ModifiedGunModel {
	/**
	 * Resting right-hand first-person pose; it is both the start and the end of the reload
	 * keyframes, and handlePerspective copies it for both first-person hands.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0),
			new Vector3f(-5, 1.75f, 2.75f), new Vector3f(1.2f, 1, 0.7f));

	/**
	 * Reload pose: the gun tilts on the first and third rotation axes, shifts up and narrows
	 * slightly in depth compared with the rest pose.
	 */
	private static final Perspective RELOAD_1 = new Perspective(new float[] { 27f, 0, -20 },
			new float[] { -5.25f, 5.25f, 1.75f }, new float[] { 1.2f, 1, 0.6f });
	/**
	 * Keyframes by reload value: the gun moves from rest into RELOAD_1 by 4, holds there until 29,
	 * and is back at rest by 33.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {
		{
			this.add(new Animation(0, ORIGINAL_FP_RIGHT));
			this.add(new Animation(4, RELOAD_1));
			this.add(new Animation(29, RELOAD_1));
			this.add(new Animation(33, ORIGINAL_FP_RIGHT));
		}
	};

	/**
	 * Start and end pose of the first-person melee swing.
	 */
	private static final Perspective MELEE_1 = new Perspective(new float[] { -159, 82, -167 },
			new float[] { -7.25f, 1.25f, 4 }, new float[] { 1, 1, 0.85f });
	/**
	 * The swing changes only the second rotation component, from 82 at value 0 to -2 at value 5,
	 * and back to MELEE_1 at 10; the middle frame reuses MELEE_1's translation and scale.
	 */
	private static final ArrayList<Animation> MELEE_WITHOUT_BAYONET_FP_ANIMATION = new ArrayList<Animation>() {
		{
			this.add(new Animation(0, MELEE_1));
			this.add(new Animation(5, new Perspective(new float[] { -159, -2, -167 }, MELEE_1.getTranslation(), MELEE_1.getScale())));
			this.add(new Animation(10, MELEE_1));
		}
	};

	/**
	 * Separate item models that are drawn over the base gun; getAttachments picks the attachment
	 * models and getMagazine picks the magazine.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("nightmarecraft:famas_magazine#inventory");
	public static final ModelResourceLocation FAMAS_SILENCER = new ModelResourceLocation("nightmarecraft:famas_silencer#inventory");
	public static final ModelResourceLocation FAMAS_TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:famas_tactical_flashlight#inventory");
	public static final ModelResourceLocation FAMAS_SCOPE_RED_DOT = new ModelResourceLocation("nightmarecraft:famas_scope_red_dot#inventory");
	public static final ModelResourceLocation FAMAS_SCOPE_2X = new ModelResourceLocation("nightmarecraft:famas_scope_2x#inventory");
	public static final ModelResourceLocation FAMAS_SCOPE_3X = new ModelResourceLocation("nightmarecraft:famas_scope_3x#inventory");
	public static final ModelResourceLocation FAMAS_SCOPE_4X = new ModelResourceLocation("nightmarecraft:famas_scope_4x#inventory");

	public FamasModel(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
		super(origin, stack, world, entity);
	}

	@Override
	public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
		// The base quads are copied into a new list, so adding the magazine and attachment quads
		// leaves the origin model's own list unchanged.
		List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));
		// Requests for one face get only the base quads; the magazine and attachments are added
		// only in the side-less pass, so they are not repeated once per face.
		if (side != null) {
			return quads;
		}
		quads.addAll(this.getMagazineQuads(state, rand));
		quads.addAll(this.getAttachments(state, rand));
		return quads;
	}

	private List<BakedQuad> getAttachments(@Nullable BlockState state, Random rand) {
		List<BakedQuad> quads = new ArrayList<>();

		// Each slot is compared by identity with the registered attachment items; anything
		// unmatched, including an empty slot, adds no quads.
		for (Item attachment : this.attachments) {
			if (attachment == ModItems.FAMAS_SILENCER.get()) {
				quads.addAll(this.get(FAMAS_SILENCER, state, rand));
			} else if (attachment == ModItems.FAMAS_TACTICAL_FLASHLIGHT.get()) {
				quads.addAll(this.get(FAMAS_TACTICAL_FLASHLIGHT, state, rand));
			} else if (attachment == ModItems.FAMAS_SCOPE_RED_DOT.get()) {
				quads.addAll(this.get(FAMAS_SCOPE_RED_DOT, state, rand));
			} else if (attachment == ModItems.FAMAS_SCOPE_2X.get()) {
				quads.addAll(this.get(FAMAS_SCOPE_2X, state, rand));
			} else if (attachment == ModItems.FAMAS_SCOPE_3X.get()) {
				quads.addAll(this.get(FAMAS_SCOPE_3X, state, rand));
			} else if (attachment == ModItems.FAMAS_SCOPE_4X.get()) {
				quads.addAll(this.get(FAMAS_SCOPE_4X, state, rand));
			}
		}
		return quads;
	}

	/**
	 * Kept separate from getMagazineQuads, so a subclass can return another magazine model and
	 * still get the same drop-and-return motion.
	 */
	protected ModelResourceLocation getMagazine() {
		return MAGAZINE;
	}

	// Moves the magazine down and back up again while reloading.
	protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
		return this.get(this.getMagazine(), state, rand, quad -> {
			// Reload 5 to 9 lowers the magazine by 0 to 4, 10 to 14 holds it 5 down, and 15 to 19
			// moves it UP by -5 to -1; outside 5 to 19 it stays in place.
			if (this.reload >= 5 && this.reload < 10) {

				this.translateQuad(quad, Direction.DOWN, 1f * (this.reload - 5));

			} else if (this.reload >= 10 && this.reload < 15) {

				this.translateQuad(quad, Direction.DOWN, 5f);

			} else if (this.reload >= 15 && this.reload < 20) {

				this.translateQuad(quad, Direction.UP, -5f + 1f * (this.reload - 15));

			}
		});
	}

	/**
	 * Base pose per transform type; modifyPerspective then adjusts it from the current state, and
	 * transformAndGet applies the result to the matrix stack.
	 */
	public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
		Vector3f rotation = new Vector3f(0, 0, 0);
		Vector3f translation = new Vector3f(0, 0, 0);
		Vector3f scale = new Vector3f(1, 1, 1);
		switch (type) {
			case THIRD_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
				rotation = vector3f(0);
				translation = new Vector3f(-3f, -2.5f, -1.25f);
				scale = vector3f(0.85f);
				break;
			case FIRST_PERSON_LEFT_HAND:
				// Copies are taken because modifyPerspective changes these vectors in place, which
				// would otherwise change the shared static pose.
				rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
				translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
				scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
				// The left hand uses the right-hand pose moved 2 units along x.
				translation.func_195904_b(2, 0, 0);
				break;
			case FIRST_PERSON_RIGHT_HAND:
				rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
				translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
				scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
				break;
			case GROUND:
				scale = vector3f(0.85f);
				break;
			case FIXED:
				rotation = new Vector3f(0, 90, 0);
				break;
			case GUI:
				rotation = new Vector3f(42, -31, 49);
				translation = new Vector3f(0.25f, -1.25f, 0);
				scale = vector3f(0.65f);
				break;
			default:
				break;
		}

		this.modifyPerspective(rotation, translation, scale, type);
		return this.transformAndGet(rotation, translation, scale, mat);
	}

	@Override
	protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
		// Nothing is adjusted unless type.func_241716_a_() holds; otherwise the pose from
		// handlePerspective is used as it is.
		if (type.func_241716_a_()) {
			if (this.aiming) {
				this.aim(rotation, translation, scale, type);

			} else if (this.melee != 0) {
				Perspective perspective = this.getPerspectiveInBetween(
						this.attachments[3] == Items.field_190931_a ? MELEE_WITHOUT_BAYONET_FP_ANIMATION : MELEE_WITHOUT_BAYONET_FP_ANIMATION, this.melee);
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
		// Plain iron-sight aim pose, used when attachment slot 1 is empty.
		translation.func_195905_a(-10.675f, 3.25f, 6);
		scale.func_195905_a(1.2f, 1, 0.7f);

		// Any item in slot 1 replaces the aim pose with a flatter, higher-scaled one; the red dot
		// only drops it by 0.55 on y.
		if (this.attachments[1] != Items.field_190931_a) {
			translation.func_195905_a(-10.675f, 2.15f, 7.5f);
			scale.func_195905_a(1.2f, 1.2f, 0.1f);
			if (this.attachments[1] == ModItems.FAMAS_SCOPE_RED_DOT.get()) {
				translation.func_195904_b(0, -0.55f, 0);
			} else {
				// Other slot 1 items widen the scale to 3.5; each magnified scope then gets its
				// own offset, while an unlisted item keeps only the wider scale.
				scale.func_195905_a(3.5f, 3.5f, 0.1f);
				if (this.attachments[1] == ModItems.FAMAS_SCOPE_2X.get()) {
					translation.func_195904_b(-3.26f, -15.69f, 2);
				} else if (this.attachments[1] == ModItems.FAMAS_SCOPE_3X.get()) {
					translation.func_195904_b(-3.32f, -15.81f, 2);
				} else if (this.attachments[1] == ModItems.FAMAS_SCOPE_4X.get()) {
					translation.func_195904_b(-3.21f, -15.81f, 2);
				}
			}
		}

		// Aiming left-handed moves the pose 3.45 units along x before the inherited aim step runs.
		if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND) {
			translation.func_195904_b(3.45f, 0, 0);
		}
		super.aim(rotation, translation, scale, type);
	}

	/**
	 * Gives the inherited reload handling this gun's keyframes.
	 */
	@Override
	protected ArrayList<Animation> getReloadAnimation() {
		return RELOAD_ANIMATION;
	}
}
