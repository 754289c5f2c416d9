// Stand-in for Minecraft 1.16.5: SurfaceBuilder (skeleton: members added as the mod needs them).
package net.minecraft.world.gen.surfacebuilders;

public class SurfaceBuilder<T> {
}
