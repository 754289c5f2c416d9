// Stand-in for Minecraft 1.16.5: AbstractFishEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.passive.fish;

public class AbstractFishEntity {
}
