// Stand-in for Minecraft 1.16.5: NumberNBT (base of the number tags).
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
	protected NumberNBT() {
	}

	/** getLong */
	public abstract long func_150291_c();

	/** getInt */
	public abstract int func_150287_d();

	/** getShort */
	public abstract short func_150289_e();

	/** getByte */
	public abstract byte func_150290_f();

	/** getDouble */
	public abstract double func_150286_g();

	/** getFloat */
	public abstract float func_150288_h();

	/** getAsNumber */
	public abstract Number func_209908_j();

	public long getLong() {
		return func_150291_c();
	}

	public int getInt() {
		return func_150287_d();
	}

	public double getDouble() {
		return func_150286_g();
	}

	public float getFloat() {
		return func_150288_h();
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == this.getClass() && ((NumberNBT) o).func_209908_j().equals(this.func_209908_j());
	}

	@Override
	public int hashCode() {
		return func_209908_j().hashCode();
	}
}
