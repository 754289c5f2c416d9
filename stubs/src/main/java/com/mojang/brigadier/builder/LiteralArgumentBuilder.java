// Stand-in for Brigadier, Mojang's command library: LiteralArgumentBuilder (skeleton: members added as the mod needs them).
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<T> {
}
