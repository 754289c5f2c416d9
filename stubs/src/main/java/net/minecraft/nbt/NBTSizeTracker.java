// Stand-in for Minecraft 1.16.5: NBTSizeTracker (byte budget while reading tags).
package net.minecraft.nbt;

public class NBTSizeTracker {
	public static final NBTSizeTracker field_152451_a = new NBTSizeTracker(0L) {
		@Override
		public void func_152450_a(long bits) {
		}
	};

	private final long max;
	private long read;

	public NBTSizeTracker(long max) {
		this.max = max;
	}

	/** read: counts bits and fails beyond the budget */
	public void func_152450_a(long bits) {
		this.read += bits / 8L;
		if (this.read > this.max) {
			throw new RuntimeException("Tried to read NBT tag that was too big; tried to allocate: " + this.read + "bytes where max allowed: " + this.max);
		}
	}
}
