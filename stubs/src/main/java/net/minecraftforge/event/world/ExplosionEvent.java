// Stand-in for Minecraft Forge 1.16.5: ExplosionEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.world;

public class ExplosionEvent {
	public static class Detonate {
	}
	public static class Start {
	}
}
