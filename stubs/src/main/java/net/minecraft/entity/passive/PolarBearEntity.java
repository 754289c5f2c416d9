// Stand-in for Minecraft 1.16.5: PolarBearEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.passive;

public class PolarBearEntity {
}
