// Stand-in for Minecraft 1.16.5: EnumProperty (skeleton: members added as the mod needs them).
package net.minecraft.state;

public class EnumProperty<T> {
}
