// Stand-in for Minecraft Forge 1.16.5: TransformationHelper (skeleton: members added as the mod needs them).
package net.minecraftforge.common.model;

public class TransformationHelper {
}
