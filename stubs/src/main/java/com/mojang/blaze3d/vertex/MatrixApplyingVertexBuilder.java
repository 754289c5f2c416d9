// Stand-in for Minecraft 1.16.5: MatrixApplyingVertexBuilder (skeleton: members added as the mod needs them).
package com.mojang.blaze3d.vertex;

public class MatrixApplyingVertexBuilder {
}
