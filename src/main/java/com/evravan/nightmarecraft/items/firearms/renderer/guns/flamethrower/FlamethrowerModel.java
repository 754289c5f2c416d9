/*
 * Builds the held flamethrower model from the base gun quads plus a tank model that slides out and
 * back during a reload. func_200117_a supplies the geometry, handlePerspective picks a base pose
 * per transform type, and modifyPerspective, inherited here, adjusts it before transformAndGet
 * applies it. The reload pose and tank motion both follow the inherited reload counter over 0 to
 * 60.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.flamethrower;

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
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;

public class FlamethrowerModel extends ModifiedGunModel {
	/**
	 * Resting first-person pose, tilted 15 on the first rotation axis; it starts and ends the
	 * reload keyframes.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(15, 0, 0),
			new Vector3f(-4.5f, 4f, 3), new Vector3f(1f, 1f, 0.8f));

	private static final Perspective RELOAD_1 = new Perspective(new float[] { 42, 0, 0 },
			new float[] { -4.5f, 5.0f, 2.25f }, new float[] { 1f, 1f, 0.8f });
	/**
	 * Reload keyframes: the gun tilts to 42 by value 4, holds until 55, and returns to rest at 60,
	 * the value at which the tank motion also ends.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
		this.add(new Animation(0, ORIGINAL_FP_RIGHT));
		this.add(new Animation(4, RELOAD_1));
		this.add(new Animation(55, RELOAD_1));
		this.add(new Animation(60, ORIGINAL_FP_RIGHT));
	}};

	/**
	 * Two left-hand poses that differ only in the first and third translation components.
	 */
	private static final Perspective LEFT_HAND_RELOAD_HIDE = new Perspective(new float[] { -25, 0, 68 },
			new float[] { 0.825f, -0.375f, 0.45f }, new float[] { 0.675f, 1.575f, 0.825f });
	private static final Perspective LEFT_HAND_RELOAD = new Perspective(new float[] { -25, 0, 68 },
			new float[] { 0.525f, -0.375f, 0.05f }, new float[] { 0.675f, 1.575f, 0.825f });
	/**
	 * Left-hand keyframes: from LEFT_HAND_RELOAD at 0 to the hide pose by 13, held until 45, back
	 * to LEFT_HAND_RELOAD at 55, and hidden again at 60.
	 */
	public static final ArrayList<Animation> LEFT_HAND_ANIMATION_FP = new ArrayList<Animation>() {{
		this.add(new Animation(0, LEFT_HAND_RELOAD));
		this.add(new Animation(13, LEFT_HAND_RELOAD_HIDE));
		this.add(new Animation(45, LEFT_HAND_RELOAD_HIDE));
		this.add(new Animation(55, LEFT_HAND_RELOAD));
		this.add(new Animation(60, LEFT_HAND_RELOAD_HIDE));
	}};

	public static final ModelResourceLocation TANK = new ModelResourceLocation("nightmarecraft:flamethrower_tank#inventory");

	public FlamethrowerModel(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
		super(origin, stack, world, entity);
	}

	@Override
	public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
		List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));
		// Face-specific requests get only the base quads, so the tank is added once, in the
		// side-less pass.
		if (side != null) {
			return quads;
		}
		quads.addAll(this.getMagazineQuads(state, rand));
		return quads;
	}

	protected ModelResourceLocation getMagazine() {
		return TANK;
	}

	// Moves the tank out and back in again while reloading.
	protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand) {
		return this.get(this.getMagazine(), state, rand, quad -> {
			// Reload 0 to 19 moves the tank DOWN by 0 to 4.75 and WEST and SOUTH by 0 to 3.8 each;
			// 20 to 39 holds it at 5, 4 and 4.
			if (this.reload >= 0 && this.reload < 20) {

				this.translateQuad(quad, Direction.DOWN, .25f * this.reload);
				this.translateQuad(quad, Direction.WEST, .2f * this.reload);
				this.translateQuad(quad, Direction.SOUTH, .2f * this.reload);

			} else if (this.reload >= 20 && this.reload < 40) {

				this.translateQuad(quad, Direction.DOWN, 5f);
				this.translateQuad(quad, Direction.WEST, 4f);
				this.translateQuad(quad, Direction.SOUTH, 4f);

			} else if (this.reload >= 40 && this.reload < 60) {

				// From 40 to 59 the UP, EAST and NORTH amounts start at -5, -4 and -4 and rise by
				// 0.25 and 0.2 per step, reaching -0.25, -0.2 and -0.2 at 59; at 60 and above the
				// tank is not moved.
				this.translateQuad(quad, Direction.UP, -5f + .25f * (this.reload - 40));
				this.translateQuad(quad, Direction.EAST, -4f + .2f * (this.reload - 40));
				this.translateQuad(quad, Direction.NORTH, -4f + .2f * (this.reload - 40));

			}
		});
	}

	public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
		Vector3f rotation = new Vector3f(0, 0, 0);
		Vector3f translation = new Vector3f(0, 0, 0);
		Vector3f scale = new Vector3f(1, 1, 1);
		switch (type) {
			case THIRD_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
				translation = new Vector3f(-2f, 0.25f, -1.75f);
				scale = vector3f(1f);
				break;
			case FIRST_PERSON_LEFT_HAND:
			// Both first-person hands start from copies of the same right-hand pose, so changing
			// them in place leaves the static pose untouched.
			case FIRST_PERSON_RIGHT_HAND:
				rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
				translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
				scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
				break;
			case FIXED:
				rotation = new Vector3f(90, 45, -90);
				translation = new Vector3f(-1.25f, 1, -0.5f);
				break;
			case GUI:
				rotation = new Vector3f(-90, -135, -90);
				translation = new Vector3f(1, 0.75f, -0.5f);
				scale = vector3f(0.7f);
				break;
			default:
				break;
		}

		this.modifyPerspective(rotation, translation, scale, type);
		return this.transformAndGet(rotation, translation, scale, mat);
	}

	/**
	 * Gives the inherited reload handling the keyframes above.
	 */
	@Override
	protected ArrayList<Animation> getReloadAnimation() {
		return RELOAD_ANIMATION;
	}
}
