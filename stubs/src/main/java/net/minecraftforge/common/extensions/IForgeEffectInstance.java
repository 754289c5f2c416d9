// Stand-in for Minecraft Forge 1.16.5: IForgeEffectInstance (skeleton: members added as the mod needs them).
package net.minecraftforge.common.extensions;

public class IForgeEffectInstance {
}
