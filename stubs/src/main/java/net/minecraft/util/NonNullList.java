// Stand-in for Minecraft 1.16.5: NonNullList (skeleton: members added as the mod needs them).
package net.minecraft.util;

public class NonNullList<T> {
}
