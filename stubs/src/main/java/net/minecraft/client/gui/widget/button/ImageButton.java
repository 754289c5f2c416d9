// Stand-in for Minecraft 1.16.5: ImageButton, a button drawn from a texture region.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * Minecraft's ImageButton draws its texture region, shifted down by yDiffText while hovered; this
 * stub overrides no drawing and only keeps those values.
 */
public class ImageButton extends Button {
	private final ResourceLocation resourceLocation;
	private final int xTexStart;
	private final int yTexStart;
	private final int yDiffText;
	private final int textureWidth;
	private final int textureHeight;

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffText, ResourceLocation resourceLocation, IPressable onPress) {
		this(x, y, width, height, xTexStart, yTexStart, yDiffText, resourceLocation, 256, 256, onPress);
	}

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffText, ResourceLocation resourceLocation, int textureWidth, int textureHeight, IPressable onPress) {
		this(x, y, width, height, xTexStart, yTexStart, yDiffText, resourceLocation, textureWidth, textureHeight, onPress, StringTextComponent.field_240750_d_);
	}

	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffText, ResourceLocation resourceLocation, int textureWidth, int textureHeight, IPressable onPress, ITextComponent title) {
		super(x, y, width, height, title, onPress);
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
		this.xTexStart = xTexStart;
		this.yTexStart = yTexStart;
		this.yDiffText = yDiffText;
		this.resourceLocation = resourceLocation;
	}

	/** setPosition */
	public void func_191746_c(int x, int y) {
		this.field_230690_l_ = x;
		this.field_230691_m_ = y;
	}

	public ResourceLocation getResourceLocation() {
		return resourceLocation;
	}
}
