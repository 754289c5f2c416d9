// Stand-in for Minecraft 1.16.5: AttributeModifier (skeleton: members added as the mod needs them).
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
	public static class Operation {
	}
}
