// Stand-in for Minecraft 1.16.5: Widget (skeleton: members added as the mod needs them).
package net.minecraft.client.gui.widget;

public class Widget {
}
