// Stand-in for Minecraft 1.16.5: ChestScreen (skeleton: members added as the mod needs them).
package net.minecraft.client.gui.screen.inventory;

public class ChestScreen {
}
