// Stand-in for Minecraft 1.16.5: BlockMatchRuleTest (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.feature.template;

public class BlockMatchRuleTest {
}
