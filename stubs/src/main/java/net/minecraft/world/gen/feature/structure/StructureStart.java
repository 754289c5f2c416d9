// Stand-in for Minecraft 1.16.5: StructureStart (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.feature.structure;

public class StructureStart<T> {
}
