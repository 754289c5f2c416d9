// Stand-in for Minecraft 1.16.5: AbstractOption (skeleton: members added as the mod needs them).
package net.minecraft.client;

public class AbstractOption {
}
