// Stand-in for Minecraft 1.16.5: SoundSlider (skeleton: members added as the mod needs them).
package net.minecraft.client.gui.widget;

public class SoundSlider {
}
