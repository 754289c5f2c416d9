// Stand-in for Minecraft 1.16.5: BlockParticleData (skeleton: members added as the mod needs them).
package net.minecraft.particles;

public class BlockParticleData {
}
