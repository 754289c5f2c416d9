// Stand-in for Minecraft 1.16.5: AbstractClientPlayerEntity (skeleton: members added as the mod needs them).
package net.minecraft.client.entity.player;

public class AbstractClientPlayerEntity {
}
