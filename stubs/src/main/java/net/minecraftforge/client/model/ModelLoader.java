// Stand-in for Minecraft Forge 1.16.5: ModelLoader (skeleton: members added as the mod needs them).
package net.minecraftforge.client.model;

public class ModelLoader {
}
