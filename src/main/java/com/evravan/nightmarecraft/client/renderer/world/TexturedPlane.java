/*
 * A horizontal textured rectangle spanning (x1,z1) to (x2,z2) whose height y moves toward goalY
 * over time. Each render first advances y using the nanoseconds WorldRenderer reports since its
 * last pass, then draws the plane at the new height. Setters return this for chaining, and toNBT
 * and fromNBT round-trip every field.
 */
package com.evravan.nightmarecraft.client.renderer.world;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;

public class TexturedPlane implements IRenderable {
    private final ResourceLocation tex;
    private final double x1;
    private final double z1;
    private final double x2;
    private final double z2;
    private double y;
    /**
     * The constructor sets goalY to the starting y, so target and height begin equal.
     */
    private double goalY;
    /**
     * Scales the per-update step, which is elapsed seconds times yRate, so it acts as units per
     * second.
     */
    private double yRate = 1.0D;

    public TexturedPlane(ResourceLocation tex, double x1, double z1, double x2, double z2, double y) {
        this.tex = tex;
        this.x1 = x1;
        this.z1 = z1;
        this.x2 = x2;
        this.z2 = z2;
        this.y = y;
        this.goalY = y;
    }

    public void update() {
        this.update(WorldRenderer.getDeltaNs());
    }

    public void update(long deltaNs) {
        // Nanoseconds become seconds before scaling: 50,000,000 ns at a yRate of 2.0 gives a step
        // of 0.1 passed to approachValue.
        this.y = Helpers.approachValue(this.y, goalY, (deltaNs / 1_000_000_000d) * yRate);
    }

    @Override
    public void render(MatrixStack matrixStack) {
        // WorldRenderer resets its clock only after every renderable has drawn, so all planes in
        // one pass see nearly the same delta.
        this.update();

        RenderHelper.renderTexturedHorizontalPlane(matrixStack, this.tex, this.x1, this.z1, this.x2, this.z2, this.y);
    }

    public double getY() {
        return y;
    }

    public TexturedPlane setY(double y) {
        this.y = y;
        return this;
    }

    public double getGoalY() {
        return goalY;
    }

    public TexturedPlane setGoalY(double goalY) {
        this.goalY = goalY;
        return this;
    }

    public double getyRate() {
        return yRate;
    }

    public TexturedPlane setyRate(double yRate) {
        this.yRate = yRate;
        return this;
    }

    public CompoundNBT toNBT() {
        return Helpers.make(new CompoundNBT(), (nbt) -> {
            nbt.func_74778_a("tex", this.tex.toString());
            nbt.func_74780_a("x1", this.x1);
            nbt.func_74780_a("z1", this.z1);
            nbt.func_74780_a("x2", this.x2);
            nbt.func_74780_a("z2", this.z2);
            nbt.func_74780_a("y", this.y);
            nbt.func_74780_a("goalY", this.goalY);
            nbt.func_74780_a("yRate", this.yRate);
        });
    }

    public static TexturedPlane fromNBT(CompoundNBT nbt) {
        // The constructor sets goalY to the saved y, so setGoalY must come afterwards to restore
        // the saved goal, followed by setyRate.
        return new TexturedPlane(new ResourceLocation(nbt.func_74779_i("tex")), nbt.func_74769_h("x1"), nbt.func_74769_h("z1"), nbt.func_74769_h("x2"), nbt.func_74769_h("z2"), nbt.func_74769_h("y"))
                .setGoalY(nbt.func_74769_h("goalY")).setyRate(nbt.func_74769_h("yRate"));
    }
}
