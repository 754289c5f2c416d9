// Stand-in for Minecraft 1.16.5: ServerPlayerEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.player;

public class ServerPlayerEntity {
}
