// Stand-in for Minecraft 1.16.5: EndNBT (the end marker tag).
package net.minecraft.nbt;

import java.io.DataOutput;

public class EndNBT implements INBT {
	public static final EndNBT field_229686_a_ = new EndNBT();
	/**
	 * This reader ignores its size tracker. Minecraft's reader charges 64 bits to the tracker for
	 * each end tag it reads.
	 */
	public static final INBTType<EndNBT> field_229685_a_ = INBTType.of("END", "TAG_End", (in, depth, acc) -> field_229686_a_);

	private EndNBT() {
	}

	@Override
	public void func_74734_a(DataOutput output) {
	}

	@Override
	public byte func_74732_a() {
		return 0;
	}

	@Override
	public INBTType<EndNBT> func_225647_b_() {
		return field_229685_a_;
	}

	@Override
	public EndNBT func_74737_b() {
		return this;
	}

	@Override
	public String toString() {
		return "END";
	}
}
