// Stand-in for Minecraft 1.16.5: I18n (skeleton: members added as the mod needs them).
package net.minecraft.client.resources;

public class I18n {
}
