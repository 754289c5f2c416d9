package com.evravan.nightmarecraft.items.firearms.renderer.guns;

import net.minecraft.util.math.vector.Vector3f;

/**
 * One pose of a gun model or arm: rotation (degrees about x, y, z), translation and scale. The
 * vectors are public and mutable; callers that must not change a shared pose copy them first.
 */
public class Perspective {

    public final Vector3f rotation;
    public final Vector3f translation;
    public final Vector3f scale;

    /** No rotation, no translation, scale 1. */
    public Perspective() {
        this(new Vector3f(0, 0, 0), new Vector3f(0, 0, 0), new Vector3f(1, 1, 1));
    }

    public Perspective(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.rotation = rotation;
        this.translation = translation;
        this.scale = scale;
    }

    /** Each array holds x, y and z. */
    public Perspective(float[] rotation, float[] translation, float[] scale) {
        this(toVector(rotation), toVector(translation), toVector(scale));
    }

    // Mixed forms: any of the three may be given as an array or as a vector.
    public Perspective(float[] rotation, Vector3f translation, Vector3f scale) {
        this(toVector(rotation), translation, scale);
    }

    public Perspective(float[] rotation, float[] translation, Vector3f scale) {
        this(toVector(rotation), toVector(translation), scale);
    }

    public Perspective(float[] rotation, Vector3f translation, float[] scale) {
        this(toVector(rotation), translation, toVector(scale));
    }

    public Perspective(Vector3f rotation, float[] translation, float[] scale) {
        this(rotation, toVector(translation), toVector(scale));
    }

    public Perspective(Vector3f rotation, float[] translation, Vector3f scale) {
        this(rotation, toVector(translation), scale);
    }

    public Perspective(Vector3f rotation, Vector3f translation, float[] scale) {
        this(rotation, translation, toVector(scale));
    }

    private static Vector3f toVector(float[] values) {
        return new Vector3f(values[0], values[1], values[2]);
    }

    public Vector3f getRotation() {
        return rotation;
    }

    public Vector3f getTranslation() {
        return translation;
    }

    public Vector3f getScale() {
        return scale;
    }

    /**
     * This pose followed by other: rotations and translations add up, scales multiply. A new
     * Perspective; neither input changes.
     */
    public Perspective add(Perspective other) {
        return new Perspective(
                new Vector3f(rotation.func_195899_a() + other.rotation.func_195899_a(), rotation.func_195900_b() + other.rotation.func_195900_b(), rotation.func_195902_c() + other.rotation.func_195902_c()),
                new Vector3f(translation.func_195899_a() + other.translation.func_195899_a(), translation.func_195900_b() + other.translation.func_195900_b(), translation.func_195902_c() + other.translation.func_195902_c()),
                new Vector3f(scale.func_195899_a() * other.scale.func_195899_a(), scale.func_195900_b() * other.scale.func_195900_b(), scale.func_195902_c() * other.scale.func_195902_c()));
    }

    /**
     * The pose partialTicks (0..1) of the way from this one to target, as a new Perspective. For
     * example a rotation x of 0 toward 90 at 0.5 gives 45.
     */
    public Perspective getPerspectivePartial(Perspective target, float partialTicks) {
        return new Perspective(
                Animation.lerpVector3f(rotation, target.rotation, partialTicks),
                Animation.lerpVector3f(translation, target.translation, partialTicks),
                Animation.lerpVector3f(scale, target.scale, partialTicks));
    }
}
