// Stand-in for Minecraft 1.16.5: FindWaterGoal (makes a stranded water creature look for water).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;

public class FindWaterGoal extends Goal {
	private final CreatureEntity creature;

	public FindWaterGoal(CreatureEntity creatureIn) {
		this.creature = creatureIn;
	}

	@Override
	public boolean func_75250_a() {
		return this.creature.func_233570_aj_() && !this.creature.field_70170_p.func_204610_c(this.creature.func_233580_cy_()).func_206884_a(net.minecraft.tags.FluidTags.field_206959_a);
	}
}
