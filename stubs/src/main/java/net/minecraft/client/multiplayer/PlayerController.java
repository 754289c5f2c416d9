// Stand-in for Minecraft 1.16.5: PlayerController (skeleton: members added as the mod needs them).
package net.minecraft.client.multiplayer;

public class PlayerController {
}
