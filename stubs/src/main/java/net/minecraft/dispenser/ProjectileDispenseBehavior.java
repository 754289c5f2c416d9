// Stand-in for Minecraft 1.16.5: ProjectileDispenseBehavior (skeleton: members added as the mod needs them).
package net.minecraft.dispenser;

public class ProjectileDispenseBehavior {
}
