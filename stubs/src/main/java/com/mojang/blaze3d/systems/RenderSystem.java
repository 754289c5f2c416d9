// Stand-in for Minecraft 1.16.5: RenderSystem (skeleton: members added as the mod needs them).
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
