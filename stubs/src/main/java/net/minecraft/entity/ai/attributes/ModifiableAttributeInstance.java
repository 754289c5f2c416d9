// Stand-in for Minecraft 1.16.5: ModifiableAttributeInstance (skeleton: members added as the mod needs them).
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
}
