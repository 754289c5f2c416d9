// Stand-in for Brigadier, Mojang's command library: CommandContext (skeleton: members added as the mod needs them).
package com.mojang.brigadier.context;

public class CommandContext<T> {
}
