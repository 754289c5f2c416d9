// Stand-in for Brigadier, Mojang's command library: SimpleCommandExceptionType (skeleton: members added as the mod needs them).
package com.mojang.brigadier.exceptions;

public class SimpleCommandExceptionType {
}
