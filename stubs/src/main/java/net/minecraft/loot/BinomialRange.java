// Stand-in for Minecraft 1.16.5: BinomialRange (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public class BinomialRange {
}
