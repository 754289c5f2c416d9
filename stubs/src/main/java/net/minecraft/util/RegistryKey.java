// Stand-in for Minecraft 1.16.5: RegistryKey (skeleton: members added as the mod needs them).
package net.minecraft.util;

public class RegistryKey<T> {
}
