// Stand-in for Minecraft 1.16.5: GameSettings (skeleton: members added as the mod needs them).
package net.minecraft.client;

public class GameSettings {
}
