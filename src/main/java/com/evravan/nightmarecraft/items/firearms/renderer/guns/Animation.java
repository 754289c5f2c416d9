/*
 * Keyframe of a pose animation: each Animation pairs a tick count with a target Perspective, and
 * getPerspectiveInBetween blends from this keyframe toward the next one by elapsed ticks.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

public class Animation {

    public final int targetTicks;
    public final Perspective target3f;

    public Animation(int targetTicks, Perspective target3f) {
        this.targetTicks = targetTicks;
        this.target3f = target3f;
    }

    /**
     * Example: with this keyframe at 10 ticks, the next at 30 and currentTicks 15, f = 5 / 20 =
     * 0.25. Before this keyframe's tick, its own pose is returned; equal tick counts return the
     * next pose. f is not clamped, so ticks past the next keyframe give f above 1.
     */
    public Perspective getPerspectiveInBetween(Animation nextAnimation, int currentTicks) {
        if (currentTicks < this.targetTicks) return this.target3f;
        Perspective next3f = nextAnimation.target3f;
        int ticksDiff = nextAnimation.targetTicks - this.targetTicks;
        if (ticksDiff == 0) return nextAnimation.target3f;
        float f = ((float) (currentTicks - this.targetTicks)) / ((float) ticksDiff);
        return new Perspective(lerpVector3f(this.target3f.rotation, next3f.rotation, f), lerpVector3f(this.target3f.translation, next3f.translation, f), lerpVector3f(this.target3f.scale, next3f.scale, f));
    }

    /**
     * Blends each of the three components with the same f.
     */
    public static Vector3f lerpVector3f(Vector3f from, Vector3f to, float f) {
        return new Vector3f(MathHelper.func_219799_g(f, from.func_195899_a(), to.func_195899_a()), MathHelper.func_219799_g(f, from.func_195900_b(), to.func_195900_b()), MathHelper.func_219799_g(f, from.func_195902_c(), to.func_195902_c()));
    }

}
