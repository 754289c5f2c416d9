// Stand-in for Brigadier, Mojang's command library: StringArgumentType (skeleton: members added as the mod needs them).
package com.mojang.brigadier.arguments;

public class StringArgumentType {
}
