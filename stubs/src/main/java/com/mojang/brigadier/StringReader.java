// Stand-in for Brigadier, Mojang's command library: StringReader (skeleton: members added as the mod needs them).
package com.mojang.brigadier;

public class StringReader {
}
