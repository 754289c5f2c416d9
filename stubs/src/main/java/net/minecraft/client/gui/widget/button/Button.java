// Stand-in for Minecraft 1.16.5: Button (skeleton: members added as the mod needs them).
package net.minecraft.client.gui.widget.button;

public class Button {
}
