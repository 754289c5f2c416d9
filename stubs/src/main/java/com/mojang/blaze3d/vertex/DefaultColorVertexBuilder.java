// Stand-in for Minecraft 1.16.5: DefaultColorVertexBuilder (skeleton: members added as the mod needs them).
package com.mojang.blaze3d.vertex;

public class DefaultColorVertexBuilder {
}
