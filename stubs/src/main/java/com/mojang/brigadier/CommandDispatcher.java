// Stand-in for Brigadier, Mojang's command library: CommandDispatcher (skeleton: members added as the mod needs them).
package com.mojang.brigadier;

public class CommandDispatcher<T> {
}
