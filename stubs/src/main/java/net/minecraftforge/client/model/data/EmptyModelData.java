// Stand-in for Minecraft Forge 1.16.5: EmptyModelData (skeleton: members added as the mod needs them).
package net.minecraftforge.client.model.data;

public class EmptyModelData {
}
