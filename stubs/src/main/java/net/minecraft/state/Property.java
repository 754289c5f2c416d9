// Stand-in for Minecraft 1.16.5: Property (skeleton: members added as the mod needs them).
package net.minecraft.state;

public class Property {
}
