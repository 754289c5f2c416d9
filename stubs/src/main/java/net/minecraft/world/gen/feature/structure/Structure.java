// Stand-in for Minecraft 1.16.5: Structure (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.feature.structure;

public class Structure<T> {
}
