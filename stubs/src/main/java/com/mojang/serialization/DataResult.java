// Stand-in for DataFixerUpper: DataResult (skeleton: members added as the mod needs them).
package com.mojang.serialization;

public class DataResult {
}
