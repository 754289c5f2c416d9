// Stand-in for Minecraft 1.16.5: BasicParticleType (skeleton: members added as the mod needs them).
package net.minecraft.particles;

public interface BasicParticleType {
}
