// Stand-in for Minecraft 1.16.5: SimpleSound (skeleton: members added as the mod needs them).
package net.minecraft.client.audio;

public class SimpleSound {
}
