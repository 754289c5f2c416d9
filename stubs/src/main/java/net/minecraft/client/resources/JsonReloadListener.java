// Stand-in for Minecraft 1.16.5: JsonReloadListener (skeleton: members added as the mod needs them).
package net.minecraft.client.resources;

public class JsonReloadListener {
}
