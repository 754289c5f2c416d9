// Stand-in for Minecraft 1.16.5: Mirror (skeleton: members added as the mod needs them).
package net.minecraft.util;

public class Mirror {
}
