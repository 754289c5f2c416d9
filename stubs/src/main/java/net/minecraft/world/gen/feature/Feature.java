// Stand-in for Minecraft 1.16.5: Feature (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.feature;

public class Feature {
}
