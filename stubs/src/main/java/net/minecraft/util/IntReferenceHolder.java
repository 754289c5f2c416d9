// Stand-in for Minecraft 1.16.5: IntReferenceHolder (one synced int, with change tracking).
package net.minecraft.util;

public abstract class IntReferenceHolder {
	private int lastKnownValue;

	/** create(array, index) */
	public static IntReferenceHolder func_221497_a(final IIntArray data, final int index) {
		return new IntReferenceHolder() {
			@Override
			public int func_221495_b() {
				return data.func_221476_a(index);
			}

			@Override
			public void func_221494_a(int value) {
				data.func_221477_a(index, value);
			}
		};
	}

	/** single: holds its own value */
	public static IntReferenceHolder func_221492_a() {
		return new IntReferenceHolder() {
			private int value;

			@Override
			public int func_221495_b() {
				return this.value;
			}

			@Override
			public void func_221494_a(int value) {
				this.value = value;
			}
		};
	}

	/** get */
	public abstract int func_221495_b();

	/** set */
	public abstract void func_221494_a(int value);
}
