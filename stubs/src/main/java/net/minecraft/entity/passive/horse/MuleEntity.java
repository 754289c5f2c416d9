// Stand-in for Minecraft 1.16.5: MuleEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.passive.horse;

public class MuleEntity {
}
