// Stand-in for Minecraft 1.16.5: PrioritizedGoal (a goal with its priority and running state, as the goal selector keeps it).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public class PrioritizedGoal extends Goal {
	private final Goal inner;
	private final int priority;
	private boolean running;

	public PrioritizedGoal(int priorityIn, Goal goalIn) {
		this.priority = priorityIn;
		this.inner = goalIn;
	}

	public boolean func_220771_a(PrioritizedGoal other) {
		return this.func_220685_C_() && other.func_75643_i() < this.func_75643_i();
	}

	@Override
	public boolean func_75250_a() {
		return this.inner.func_75250_a();
	}

	@Override
	public boolean func_75253_b() {
		return this.inner.func_75253_b();
	}

	@Override
	public boolean func_220685_C_() {
		return this.inner.func_220685_C_();
	}

	@Override
	public void func_75249_e() {
		if (!this.running) {
			this.running = true;
			this.inner.func_75249_e();
		}
	}

	@Override
	public void func_75251_c() {
		if (this.running) {
			this.running = false;
			this.inner.func_75251_c();
		}
	}

	@Override
	public void func_75246_d() {
		this.inner.func_75246_d();
	}

	@Override
	public void func_220684_a(EnumSet<Goal.Flag> flagSet) {
		this.inner.func_220684_a(flagSet);
	}

	@Override
	public EnumSet<Goal.Flag> func_220683_h() {
		return this.inner.func_220683_h();
	}

	public boolean func_220773_g() {
		return this.running;
	}

	public int func_75643_i() {
		return this.priority;
	}

	public Goal func_220772_j() {
		return this.inner;
	}

	public Goal getGoal() {
		return func_220772_j();
	}

	@Override
	public boolean equals(Object o) {
		// Uses instanceof, so a subclass instance with an equal inner goal also counts as equal,
		// whereas the game's class requires the same runtime class.
		return this == o || (o instanceof PrioritizedGoal && this.inner.equals(((PrioritizedGoal) o).inner));
	}

	@Override
	public int hashCode() {
		return this.inner.hashCode();
	}
}
