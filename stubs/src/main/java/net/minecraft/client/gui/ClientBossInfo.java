// Stand-in for Minecraft 1.16.5: ClientBossInfo (skeleton: members added as the mod needs them).
package net.minecraft.client.gui;

public class ClientBossInfo {
}
