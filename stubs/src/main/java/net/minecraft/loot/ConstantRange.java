// Stand-in for Minecraft 1.16.5: ConstantRange (skeleton: members added as the mod needs them).
package net.minecraft.loot;

public class ConstantRange {
}
