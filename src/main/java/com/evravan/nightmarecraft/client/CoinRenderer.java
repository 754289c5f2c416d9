/*
 * Draws a column of coin panels to the right of inventory-style screens after they render. Each
 * coin type gets a background, an icon and an abbreviated amount, and hovering a panel shows a
 * tooltip with the full amount. onDrawScreen picks which screens qualify and hands off to render.
 * render reads the player's coin capability once and passes it to the text and tooltip steps.
 * Every step places its panel with getX and getY, so the background, icon, text and hover box all
 * line up.
 */
package com.evravan.nightmarecraft.client;

import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.client.gui.screen.VendorScreen;
import com.evravan.nightmarecraft.client.renderer.tooltip.TitledTextTooltipRenderer;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.DisplayEffectsScreen;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CoinRenderer {
    private static final int BG_WIDTH = 38;
    private static final int BG_HEIGHT = 32;
    private static final float BG_CENTER_X = 19.0F;
    private static final int BG_U = 165;
    private static final int BG_V = 190;
    private static final int PADDING = 3;
    private static final int SPACING = 1;
    private static final int OFFSET_Y = 33;
    private static final Minecraft MC = Minecraft.func_71410_x();

    /**
     * Integer division truncates instead of rounding, so 1500 becomes "1K" and 2,345,678 becomes
     * "2M". Zero, negative amounts and amounts under 1000 come back as plain numbers.
     */
    public static String formatCoinText(int amount) {
        if (amount <= 0) {
            return String.valueOf(amount);
        } else if (amount >= 1000000000) {
            return amount / 1000000000 + "B";
        } else if (amount >= 1000000) {
            return amount / 1000000 + "M";
        } else if (amount >= 1000) {
            return amount / 1000 + "K";
        }

        return String.valueOf(amount);
    }

    @SubscribeEvent
    public static void onDrawScreen(GuiScreenEvent.DrawScreenEvent.Post event) {
        Screen screen = event.getGui();

        // Only DisplayEffectsScreen subclasses and VendorScreen get panels. The cast below relies
        // on both being ContainerScreens.
        if (!(screen instanceof DisplayEffectsScreen) && !(screen instanceof VendorScreen)) return;

        render((ContainerScreen<?>) screen, event.getMatrixStack(), event.getMouseX(), event.getMouseY());
    }

    private static void render(ContainerScreen<?> screen, MatrixStack matrixStack, int mouseX, int mouseY) {
        PlayerEntity player = MC.field_71439_g;
        // With no client player, such as before a world is loaded, nothing is drawn.
        if (player == null) return;

        // Resets the tint to opaque white so the textures below are not coloured by whatever drew
        // last.
        RenderSystem.color4f(1, 1, 1, 1);
        RenderSystem.enableDepthTest();

        int x = getX(screen);
        // The Optional is empty when the player lacks the capability. In that case every amount
        // shows as 0 and no tooltips appear.
        Optional<CoinCapability> coins = player.getCapability(ModCapabilities.COIN).resolve();

        renderBackground(screen, matrixStack, x);
        renderIcons(screen, matrixStack, x);
        renderText(screen, matrixStack, x, coins);
        renderTooltips(screen, matrixStack, mouseX, mouseY, coins);
    }

    private static void renderBackground(ContainerScreen<?> screen, MatrixStack matrixStack, int x) {
        // Binds the vanilla inventory texture once for all backgrounds. Each background is the
        // 38x32 region at (165, 190) of that 256x256 sheet.
        MC.func_110434_K().func_110577_a(DisplayEffectsScreen.field_147001_a);

        for (CoinCapability.Type coinType : CoinCapability.Type.values()) {
            int y = getY(screen, coinType);

            AbstractGui.func_238463_a_(matrixStack, x, y, BG_U, BG_V, BG_WIDTH, BG_HEIGHT, 256, 256);
        }
    }

    private static void renderIcons(ContainerScreen<?> screen, MatrixStack matrixStack, int x) {
        // Centers the 16-pixel icon in the 38-pixel panel: x + 19 - 8 = x + 11.
        int iconX = (int) (x + BG_CENTER_X - 8);

        for (CoinCapability.Type coinType : CoinCapability.Type.values()) {
            MC.func_110434_K().func_110577_a(coinType.icon);

            AbstractGui.func_238463_a_(matrixStack, iconX, getY(screen, coinType) + PADDING, 0, 0, 16, 16, 16, 16);
        }
    }

    private static void renderText(ContainerScreen<?> screen, MatrixStack matrixStack, int x, Optional<CoinCapability> coins) {
        FontRenderer fr = MC.field_71466_p;

        for (CoinCapability.Type coinType : CoinCapability.Type.values()) {
            // Text sits under the icon: 3 padding + 16 icon + 2 gap, so it starts 21 pixels below
            // the panel top.
            int y = getY(screen, coinType) + PADDING + 18;

            String amount = formatCoinText(coins.map(c -> c.get(coinType)).orElse(0));

            fr.func_238405_a_(matrixStack, amount, getStringCenter(x, amount), y, 16777215);
        }
    }

    /**
     * x and y here are the mouse position, not a panel position.
     */
    private static void renderTooltips(ContainerScreen<?> screen, MatrixStack stack, int x, int y, Optional<CoinCapability> capOptional) {
        int coinX = getX(screen);

        // Pushes and moves 10 forward in depth so tooltips draw above the panels. The matching pop
        // comes after the loop.
        stack.func_227860_a_();
        stack.func_227861_a_(0, 0, 10);

        for (CoinCapability.Type type : CoinCapability.Type.values()) {
            int coinY = getY(screen, type);
            // Half-open hit box the same size as the background, so a pixel on the shared edge
            // belongs to only one panel.
            if (x >= coinX && x < coinX + BG_WIDTH && y >= coinY && y < coinY + BG_HEIGHT) {
                capOptional.ifPresent(cap -> {
                    // The tooltip shows the exact amount, not the abbreviated form used in the
                    // panel.
                    List<String> text = Arrays.asList(type.localized(), String.valueOf(cap.get(type)));

                    TitledTextTooltipRenderer.INSTANCE.render(stack, x, y, text);
                });
            }
        }

        stack.func_227865_b_();
    }

    private static int getX(ContainerScreen<?> screen) {
        // Panels start just past the GUI's right edge: 1 pixel for VendorScreen, 40 otherwise. For
        // example, guiLeft 100 and xSize 176 give x = 316 on the inventory screen and 277 on the
        // vendor screen.
        return screen.getGuiLeft() + screen.getXSize() + (screen instanceof VendorScreen ? 1 : 40);
    }

    private static int getY(ContainerScreen<?> screen, CoinCapability.Type coinType) {
        // Stacks panels by enum order with a 33-pixel step, which is the 32-pixel height plus a
        // 1-pixel gap. The type with ordinal 1 starts at guiTop + 34.
        return screen.getGuiTop() + SPACING + coinType.ordinal() * OFFSET_Y;
    }

    private static float getStringCenter(float x, String text) {
        // Centers the text in the panel by moving left half its pixel width from the panel's
        // middle: a 12-pixel string at x = 316 starts at 329.
        return x + BG_CENTER_X - MC.field_71466_p.func_78256_a(text) / 2f;
    }
}
