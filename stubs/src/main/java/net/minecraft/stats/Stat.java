// Stand-in for Minecraft 1.16.5: Stat (one statistic: a type and a value).
package net.minecraft.stats;

public class Stat<T> {
	private final StatType<T> type;
	private final T value;

	protected Stat(StatType<T> type, T value) {
		this.type = type;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof Stat && this.type == ((Stat<?>) o).type && java.util.Objects.equals(this.value, ((Stat<?>) o).value));
	}

	@Override
	public int hashCode() {
		return 31 * this.type.hashCode() + java.util.Objects.hashCode(this.value);
	}

	@Override
	public String toString() {
		return "Stat{name=" + this.type.getName() + ":" + this.value + "}";
	}
}
