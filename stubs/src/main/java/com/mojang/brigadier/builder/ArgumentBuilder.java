// Stand-in for Brigadier, Mojang's command library: ArgumentBuilder (skeleton: members added as the mod needs them).
package com.mojang.brigadier.builder;

public class ArgumentBuilder<T, U> {
}
