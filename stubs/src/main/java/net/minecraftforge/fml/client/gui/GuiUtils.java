// Stand-in for Minecraft Forge 1.16.5: GuiUtils (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.client.gui;

public class GuiUtils {
}
