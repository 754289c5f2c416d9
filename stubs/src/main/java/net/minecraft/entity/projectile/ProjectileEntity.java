// Stand-in for Minecraft 1.16.5: ProjectileEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.projectile;

public class ProjectileEntity {
}
