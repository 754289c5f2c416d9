package com.evravan.nightmarecraft.client.geo;

import net.minecraft.util.math.vector.Matrix4f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

/**
 * A GeckoLib bone that also remembers where it was last drawn: MowzieGeoEntityRenderer stores the
 * bone's pose matrix each frame, so entity code can find the bone in the world (the skeleton
 * boss's chain, for one).
 */
public class MowzieGeoBone extends GeoBone {
	private Matrix4f modelSpaceXform = null;

	public MowzieGeoBone() {
		super();
	}

	/** A copy of bone (its name, pivot, rotation, scale, position, flags, parent and children). */
	public MowzieGeoBone(GeoBone bone) {
		super();
		this.parent = bone.parent;
		this.childBones.addAll(bone.childBones);
		this.childCubes.addAll(bone.childCubes);
		this.name = bone.name;
		this.mirror = bone.mirror;
		this.inflate = bone.inflate;
		this.dontRender = bone.dontRender;
		this.rotationPointX = bone.rotationPointX;
		this.rotationPointY = bone.rotationPointY;
		this.rotationPointZ = bone.rotationPointZ;
		this.setRotationX(bone.getRotationX());
		this.setRotationY(bone.getRotationY());
		this.setRotationZ(bone.getRotationZ());
		this.setPositionX(bone.getPositionX());
		this.setPositionY(bone.getPositionY());
		this.setPositionZ(bone.getPositionZ());
		this.setScaleX(bone.getScaleX());
		this.setScaleY(bone.getScaleY());
		this.setScaleZ(bone.getScaleZ());
		this.setHidden(bone.isHidden());
	}

	/**
	 * The bone whose model position is tracked: this one. Its chain of parents gives its place
	 * in the model (EntityRenderUtil.getWorldPosFromModel).
	 */
	public MowzieGeoBone getModelPosition() {
		return this;
	}

	public void setModelSpaceXform(Matrix4f matrix) {
		this.modelSpaceXform = matrix;
	}

	/** The pose matrix of the last frame this bone was drawn in, or null before that. */
	public Matrix4f getModelSpaceXform() {
		return modelSpaceXform;
	}

	public MowzieGeoBone getParent() {
		return parent instanceof MowzieGeoBone ? (MowzieGeoBone) parent : null;
	}
}
