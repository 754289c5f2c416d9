// Stand-in for Minecraft 1.16.5: ByteNBT (skeleton: members added as the mod needs them).
package net.minecraft.nbt;

public class ByteNBT {
}
