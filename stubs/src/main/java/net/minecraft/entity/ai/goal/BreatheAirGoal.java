// Stand-in for Minecraft 1.16.5: BreatheAirGoal (makes a water creature surface for air).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;

public class BreatheAirGoal extends Goal {
	private final CreatureEntity field_205142_a;

	public BreatheAirGoal(CreatureEntity p_i48940_1_) {
		this.field_205142_a = p_i48940_1_;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		return this.field_205142_a.func_70086_ai() < 140;
	}
}
