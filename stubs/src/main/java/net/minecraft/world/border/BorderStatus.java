// Stand-in for Minecraft 1.16.5: BorderStatus (skeleton: members added as the mod needs them).
package net.minecraft.world.border;

public class BorderStatus {
}
