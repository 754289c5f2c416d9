// Stand-in for Minecraft 1.16.5: ExperienceOrbEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.item;

public class ExperienceOrbEntity {
}
