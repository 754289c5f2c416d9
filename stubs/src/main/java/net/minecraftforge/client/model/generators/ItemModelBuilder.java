// Stand-in for Minecraft Forge 1.16.5: ItemModelBuilder (skeleton: members added as the mod needs them).
package net.minecraftforge.client.model.generators;

public class ItemModelBuilder {
}
