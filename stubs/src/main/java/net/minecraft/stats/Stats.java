// Stand-in for Minecraft 1.16.5: Stats (skeleton: members added as the mod needs them).
package net.minecraft.stats;

public class Stats {
}
