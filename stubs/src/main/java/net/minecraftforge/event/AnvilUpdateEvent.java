// Stand-in for Minecraft Forge 1.16.5: AnvilUpdateEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.event;

public class AnvilUpdateEvent {
}
