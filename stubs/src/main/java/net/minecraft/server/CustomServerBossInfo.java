// Stand-in for Minecraft 1.16.5: CustomServerBossInfo (skeleton: members added as the mod needs them).
package net.minecraft.server;

public class CustomServerBossInfo {
}
