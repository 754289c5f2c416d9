// Stand-in for Minecraft 1.16.5: AdvancementProgress (skeleton: members added as the mod needs them).
package net.minecraft.advancements;

public class AdvancementProgress {
}
