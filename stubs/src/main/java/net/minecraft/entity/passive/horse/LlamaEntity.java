// Stand-in for Minecraft 1.16.5: LlamaEntity (skeleton: members added as the mod needs them).
package net.minecraft.entity.passive.horse;

public class LlamaEntity {
}
