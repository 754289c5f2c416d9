// Stand-in for Minecraft 1.16.5: PlayerList (skeleton: members added as the mod needs them).
package net.minecraft.server.management;

public class PlayerList {
}
