// Stand-in for Minecraft 1.16.5: IProfiler (skeleton: members added as the mod needs them).
package net.minecraft.profiler;

public class IProfiler {
}
