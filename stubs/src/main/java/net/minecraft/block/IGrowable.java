// Stand-in for Minecraft 1.16.5: IGrowable (skeleton: members added as the mod needs them).
package net.minecraft.block;

public interface IGrowable {
}
