// Stand-in for Minecraft Forge 1.16.5: EnumArgument (skeleton: members added as the mod needs them).
package net.minecraftforge.server.command;

public class EnumArgument<T> {
}
