/*
 * Shows a fixed window of rows from a list of buttons stacked 20 pixels apart, scrolling through
 * them as a ring so the end wraps back to the start. The owner sets x and y before render.
 * mouseClicked uses the same rows and wrap as render, and mouseScrolled uses the same box.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;

public class ButtonsListBox
{
	final Minecraft mc = Minecraft.func_71410_x();
	final int buttonHeight = 20;
	final int buttonsCount;
	final List<Button> buttons;
	int x = 0;
	int y = 0;
	/**
	 * Grows to the widest button, at least 16; mouseScrolled uses it as the hit area's width.
	 */
	int width = 16;
	int scrollPos = 0;
	int buttonsToDisplay;

	public ButtonsListBox(List<Button> buttons)
	{
		this.buttons = buttons;

		for (Button button : buttons)
		{
			this.width = Math.max(this.width, button.func_230998_h_());
		}

		buttonsCount = buttons.size();

		// Shows up to 8 rows unless setMaxButtonsToDisplay changes it; an empty list shows none.
		buttonsToDisplay = Math.min(buttonsCount, 8);
	}

	public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		Button button;
		int buttonIndex;
		for (int i = 0; i < buttonsToDisplay; ++i)
		{
			buttonIndex = i + scrollPos;

			// wrap around to the start of the list
			if (buttonIndex >= buttonsCount)
			{
				// One subtraction is enough because i stays below the button count and scrollPos
				// never exceeds the list size. For example, 5 buttons, scrollPos 3 and 4 rows give
				// indices 3, 4, 0, 1.
				buttonIndex -= buttonsCount;
			}

			button = buttons.get(buttonIndex);
			button.field_230690_l_ = x;
			button.field_230691_m_ = y + buttonHeight * i;
			button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		}
	}

	public int getHeight()
	{
		return buttonsToDisplay * buttonHeight;
	}

	public boolean mouseScrolled(double mouseX, double mouseY, double delta)
	{
		if (mouseX > x && mouseX < x + width && mouseY > y && mouseY < y + getHeight())
		{
			// Scrolling up steps back and wraps to the last button once below 0. Scrolling down
			// steps forward and resets to 0 only once past the list size.
			if (delta > 0)
			{
				if (--scrollPos < 0)
				{
					scrollPos = buttons.size() - 1;
				}
			}
			else
			{
				if (++scrollPos > buttons.size())
				{
					scrollPos = 0;
				}
			}

			return true;
		}

		return false;
	}

	public boolean mouseClicked(double mouseX, double mouseY, int key)
	{
		for (int i = 0; i < buttonsToDisplay; ++i)
		{
			int buttonIndex = i + scrollPos;

			// wrap around to the start of the list, as in render
			if (buttonIndex >= buttonsCount)
			{
				buttonIndex -= buttonsCount;
			}

			if (buttons.get(buttonIndex).func_231044_a_(mouseX, mouseY, key))
			{
				return true;
			}
		}

		return false;
	}

	public ButtonsListBox setMaxButtonsToDisplay(int buttonsToDisplayMax)
	{
		// Zero or negative limits are ignored; returning this lets the call follow the
		// constructor.
		if (buttonsToDisplayMax > 0)
		{
			buttonsToDisplay = Math.min(buttonsCount, buttonsToDisplayMax);
		}

		return this;
	}
}
