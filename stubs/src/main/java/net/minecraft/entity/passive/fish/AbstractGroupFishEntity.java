// Stand-in for Minecraft 1.16.5: AbstractGroupFishEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.passive.fish;

public class AbstractGroupFishEntity {
}
