// Stand-in for Minecraft 1.16.5: VillagerEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.merchant.villager;

public class VillagerEntity {
}
