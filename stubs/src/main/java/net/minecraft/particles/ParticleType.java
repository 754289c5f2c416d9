// Stand-in for Minecraft 1.16.5: ParticleType (skeleton: members added as the mod needs them).
package net.minecraft.particles;

public class ParticleType<T> {
}
