// Stand-in for Minecraft 1.16.5: TemplateManager (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.feature.template;

public class TemplateManager {
}
