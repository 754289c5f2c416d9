// Stand-in for DataFixerUpper: Either (skeleton: members added as the mod needs them).
package com.mojang.datafixers.util;

public class Either<T, U> {
}
