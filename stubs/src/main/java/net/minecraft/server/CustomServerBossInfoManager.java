// Stand-in for Minecraft 1.16.5: CustomServerBossInfoManager (skeleton: members added as the mod needs them).
package net.minecraft.server;

public class CustomServerBossInfoManager {
}
