// Stand-in for Minecraft 1.16.5: RandomValueRange (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public class RandomValueRange {
}
