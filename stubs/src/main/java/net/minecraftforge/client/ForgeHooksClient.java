// Stand-in for Minecraft Forge 1.16.5: ForgeHooksClient (skeleton: members added as the mod needs them).
package net.minecraftforge.client;

public class ForgeHooksClient {
}
