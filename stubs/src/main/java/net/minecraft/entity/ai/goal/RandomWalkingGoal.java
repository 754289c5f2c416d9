// Stand-in for Minecraft 1.16.5: RandomWalkingGoal (walks to a random nearby position now and then).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.vector.Vector3d;

public class RandomWalkingGoal extends Goal {
	protected final CreatureEntity field_75457_a;
	protected double field_75455_b;
	protected double field_75456_c;
	protected double field_75453_d;
	protected final double field_75454_e;
	protected int field_179481_f;
	protected boolean field_179482_g;

	public RandomWalkingGoal(CreatureEntity creatureIn, double speedIn, int chance) {
		this.field_75457_a = creatureIn;
		this.field_75454_e = speedIn;
		this.field_179481_f = chance;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	public RandomWalkingGoal(CreatureEntity creatureIn, double speedIn) {
		this(creatureIn, speedIn, 120);
	}

	@Override
	public boolean func_75250_a() {
		// The game's goal first refuses while the creature is ridden and, when not forced, once it
		// has been idle for 100 ticks or more; this stub checks neither.
		if (!this.field_179482_g && this.field_75457_a.func_70681_au().nextInt(this.field_179481_f) != 0) return false;
		Vector3d v = this.func_190864_f();
		if (v == null) return false;
		this.field_75455_b = v.field_72450_a;
		this.field_75456_c = v.field_72448_b;
		this.field_75453_d = v.field_72449_c;
		this.field_179482_g = false;
		return true;
	}

	@Nullable
	protected Vector3d func_190864_f() {
		return RandomPositionGenerator.func_75463_a(this.field_75457_a, 10, 7);
	}

	@Override
	public boolean func_75253_b() {
		return !this.field_75457_a.func_70661_as().func_75500_f() && !this.field_75457_a.func_184207_aI();
	}

	@Override
	public void func_75249_e() {
		this.field_75457_a.func_70661_as().func_75492_a(this.field_75455_b, this.field_75456_c, this.field_75453_d, this.field_75454_e);
	}

	@Override
	public void func_75251_c() {
		this.field_75457_a.func_70661_as().func_75499_g();
	}

	public void func_179480_f() {
		this.field_179482_g = true;
	}

	public void func_179479_b(int newchance) {
		this.field_179481_f = newchance;
	}
}
