// Stand-in for Minecraft Forge 1.16.5: LivingDeathEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent {
}
