// Stand-in for Minecraft Forge 1.16.5: ModelProperty, a key into model data.
package net.minecraftforge.client.model.data;

public class ModelProperty<T> {
}
