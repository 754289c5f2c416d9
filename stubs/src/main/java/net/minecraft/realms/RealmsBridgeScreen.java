// Stand-in for Minecraft 1.16.5: RealmsBridgeScreen (skeleton: members added as the mod needs them).
package net.minecraft.realms;

public class RealmsBridgeScreen {
}
