// Stand-in for Minecraft 1.16.5: IWorld (skeleton: members added as the mod needs them).
package net.minecraft.world;

public interface IWorld {
}
