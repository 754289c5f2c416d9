// Stand-in for Minecraft 1.16.5: SliderPercentageOption (skeleton: members added as the mod needs them).
package net.minecraft.client.settings;

public class SliderPercentageOption {
}
