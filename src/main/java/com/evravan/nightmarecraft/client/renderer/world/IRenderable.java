/*
 * Single-method contract for objects that WorldRenderer draws with each pass's MatrixStack.
 */
package com.evravan.nightmarecraft.client.renderer.world;

import com.mojang.blaze3d.matrix.MatrixStack;

public interface IRenderable {
    void render(MatrixStack matrixStack);
}
