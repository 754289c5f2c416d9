// Stand-in for Minecraft 1.16.5: MainWindow (skeleton: members added as the mod needs them).
package net.minecraft.client;

public class MainWindow {
}
