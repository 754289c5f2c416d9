// Stand-in for Minecraft 1.16.5: PalettedContainer (skeleton: members added as the mod needs them).
package net.minecraft.util.palette;

public class PalettedContainer<T> {
}
