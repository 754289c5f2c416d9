// Stand-in for Minecraft 1.16.5: IPosition (skeleton: members added as the mod needs them).
package net.minecraft.dispenser;

public class IPosition {
}
