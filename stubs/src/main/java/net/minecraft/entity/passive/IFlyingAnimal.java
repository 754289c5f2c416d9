// Stand-in for Minecraft 1.16.5: IFlyingAnimal (marker of flying animals).
package net.minecraft.entity.passive;

public interface IFlyingAnimal {
}
