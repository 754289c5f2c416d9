// Stand-in for Minecraft 1.16.5: ClientPlayerEntity (skeleton: members added as the mod needs them).
package net.minecraft.client.entity.player;

public class ClientPlayerEntity {
}
