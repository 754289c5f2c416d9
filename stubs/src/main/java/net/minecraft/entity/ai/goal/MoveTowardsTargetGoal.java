// Stand-in for Minecraft 1.16.5: MoveTowardsTargetGoal (walks towards the attack target).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class MoveTowardsTargetGoal extends Goal {
	private final CreatureEntity creature;
	private LivingEntity targetEntity;
	private final double speed;
	private final float maxTargetDistance;

	public MoveTowardsTargetGoal(CreatureEntity creature, double speedIn, float targetMaxDistance) {
		this.creature = creature;
		this.speed = speedIn;
		this.maxTargetDistance = targetMaxDistance;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean func_75250_a() {
		this.targetEntity = this.creature.func_70638_az();
		// Vanilla also needs a random position towards the target, and this stub never moves the
		// creature.
		return this.targetEntity != null && this.targetEntity.func_70068_e(this.creature) <= (double) (this.maxTargetDistance * this.maxTargetDistance);
	}
}
