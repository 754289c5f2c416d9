// Stand-in for Minecraft 1.16.5: StringTextComponent (skeleton: members added as the mod needs them).
package net.minecraft.util.text;

public class StringTextComponent {
}
