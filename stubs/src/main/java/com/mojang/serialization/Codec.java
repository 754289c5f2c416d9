// Stand-in for DataFixerUpper: Codec (skeleton: members added as the mod needs them).
package com.mojang.serialization;

public class Codec<T> {
}
