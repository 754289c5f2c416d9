// Stand-in for DataFixerUpper: DynamicOps (skeleton: members added as the mod needs them).
package com.mojang.serialization;

public class DynamicOps {
}
