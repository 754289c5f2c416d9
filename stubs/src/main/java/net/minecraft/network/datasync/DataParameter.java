// Stand-in for Minecraft 1.16.5: DataParameter (id and serializer of one synced entity data entry).
package net.minecraft.network.datasync;

public class DataParameter<T> {
	private final int id;
	private final IDataSerializer<T> serializer;

	public DataParameter(int idIn, IDataSerializer<T> serializerIn) {
		this.id = idIn;
		this.serializer = serializerIn;
	}

	public int func_187155_a() {
		return this.id;
	}

	public int getId() {
		return this.id;
	}

	public IDataSerializer<T> func_187156_b() {
		return this.serializer;
	}

	public IDataSerializer<T> getSerializer() {
		return this.serializer;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof DataParameter && this.id == ((DataParameter<?>) o).id);
	}

	@Override
	public int hashCode() {
		return this.id;
	}

	@Override
	public String toString() {
		return "<entity data: " + this.id + ">";
	}
}
