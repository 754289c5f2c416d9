/*
 * Draws a horizontal progress bar with a centered text label. Callers set geometry with loc, a
 * fraction with setProgress and optionally a format string, then call render each frame; nothing
 * is cached, so every render derives sizes from the current fields. The black outer rectangle is
 * drawn first and the background and fill over it, leaving a 2-pixel frame.
 */
package com.evravan.nightmarecraft.client.gui.elements;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;

/**
 * Helper class that implements a progress bar
 */
public class ProgressBar {

    private static final int BORDER = 2;

    private int sizeX, sizeY, posX, posY;
    private float progress;
    /**
     * Used as a String.format pattern with the whole percentage as its argument, so a literal
     * percent sign must be written as %%.
     */
    private String label = "%d%%";

    public ProgressBar() {

    }

    public void loc(int posX, int posY, int sizeX, int sizeY) {
        setPosX(posX);
        setPosY(posY);
        setSizeX(sizeX);
        setSizeY(sizeY);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The translated string becomes the format pattern used in render, so it needs a %d
     * placeholder to show the percentage.
     */
    public void setI18nLabel(String label, Object... args) {
        this.setLabel(I18n.func_135052_a(label, args));
    }

    public void render(MatrixStack stack) {
        FontRenderer fontRenderer = Minecraft.func_71410_x().func_175598_ae().func_78716_a();
        int barTotalWidth = this.sizeX - BORDER * 2;
        // Widths are truncated: with sizeX 104 and progress 0.375, the inner width is 100, the
        // filled width 37 and the label reads 37%.
        int barDoneWidth = (int) (barTotalWidth * progress);

        // Border
        drawRect(stack, posX, posY, sizeX, sizeY, 0xff000000);
        // Background
        drawRect(stack, posX + BORDER, posY + BORDER, barTotalWidth, sizeY - BORDER * 2, 0xff29282e);
        // Foreground
        drawRect(stack, posX + BORDER, posY + BORDER, barDoneWidth, sizeY - BORDER * 2, 0xfff55607);

        // Text
        String text = String.format(label, (int) (progress * 100));
        int centerX = posX + sizeX / 2;
        int centerY = posY + sizeY / 2;
        // The y is shifted up by half of the font renderer's field_78288_b so the text sits around
        // the bar's vertical midpoint.
        AbstractGui.func_238471_a_(stack, fontRenderer, text, centerX, centerY - fontRenderer.field_78288_b / 2, 0xffffffff);
    }

    /**
     * Converts a width and height into the opposite-corner coordinates that func_238467_a_ takes.
     */
    public void drawRect(MatrixStack stack, int x, int y, int w, int h, int col) {
        AbstractGui.func_238467_a_(stack, x, y, x + w, y + h, col);
    }

    public float getProgress() {
        return progress;
    }

    public String getLabel() {
        return label;
    }

    public int getSizeX() {
        return sizeX;
    }

    public void setSizeX(int sizeX) {
        this.sizeX = sizeX;
    }

    public int getSizeY() {
        return sizeY;
    }

    public void setSizeY(int sizeY) {
        this.sizeY = sizeY;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }
}
