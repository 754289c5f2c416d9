// Stand-in for Minecraft 1.16.5: ScreenManager (skeleton: members added as the mod needs them).
package net.minecraft.client.gui;

public class ScreenManager {
}
