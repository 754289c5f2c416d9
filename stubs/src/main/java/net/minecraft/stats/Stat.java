// Stand-in for Minecraft 1.16.5: Stat (skeleton: members added as the mod needs them).
package net.minecraft.stats;

public class Stat<T> {
}
