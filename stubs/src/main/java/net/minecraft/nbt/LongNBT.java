// Stand-in for Minecraft 1.16.5: LongNBT (skeleton: members added as the mod needs them).
package net.minecraft.nbt;

public class LongNBT {
}
