// Stand-in for Minecraft 1.16.5: Goal (the base of AI goals with their flags).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

	public abstract boolean func_75250_a();

	public boolean shouldExecute() {
		return func_75250_a();
	}

	public boolean func_75253_b() {
		return this.func_75250_a();
	}

	public boolean func_220685_C_() {
		return true;
	}

	public void func_75249_e() {
	}

	public void func_75251_c() {
	}

	public void func_75246_d() {
	}

	public void func_220684_a(EnumSet<Goal.Flag> flagSet) {
		this.flags.clear();
		this.flags.addAll(flagSet);
	}

	public void setMutexFlags(EnumSet<Goal.Flag> flagSet) {
		func_220684_a(flagSet);
	}

	public EnumSet<Goal.Flag> func_220683_h() {
		return this.flags;
	}

	public EnumSet<Goal.Flag> getMutexFlags() {
		return func_220683_h();
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}

	public static enum Flag {
		MOVE, LOOK, JUMP, TARGET;
	}
}
