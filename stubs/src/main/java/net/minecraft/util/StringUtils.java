// Stand-in for Minecraft 1.16.5: StringUtils (skeleton: members added as the mod needs them).
package net.minecraft.util;

public class StringUtils {
}
