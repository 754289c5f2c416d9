// Stand-in for Minecraft Forge 1.16.5: AttackEntityEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.player;

public class AttackEntityEvent {
}
