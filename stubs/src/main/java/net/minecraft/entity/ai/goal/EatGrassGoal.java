// Stand-in for Minecraft 1.16.5: EatGrassGoal (eats the grass under the mob).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class EatGrassGoal extends Goal {
	private final MobEntity grassEaterEntity;
	private final World entityWorld;
	private int eatingGrassTimer;

	public EatGrassGoal(MobEntity grassEaterEntityIn) {
		this.grassEaterEntity = grassEaterEntityIn;
		this.entityWorld = grassEaterEntityIn.field_70170_p;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
	}

	@Override
	public boolean func_75250_a() {
		// Always false here, while vanilla can start, at random, over grass.
		return false;
	}

	public int func_151499_f() {
		return this.eatingGrassTimer;
	}
}
