// Stand-in for Minecraft 1.16.5: IHasArm (skeleton: members added as the mod needs them).
package net.minecraft.client.renderer.entity.model;

public interface IHasArm {
}
