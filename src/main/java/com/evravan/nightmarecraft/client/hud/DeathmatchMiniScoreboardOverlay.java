/*
 * During a deathmatch, draws a small panel at the left edge, centred vertically. It shows the time
 * remaining, the local player's name and kills, and the top scorer's name and kills. The handler
 * sizes the panel from the widest name and kill string, draws a two-layer background, and then
 * draws the text. It passes the widest name's width along so the kill counts line up in one
 * column.
 */
package com.evravan.nightmarecraft.client.hud;

import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.game_modes.deathmatch.ClientScoreboards;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.Scoreboard;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeathmatchMiniScoreboardOverlay {
    private static final int PADDING = 2;
    private static final int MARGIN = 2;
    private static final int TEXT_SPACING = 4;

    private static final int COLOR_TEXT = 0xffffffff;
    private static final int COLOR_TIMER = 0xffffff00;
    private static final int COLOR_KILLS = 0xff55ff55;

    /**
     * Shares the full scoreboard's background render type, so both panels draw their fills the
     * same way.
     */
    private static final RenderType.Type BG_RENDER_TYPE = DeathmatchScoreboardOverlay.BG_RENDER_TYPE;
    private static final ITextComponent TEXT_PLAYER = new StringTextComponent("You:").func_240699_a_(TextFormatting.UNDERLINE);
    private static final ITextComponent TEXT_TOP = new StringTextComponent("Top:").func_240699_a_(TextFormatting.UNDERLINE);

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Drawn only after the hotbar, and only on deathmatch maps.
        if(event.getType() != RenderGameOverlayEvent.ElementType.HOTBAR ||
                ClientHelper.getMapType() != MapType.DEATHMATCH) {
            return;
        }

        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if(player == null) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        FontRenderer font = mc.field_71466_p;

        // Looks up the local player's entry and the leading entry from the client-side scoreboard
        // store.
        Scoreboard playerSB = ClientScoreboards.get(player.func_110124_au());
        Scoreboard topSB = ClientScoreboards.getTop();

        // Determine the width of our background
        int longestName = Math.max(font.func_238414_a_(playerSB.getName()), font.func_238414_a_(topSB.getName()));
        int longestKills = Math.max(font.func_78256_a(playerSB.getKillsString()), font.func_78256_a(topSB.getKillsString()));
        int maxWidth = longestName + longestKills + TEXT_SPACING;
        // The content is never narrower than the sample timer string, so the timer fits even when
        // the names are short.
        maxWidth = Math.max(maxWidth, font.func_78256_a("00:00.00"));

        // Padding counts twice on each side: once for the outer frame and once for the inset
        // between the inner fill and the text. A content width of 56 gives a panel 64 wide.
        int bgWidth = maxWidth + PADDING * 2 + PADDING * 2;
        // Five text lines: timer, "You:", player name, "Top:", top name
        int bgHeight = font.field_78288_b * 5 + PADDING * 2 + TEXT_SPACING / 2 * 5;

        // Background position
        int halfScreenHeight = mc.func_228018_at_().func_198087_p() / 2;
        int bgX = 10;
        // Placed 10 px from the left edge and centred on the window's vertical midpoint.
        int bgY = halfScreenHeight - bgHeight / 2;

        MatrixStack matrixStack = event.getMatrixStack();

        // Render background
        renderBackground(mc, matrixStack, bgX, bgY, bgX + bgWidth, bgY + bgHeight);

        // Render text
        renderText(font, matrixStack, bgX, bgY, playerSB, topSB, longestName);
    }

    private static void renderBackground(Minecraft mc, MatrixStack matrixStack, int bgX, int bgY, int x2, int y2) {
        RenderHelper.withRenderType(BG_RENDER_TYPE, matrixStack, (matrix, builder) -> {
            // A half-transparent black rectangle covers the whole panel. The inner rectangle,
            // inset by PADDING, takes its colour from the client settings call given 0x20ffffff.
            RenderHelper.fill(matrix, builder, bgX, bgY, x2, y2, 0.0f, 0x80000000);

            int color = mc.field_71474_y.func_216839_a(0x20ffffff);
            RenderHelper.fill(matrix, builder, bgX + PADDING, bgY + PADDING, x2 - PADDING, y2 - PADDING, 0f, color);
        });
    }

    private static void renderText(FontRenderer font, MatrixStack matrixStack, int bgX, int bgY, Scoreboard playerSB, Scoreboard topSB, int nameLength) {
        // Text starts inside both padding layers, matching the width budget set in the handler.
        int x = bgX + PADDING + PADDING;
        int y = bgY + PADDING + PADDING;
        // Each line advances by the font height plus 2 px, the same per-line spacing the height
        // calculation assumes.
        int lineSpacing = font.field_78288_b + TEXT_SPACING / 2;

        // Render timer
        long time = ClientHelper.getGameTime();
        font.func_243246_a(matrixStack, new StringTextComponent(ClientScoreboards.getTimeRemaining(time)), x, y, COLOR_TIMER);

        // Render "You:" and "Top:"
        y += lineSpacing;
        font.func_243246_a(matrixStack, TEXT_PLAYER, x, y, COLOR_TEXT);
        // "Top:" goes two lines below "You:", leaving the line between them for the player's name.
        font.func_243246_a(matrixStack, TEXT_TOP, x, y + lineSpacing * 2, COLOR_TEXT);

        // Render player's and top's names
        int yPlayer = y + lineSpacing;
        int yTop = y + lineSpacing * 3;

        font.func_243246_a(matrixStack, playerSB.getName(), x, yPlayer, COLOR_TEXT);
        font.func_243246_a(matrixStack, topSB.getName(), x, yTop, COLOR_TEXT);

        // Render kills
        x += nameLength + TEXT_SPACING;
        font.func_238405_a_(matrixStack, playerSB.getKillsString(), x, yPlayer, COLOR_KILLS);
        font.func_238405_a_(matrixStack, topSB.getKillsString(), x, yTop, COLOR_KILLS);
    }
}
