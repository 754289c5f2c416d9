// Stand-in for Minecraft 1.16.5: IAnimatedSprite (skeleton: members added as the mod needs them).
package net.minecraft.client.particle;

public class IAnimatedSprite {
}
