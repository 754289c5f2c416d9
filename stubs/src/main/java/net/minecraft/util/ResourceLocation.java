// Stand-in for Minecraft 1.16.5: ResourceLocation (skeleton: members added as the mod needs them).
package net.minecraft.util;

public interface ResourceLocation {
}
