/*
 * Redraws the potion effect panel of inventory-style screens as a grid of icons to the left of the
 * container. getActiveEffects gathers the player's effects that Forge marks to render, sorted. The
 * draw routine then makes three passes over that list: backgrounds, icons and duration labels,
 * each placed by getEffectPos. Every pass walks the same order, so index i lines up across them.
 * Drawing sets renderTooltip, and the tooltip pass reads then clears it, so hover tooltips only
 * appear after a draw. The flag update is also replaced, using Forge's PotionShiftEvent.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.client.renderer.tooltip.EffectTooltipRenderer;
import com.evravan.nightmarecraft.util.Vector2i;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.DisplayEffectsScreen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.texture.PotionSpriteUploader;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(DisplayEffectsScreen.class)
public abstract class DisplayEffectsScreenMixin<T extends Container> extends ContainerScreen<T> {
    /**
     * A cell is 24 by 32 pixels; OFFSET_X 25 and OFFSET_Y 33 step one pixel past that, leaving a
     * one-pixel gap between cells.
     */
    private static final int BG_WIDTH = 24;
    private static final int BG_HEIGHT = 32;
    private static final float BG_CENTER_X = 12.0F;
    private static final int BG_U = 141;
    private static final int BG_V = 190;
    private static final int PADDING = 3;
    private static final int SPACING = 1;
    private static final int OFFSET_X = BG_WIDTH + 1;
    private static final int OFFSET_Y = BG_HEIGHT + 1;
    /**
     * With OFFSET_X 25, five columns span 125 pixels.
     */
    private static final int GRID_WIDTH = 5;
    /**
     * Set by the draw routine and cleared by the tooltip pass, so tooltips only follow a frame
     * that drew effects.
     */
    private boolean renderTooltip = false;
    @Shadow protected boolean field_147045_u;

    private DisplayEffectsScreenMixin(T screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);
    }

    private int getEffectXStart() {
        // With field_147003_i at 200, xStart is 75; index 0 lands at x 175 and spans to 199, so
        // the rightmost column ends just before that value.
        return field_147003_i - (OFFSET_X * GRID_WIDTH);
    }

    private List<EffectInstance> getActiveEffects() {
        // Both drawing and tooltips re-run this query, so they agree on order as long as effects
        // do not change between the two calls.
        return field_230706_i_.field_71439_g.func_70651_bq().stream()
                .filter(IForgeEffectInstance::shouldRender)
                .sorted()
                .collect(Collectors.toList());
    }

    @Overwrite
    protected void func_175378_g() {
        // This checks the unfiltered effect list, so effects that would not render still keep the
        // flag true.
        if(field_230706_i_.field_71439_g.func_70651_bq().isEmpty()) {
            field_147045_u = false;
        }
        else if(!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.PotionShiftEvent(this))) {
            field_147045_u = true;
        }
    }

    @Overwrite
    private void func_238811_b_(MatrixStack matrixStack) {
        // Set before the empty check, so the tooltip pass runs its own query even when nothing was
        // drawn, and returns early when the list is empty.
        renderTooltip = true;
        List<EffectInstance> effects = getActiveEffects();

        if(!effects.isEmpty()) {
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            int x = getEffectXStart();

            // Backgrounds, then icons, then text, so each layer is drawn over the one before it.
            func_238810_a_(matrixStack, x, 0, effects);
            func_238812_b_(matrixStack, x, 0, effects);
            func_238813_c_(matrixStack, x, 0, effects);
        }
    }

    @SuppressWarnings("CodeBlock2Expr")
    @Overwrite
    private void func_238810_a_(MatrixStack matrixStack, int xStart, int offset, Iterable<EffectInstance> effects) {
        // The background texture is bound once before the loop, since every cell uses it.
        field_230706_i_.func_110434_K().func_110577_a(DisplayEffectsScreen.field_147001_a);
        int i = 0;

        for(EffectInstance effect : effects) {
            Vector2i pos = getEffectPos(i++, xStart);

            // Copies the 24 by 32 region at u 141, v 190 from a 256 by 256 texture to the cell's
            // top-left corner.
            AbstractGui.func_238463_a_(matrixStack,
                    pos.getX(),
                    pos.getZ(),
                    (float)BG_U,
                    (float)BG_V,
                    BG_WIDTH,
                    BG_HEIGHT,
                    256,
                    256);
        }
    }

    @Overwrite
    private void func_238812_b_(MatrixStack matrixStack, int xStart, int offset, Iterable<EffectInstance> effects) {
        PotionSpriteUploader potionSprites = field_230706_i_.func_213248_ap();
        int i = 0;

        for (EffectInstance effect : effects) {
            Vector2i pos = getEffectPos(i++, xStart);

            // Each icon binds a texture taken from its own sprite before drawing, because sprites
            // of different effects are looked up one by one.
            TextureAtlasSprite texture = potionSprites.func_215288_a(effect.func_188419_a());
            field_230706_i_.func_110434_K().func_110577_a(texture.func_229241_m_().func_229223_g_());

            // An 18 by 18 sprite inset by PADDING 3 sits 3 pixels in from the cell's corner.
            AbstractGui.func_238470_a_(matrixStack,
                    pos.getX() + PADDING,
                    pos.getZ() + PADDING,
                    this.func_230927_p_(),
                    18,
                    18,
                    texture);
        }
    }

    @Overwrite
    private void func_238813_c_(MatrixStack matrixStack, int xStart, int offset, Iterable<EffectInstance> effects) {
        int i = 0;

        for (EffectInstance effect : effects) {
            Vector2i pos = getEffectPos(i++, xStart);
            float x = pos.getX();
            float z = pos.getZ();

            String achievement = getEffectDurationString(effect);

            // The label sits 22 pixels below the cell top, centered on the cell. For example, x
            // 175 with a 20-pixel-wide string starts at 175 + 12 - 10 = 177.
            field_230712_o_.func_238405_a_(matrixStack, achievement, getStringCenter(x, achievement), z + 22.0F, 16777215);
        }
    }

    // Effects fill a grid of GRID_WIDTH columns from right to left, then downwards
    private Vector2i getEffectPos(int index, int xStart) {
        // For index 7, the column is 4 - 2 = 2, giving x = xStart + 50, and the row is 1, giving y
        // = field_147009_r + 33.
        return new Vector2i(
           (((GRID_WIDTH - 1) - (index % GRID_WIDTH)) * OFFSET_X) + xStart,
                (index / GRID_WIDTH * OFFSET_Y) + field_147009_r);
    }

    private String getEffectDurationString(EffectInstance effect) {
        // Ticks divided by 20 give whole seconds. 1800 ticks is 90 s and shows "1:30"; 36000 ticks
        // is 30 minutes and shows "30m"; 72000 ticks is 60 minutes and shows "1h"; more than 99
        // hours shows "*:**".
        int seconds = effect.func_76459_b() / 20;
        int minutes = seconds / 60;

        if(minutes > 59) {
            int hours = minutes / 60;

            if(hours > 99) {
                return "*:**";
            }
            else {
                return hours + "h";
            }
        }
        else if(minutes > 9) {
            return minutes + "m";
        }
        else {
            seconds = seconds % 60;
            // A null Locale tells String.format to apply no localization, so digits are always
            // plain.
            return String.format((Locale) null, "%d:%02d", minutes, seconds);
        }
    }

    private float getStringCenter(float x, String string) {
        // BG_CENTER_X 12 is half of BG_WIDTH, so the string's midpoint lands on the cell's
        // midpoint.
        return x + BG_CENTER_X - this.field_230712_o_.func_78256_a(string) / 2.0F;
    }

    @Override
    protected void func_230459_a_(MatrixStack matrixStack, int x, int y) {
        // The inherited tooltips are drawn first, and the effect tooltip follows on top of them.
        super.func_230459_a_(matrixStack, x, y);

        if(!renderTooltip) {
            return;
        }
        // Cleared here so a later frame without an effect draw shows no stale tooltip.
        renderTooltip = false;

        List<EffectInstance> effects = getActiveEffects();

        if(effects.isEmpty()) {
            return;
        }

        int xStart = getEffectXStart();

        for(int i = 0; i < effects.size(); i++) {
            Vector2i pos = getEffectPos(i, xStart);

            if(isHoveringOverEffect(pos, x, y)) {
                // The tooltip is drawn 10 pixels right of the cursor.
                EffectTooltipRenderer.INSTANCE.render(matrixStack, x + 10, y, effects.get(i));
            }
        }
    }

    private boolean isHoveringOverEffect(Vector2i effectPos, int mouseX, int mouseY) {
        int posX = effectPos.getX();
        int posY = effectPos.getZ();

        // The inclusive bounds cover 25 by 33 pixels, exactly one grid step, so two neighbouring
        // cells never both match the same mouse position.
        return mouseX >= posX && mouseX <= posX + BG_WIDTH && mouseY >= posY && mouseY <= posY + BG_HEIGHT;
    }
}
