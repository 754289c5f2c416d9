// Stand-in for Minecraft Forge 1.16.5: ConfigTracker (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.config;

public class ConfigTracker {
}
