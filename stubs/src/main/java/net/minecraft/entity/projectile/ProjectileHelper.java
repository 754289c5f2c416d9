// Stand-in for Minecraft 1.16.5: ProjectileHelper (skeleton: members added as the mod needs them).
package net.minecraft.entity.projectile;

public class ProjectileHelper {
}
