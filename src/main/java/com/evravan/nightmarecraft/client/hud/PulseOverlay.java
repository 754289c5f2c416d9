/*
 * Draws a full-screen colour fill whose alpha oscillates with a cosine over a period measured in
 * game ticks. It is active only after setPulsing has turned it on.
 */
package com.evravan.nightmarecraft.client.hud;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.blaze3d.matrix.MatrixStack;

public class PulseOverlay {
    /**
     * Only the low 24 bits are used; draw puts the alpha in the top byte.
     */
    private static int pulseColor = 0xff0000;
    private static int pulseTimeT = 20;
    private static boolean pulsing;
    private static double minPulse = 0;
    private static double maxPulse = 1;

    public static void draw(MatrixStack stack) {
        // A maxPulse of zero or less would give a fill that never shows, so drawing is skipped.
        if (!pulsing || maxPulse <= 0)
            return;
        // Game time modulo the period is passed to mapCapped with ranges 0..period−1 and 0..2π, so
        // the cosine peaks at the start of each period.
        double alphaPos = Math.cos(Helpers.mapCapped(ClientHelper.getGameTime() % pulseTimeT, 0, pulseTimeT - 1, 0, Math.toRadians(360)));
        int alpha = (int) Helpers.map(alphaPos, -1, 1, minPulse * 255.0, maxPulse * 255.0);
        int color = (pulseColor & 0xffffff) | (alpha << 24);
        // Both gradient colours are the same, so the fill is one flat tint over the whole window.
        RenderHelper.fillGradient(stack, 0, 0, ClientHelper.mainWindow.func_198107_o(), ClientHelper.mainWindow.func_198087_p(), color, color);
    }

    public static void setPulsing(boolean pulsing) {
        PulseOverlay.pulsing = pulsing;
    }

    public static void setPulsing(int pulseColor, int pulseTimeT, double minPulse, double maxPulse) {
        PulseOverlay.pulsing = true;
        PulseOverlay.pulseColor = pulseColor;
        PulseOverlay.pulseTimeT = pulseTimeT;

        // Both bounds are clamped to 0..1 because they are later multiplied by 255 to form the
        // alpha byte.
        PulseOverlay.minPulse = Helpers.limitWithinRange(minPulse, 0, 1);
        PulseOverlay.maxPulse = Helpers.limitWithinRange(maxPulse, 0, 1);
    }
}
