// Stand-in for Minecraft 1.16.5: GameType (skeleton: members added as the mod needs them).
package net.minecraft.world;

public class GameType {
}
