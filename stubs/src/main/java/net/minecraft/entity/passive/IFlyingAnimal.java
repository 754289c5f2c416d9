// Stand-in for Minecraft 1.16.5: IFlyingAnimal (skeleton: members added as the mod needs them).
package net.minecraft.entity.passive;

public interface IFlyingAnimal {
}
