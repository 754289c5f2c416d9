// Stand-in for Minecraft 1.16.5: CommandSource (skeleton: members added as the mod needs them).
package net.minecraft.command;

public class CommandSource {
}
