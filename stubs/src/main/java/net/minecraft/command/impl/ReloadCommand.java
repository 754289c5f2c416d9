// Stand-in for Minecraft 1.16.5: ReloadCommand (skeleton: members added as the mod needs them).
package net.minecraft.command.impl;

public class ReloadCommand {
}
