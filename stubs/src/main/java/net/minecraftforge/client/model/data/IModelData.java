// Stand-in for Minecraft Forge 1.16.5: IModelData, extra data a baked model can be given.
package net.minecraftforge.client.model.data;

public interface IModelData {
	boolean hasProperty(ModelProperty<?> prop);

	<T> T getData(ModelProperty<T> prop);

	<T> T setData(ModelProperty<T> prop, T data);
}
