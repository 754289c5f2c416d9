// Stand-in for Brigadier, Mojang's command library: CommandSyntaxException (skeleton: members added as the mod needs them).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException {
}
