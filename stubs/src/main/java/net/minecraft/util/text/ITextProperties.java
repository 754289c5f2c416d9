// Stand-in for Minecraft 1.16.5: ITextProperties (skeleton: members added as the mod needs them).
package net.minecraft.util.text;

public class ITextProperties {
}
