/*
 * Draws an ammo panel beside inventory screens that show effects, with one row per ammo type,
 * except on deathmatch maps. Each row has a background tile, the type's 16×16 icon, the player's
 * current count centred below it, and a tooltip when the mouse is over the row. Every step takes
 * its position from getX/getY, so all layers line up. A count reads 0 when the player has no ammo
 * capability, and no tooltip is shown in that case.
 */
package com.evravan.nightmarecraft.client;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoCapability;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.client.renderer.tooltip.TitledTextTooltipRenderer;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;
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

public class AmmoRenderer
{
	/**
	 * Size of one row's background tile, cut from the effects screen texture at (BG_U, BG_V).
	 */
	private static final int BG_WIDTH = 38, BG_HEIGHT = 32;

	private static final float BG_CENTER_X = BG_WIDTH / 2f;

	private static final int BG_U = 165, BG_V = 190;
	/**
	 * OFFSET_Y is 33, the tile height plus one pixel, so rows are stacked with a one-pixel gap.
	 */
	private static final int PADDING = 3, SPACING = 1, OFFSET_Y = BG_HEIGHT + SPACING;

	private static final Minecraft MC = Minecraft.func_71410_x();

	@SubscribeEvent
	public static void onDrawScreen(GuiScreenEvent.DrawScreenEvent.Post event)
	{
		final Screen screen = event.getGui();
		if (!(screen instanceof DisplayEffectsScreen)) return;

		if (Helpers.getMapType(MC.field_71441_e) == MapType.DEATHMATCH) return;

		// The cast works because DisplayEffectsScreen extends ContainerScreen.
		render((ContainerScreen<?>)screen, event.getMatrixStack(), event.getMouseX(), event.getMouseY());
	}


	private static int getX(final ContainerScreen<?> screen)
    {
        return screen.getGuiLeft() + screen.getXSize() + SPACING;
    }

    /**
     * For example, with guiTop 50 the row at index 2 starts at 50 + 1 + 2 × 33 = 117.
     */
    private static int getY(final ContainerScreen<?> screen, final int ammoTypeIndex)
    {
        return screen.getGuiTop() + SPACING + (ammoTypeIndex * OFFSET_Y);
    }

	private static void render(final ContainerScreen<?> screen, final MatrixStack matrixStack, final int mouseX, final int mouseY)
	{
		final PlayerEntity player = MC.field_71439_g;
		if (player == null) return;

		// Resets the colour to opaque white, so the tiles and icons are not tinted by colour state
		// left over from earlier drawing.
		RenderSystem.color4f(1f, 1f, 1f, 1f);
		RenderSystem.enableDepthTest();

		final int x = getX(screen);
		final Optional<AmmoCapability> cap = player.getCapability(ModCapabilities.AMMO).resolve();

		renderBackground(screen, matrixStack, x);
		renderIcons(screen, matrixStack, x);
		renderText(screen, matrixStack, x, cap);
		renderHoveredTooltip(screen, matrixStack, mouseX, mouseY, cap);
	}

	private static void renderBackground(final ContainerScreen<?> screen, final MatrixStack matrixStack, final int x)
	{
		MC.func_110434_K().func_110577_a(DisplayEffectsScreen.field_147001_a);

		// Rows here are indexed by position in AmmoType.ALL, while the other layers use ordinal(),
		// so they only line up when ALL lists the types in ordinal order.
		for (int i = 0; i < AmmoType.ALL.size(); i++)
		{
			final int y = getY(screen, i);
			AbstractGui.func_238463_a_(matrixStack, x, y, BG_U, BG_V, BG_WIDTH, BG_HEIGHT, 256, 256);
		}
	}

	private static void renderIcons(final ContainerScreen<?> screen, final MatrixStack matrixStack, final int x)
	{
		// BG_CENTER_X is 19, and subtracting half the 16-pixel icon puts the icon at x + 11,
		// centred in the 38-pixel tile.
		final int iconX = x + (int)BG_CENTER_X - 8;

		for (final AmmoType type : AmmoType.ALL)
		{
			MC.func_110434_K().func_110577_a(type.icon);
			AbstractGui.func_238463_a_(matrixStack,
					iconX, getY(screen, type.ordinal()) + PADDING,
					0f, 0f, 16, 16, 16, 16);
		}
	}

	private static void renderText(final ContainerScreen<?> screen, final MatrixStack matrixStack, final int x, final Optional<AmmoCapability> cap)
	{
		final FontRenderer font = MC.field_71466_p;

		for (final AmmoType type : AmmoType.ALL)
		{
			// Text starts 21 pixels below the row top: 3 pixels of padding, the 16-pixel icon and
			// a 2-pixel gap.
			final int y = getY(screen, type.ordinal()) + PADDING + 18;
			final String ammo = String.valueOf(cap.map(c -> c.getAmmo(type)).orElse(0));

			font.func_238405_a_(matrixStack, String.valueOf(ammo), getStringCenter(x, ammo), y, 0xffffff);
		}
	}

	/**
	 * Here x and y are the mouse position, and they are hit-tested against each row using ranges
	 * that include the left and top edges but not the right and bottom edges.
	 */
	private static void renderHoveredTooltip(final ContainerScreen<?> screen, final MatrixStack matrixStack, final int x, final int y, final Optional<AmmoCapability> ammoCapability)
	{
		int ammoX = getX(screen);
		matrixStack.func_227860_a_();
		// Moves forward on z by 10 so the tooltip is drawn above the panel. The push must be
		// balanced by the pop after the loop.
		matrixStack.func_227861_a_(0.0D, 0.0D, 10.0D);

		for (final AmmoType type : AmmoType.ALL)
		{
			int ammoY = getY(screen, type.ordinal());
			if (x >=  ammoX && x < ammoX + BG_WIDTH && y >=  ammoY && y < ammoY + BG_HEIGHT)
			{
				ammoCapability.ifPresent(c -> {
					List<String> text = Arrays.asList(type.localised(), c.getAmmo(type) + " / " + type.normalMax);
					TitledTextTooltipRenderer.INSTANCE.render(matrixStack, x, y, text);
                });
			}
		}

		matrixStack.func_227865_b_();
	}

	private static float getStringCenter(final float x, final String string)
	{
		// For example, a string 12 pixels wide at x = 200 starts at 200 + 19 − 6 = 213.
		return x + BG_CENTER_X - MC.field_71466_p.func_78256_a(string) / 2f;
	}
}
