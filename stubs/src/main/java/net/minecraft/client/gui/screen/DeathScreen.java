// Stand-in for Minecraft 1.16.5: DeathScreen (skeleton: members added as the mod needs them).
package net.minecraft.client.gui.screen;

public class DeathScreen {
}
