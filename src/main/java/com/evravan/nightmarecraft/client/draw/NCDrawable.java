/*
 * Shared constants for two GUI images in the nightmarecraft namespace, each paired with a drawable
 * from getArea(0, 0, w, h) whose numbers match those passed to its UITexture.
 */
package com.evravan.nightmarecraft.client.draw;

import net.minecraft.util.ResourceLocation;

public class NCDrawable {
    public static final UITexture COINS_GUI = new UITexture(new ResourceLocation("nightmarecraft", "textures/gui/coins.png"), 16f, 16f);
    public static final IDrawable COINS_GUI_DRAW = COINS_GUI.getArea(0, 0, 16, 16);

    public static final UITexture TOKENS_GUI = new UITexture(new ResourceLocation("nightmarecraft", "textures/item/golden_ticket.png"), 32f, 32f);
    public static final IDrawable TOKENS_GUI_DRAW = TOKENS_GUI.getArea(0, 0, 32, 32);
}
