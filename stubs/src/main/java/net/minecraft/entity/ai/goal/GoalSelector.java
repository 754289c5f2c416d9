// Stand-in for Minecraft 1.16.5: GoalSelector (the goals of a mob by priority; ticking starts, runs and stops them by their flags).
package net.minecraft.entity.ai.goal;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class GoalSelector {
	private static final PrioritizedGoal DUMMY = new PrioritizedGoal(Integer.MAX_VALUE, new Goal() {
		@Override
		public boolean func_75250_a() {
			return false;
		}
	}) {
		@Override
		public boolean func_220773_g() {
			return false;
		}
	};
	private final Map<Goal.Flag, PrioritizedGoal> flagGoals = new EnumMap<Goal.Flag, PrioritizedGoal>(Goal.Flag.class);
	private final Set<PrioritizedGoal> goals = new LinkedHashSet<PrioritizedGoal>();
	private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);
	private int tickRate = 3;

	public GoalSelector() {
	}

	/**
	 * The profiler is ignored, so ticking records none of the profiler sections that vanilla
	 * records.
	 */
	public GoalSelector(Supplier<?> profiler) {
	}

	/**
	 * The profiler argument is ignored, as in the other constructors.
	 */
	public GoalSelector(Object profiler) {
	}

	public void func_75776_a(int priority, Goal task) {
		this.goals.add(new PrioritizedGoal(priority, task));
	}

	public void addGoal(int priority, Goal task) {
		func_75776_a(priority, task);
	}

	public void func_85156_a(Goal task) {
		Iterator<PrioritizedGoal> it = this.goals.iterator();
		while (it.hasNext()) {
			PrioritizedGoal g = it.next();
			if (g.func_220772_j() == task) {
				if (g.func_220773_g()) g.func_75251_c();
				it.remove();
			}
		}
	}

	public void removeGoal(Goal task) {
		func_85156_a(task);
	}

	public void removeGoals(Predicate<Goal> filter) {
		Iterator<PrioritizedGoal> it = this.goals.iterator();
		while (it.hasNext()) {
			PrioritizedGoal g = it.next();
			if (filter.test(g.func_220772_j())) {
				if (g.func_220773_g()) g.func_75251_c();
				it.remove();
			}
		}
	}

	public void func_75774_a() {
		for (PrioritizedGoal g : this.goals) {
			if (g.func_220773_g() && (!g.func_75253_b() || hasDisabled(g))) g.func_75251_c();
		}
		Iterator<Map.Entry<Goal.Flag, PrioritizedGoal>> it = this.flagGoals.entrySet().iterator();
		while (it.hasNext()) {
			if (!it.next().getValue().func_220773_g()) it.remove();
		}
		for (PrioritizedGoal g : this.goals) {
			if (g.func_220773_g() || hasDisabled(g)) continue;
			boolean free = true;
			for (Goal.Flag f : g.func_220683_h()) {
				PrioritizedGoal owner = this.flagGoals.containsKey(f) ? this.flagGoals.get(f) : DUMMY;
				if (!owner.func_220771_a(g)) {
					free = false;
					break;
				}
			}
			if (free && g.func_75250_a()) {
				for (Goal.Flag f : g.func_220683_h()) {
					PrioritizedGoal owner = this.flagGoals.containsKey(f) ? this.flagGoals.get(f) : DUMMY;
					owner.func_75251_c();
					this.flagGoals.put(f, g);
				}
				g.func_75249_e();
			}
		}
		for (PrioritizedGoal g : this.goals) if (g.func_220773_g()) g.func_75246_d();
	}

	public void tick() {
		func_75774_a();
	}

	private boolean hasDisabled(PrioritizedGoal g) {
		for (Goal.Flag f : g.func_220683_h()) if (this.disabledFlags.contains(f)) return true;
		return false;
	}

	public Stream<PrioritizedGoal> func_220888_c() {
		return this.goals.stream().filter(PrioritizedGoal::func_220773_g);
	}

	public Stream<PrioritizedGoal> getRunningGoals() {
		return func_220888_c();
	}

	/** The goals with their priorities (a mixin accessor reads the same field as getGoals). */
	public Set<PrioritizedGoal> goalSet() {
		return this.goals;
	}

	public void func_220880_a(Goal.Flag flag) {
		this.disabledFlags.add(flag);
	}

	public void func_220886_b(Goal.Flag flag) {
		this.disabledFlags.remove(flag);
	}

	public void func_220878_a(Goal.Flag flag, boolean enabled) {
		if (enabled) this.func_220886_b(flag);
		else this.func_220880_a(flag);
	}
}
