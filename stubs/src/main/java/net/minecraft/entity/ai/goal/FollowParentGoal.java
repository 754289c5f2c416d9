// Stand-in for Minecraft 1.16.5: FollowParentGoal (makes a child follow an adult of its kind).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.passive.AnimalEntity;

public class FollowParentGoal extends Goal {
	private final AnimalEntity childAnimal;
	private AnimalEntity parentAnimal;
	private final double moveSpeed;

	public FollowParentGoal(AnimalEntity animal, double speed) {
		this.childAnimal = animal;
		this.moveSpeed = speed;
	}

	@Override
	public boolean func_75250_a() {
		return this.childAnimal.func_70874_b() < 0 && this.parentAnimal != null;
	}
}
