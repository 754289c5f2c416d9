// Stand-in for Minecraft 1.16.5: PreYggdrasilConverter (skeleton: members added as the mod needs them).
package net.minecraft.server.management;

public class PreYggdrasilConverter {
}
