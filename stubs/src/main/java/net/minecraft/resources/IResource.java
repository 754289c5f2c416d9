// Stand-in for Minecraft 1.16.5: IResource (skeleton: members added as the mod needs them).
package net.minecraft.resources;

public class IResource {
}
