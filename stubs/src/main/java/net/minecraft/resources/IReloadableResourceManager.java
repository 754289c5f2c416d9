// Stand-in for Minecraft 1.16.5: IReloadableResourceManager (skeleton: members added as the mod needs them).
package net.minecraft.resources;

public class IReloadableResourceManager {
}
