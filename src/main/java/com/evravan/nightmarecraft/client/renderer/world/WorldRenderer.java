/*
 * Keeps a static registry of named renderables and draws all of them on each world-render event.
 * It then stamps the time, so getDeltaNs measures the gap from the end of the last pass.
 */
package com.evravan.nightmarecraft.client.renderer.world;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.client.event.RenderWorldLastEvent;

public class WorldRenderer {
    /**
     * put with an existing key replaces the old entry, and HashMap iteration gives no fixed draw
     * order.
     */
    private static final Map<String, IRenderable> renderables = new HashMap<>();
    /**
     * Set at class load, so the first delta covers the time since loading, not since a frame.
     */
    private static long lastRender = System.nanoTime();

    public static void render(RenderWorldLastEvent event) {
        final MatrixStack matrixStack = event.getMatrixStack();

        for (IRenderable renderable : renderables.values()) {
            renderable.render(matrixStack);
        }

        updateTime();
    }

    public static void updateTime() {
        lastRender = System.nanoTime();
    }

    public static void addRenderable(String key, IRenderable renderable) {
        renderables.put(key, renderable);
    }

    public static void removeRenderable(String key) {
        renderables.remove(key);
    }

    public static IRenderable getRenderable(String key) {
        return renderables.get(key);
    }

    public static long getDeltaNs() {
        return System.nanoTime() - lastRender;
    }

    public static double getDeltaMs() {
        return getDeltaNs() / 1_000_000d;
    }

    public static double getDeltaS() {
        return getDeltaNs() / 1_000_000_000d;
    }
}
