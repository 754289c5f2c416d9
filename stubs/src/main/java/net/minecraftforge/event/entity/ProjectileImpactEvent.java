// Stand-in for Minecraft Forge 1.16.5: ProjectileImpactEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity;

public class ProjectileImpactEvent {
	public static class Arrow {
	}
}
