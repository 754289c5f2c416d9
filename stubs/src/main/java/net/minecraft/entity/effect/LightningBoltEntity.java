// Stand-in for Minecraft 1.16.5: LightningBoltEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.effect;

public class LightningBoltEntity {
}
