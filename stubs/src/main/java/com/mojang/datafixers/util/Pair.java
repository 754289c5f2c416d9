// Stand-in for DataFixerUpper: Pair (skeleton: members added as the mod needs them).
package com.mojang.datafixers.util;

public class Pair<T, U> {
}
